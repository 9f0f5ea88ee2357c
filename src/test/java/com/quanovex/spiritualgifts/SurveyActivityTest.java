/*
 * Drives the 80-step survey screen and checks, through assertShows, the step counter, the progress
 * bar, the question text and the slider value. Next and previous buttons store the slider value
 * for the current step before moving. Recreation keeps both the stored answers and the current
 * step. Back opens a confirm dialog whose buttons decide whether the activity finishes.
 */
package com.quanovex.spiritualgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanovex.sprirtualgifts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

	/**
	 * The field initializers run in declaration order. The activity must be set up before its
	 * resources and slider are read below, and the last two fields are reassigned after
	 * recreation.
	 */
	private final ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class).setup();

	private SurveyActivity activity = controller.get();

	private final String[] questions = activity.getResources().getStringArray(R.array.questions);

	private SeekBar bar = activity.findViewById(R.id.survey_value);

	private void assertShows(int index, int value) {
		assertEquals("Step " + (index + 1) + "/80", ((TextView) activity.findViewById(R.id.survey_counter)).getText().toString());
		assertEquals(index, ((ProgressBar) activity.findViewById(R.id.survey_progress)).getProgress());
		// Only the part of the question string before the semicolon is shown; the part after it is
		// the gift index.
		assertEquals(questions[index].split(";")[0], ((TextView) activity.findViewById(R.id.survey_question)).getText().toString());
		assertEquals(value, bar.getProgress());
	}

	@Test
	public void nextAndPreviousStoreTheValueAndMove() {
		// A step with no stored answer shows slider value 2. Moving stores the value being left,
		// so returning to step 0 shows 4.
		assertShows(0, 2);
		bar.setProgress(4);
		activity.findViewById(R.id.survey_next).performClick();
		assertShows(1, 2);
		bar.setProgress(0);
		activity.findViewById(R.id.survey_previous).performClick();
		assertShows(0, 4);
		bar.setProgress(1);
		// Previous on the first step does not move but still stores the slider value, so 1
		// replaces the 4 stored earlier.
		activity.findViewById(R.id.survey_previous).performClick();
		assertShows(0, 1);
		activity.findViewById(R.id.survey_next).performClick();
		assertShows(1, 0);
	}

	@Test
	public void recreationKeepsTheAnswersAndThePosition() {
		bar.setProgress(4);
		activity.findViewById(R.id.survey_next).performClick();
		bar.setProgress(3);
		// Value 3 was set but never stored by a button, yet it survives recreation along with the
		// current step.
		controller.recreate();
		activity = controller.get();
		bar = activity.findViewById(R.id.survey_value);
		assertShows(1, 3);
		activity.findViewById(R.id.survey_previous).performClick();
		assertShows(0, 4);
		activity.findViewById(R.id.survey_next).performClick();
		assertShows(1, 3);
	}

	private void pressBackAndAnswer(int button) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// The dialog's click result is handled through posted work, so the main looper is drained
		// before checking whether the activity is finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksFirstAndStaysOrLeaves() {
		activity.findViewById(R.id.survey_next).performClick();
		pressBackAndAnswer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertShows(1, 2);
		pressBackAndAnswer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
