/*
 * Tests the results screen in three ways: through a full survey run, through the main screen's
 * saved results button, and through a direct intent carrying a score array under
 * ResultsActivity.RESULTS. Rows are read by inflating each adapter position and parsing its texts.
 * The first test links the others. It feeds known slider values through all 80 questions, checks
 * sorting and bolding, recreates the screen, and leaves through back. It then checks that the same
 * totals come back from the main screen, which shows they were saved.
 */
package com.quanovex.spiritualgifts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanovex.sprirtualgifts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

	/**
	 * The main screen's show results button reads whatever totals were last saved, so a fresh
	 * instance per test starts from the app's empty state.
	 */
	private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

	/**
	 * Opens the results screen as the main screen's button does, and returns its list.
	 */
	private ListAdapter showSavedResults(int[] expected) {
		// The click only queues an intent, so the results activity is built here from that exact
		// intent to test what the button really sends.
		main.findViewById(R.id.show_results).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertArrayEquals(expected, intent.getIntArrayExtra(ResultsActivity.RESULTS));
		return Robolectric.buildActivity(ResultsActivity.class, intent).setup().get().getListAdapter();
	}

	/**
	 * The row is inflated with no parent, which is enough for reading its text views.
	 */
	private static String row(ListAdapter adapter, int position, int id) {
		return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
	}

	@Test
	public void finishedSurveyShowsSortedTotalsThatAreSavedAndKept() {
		SurveyActivity survey = Robolectric.setupActivity(SurveyActivity.class);
		String[] questions = survey.getResources().getStringArray(R.array.questions);
		// Each gift g is rated g % 5 on all five of its questions, so it totals 5 * (g % 5 + 1).
		int[] expected = new int[16];
		// Each question string holds its text, then a semicolon, then the gift index. Slider
		// progress 0 to 4 therefore scores 1 to 5 points. For example, gift 4 gets progress 4 on
		// five questions, totalling 25, and gift 0 gets progress 0, totalling 5.
		for (int i = 0; i < 80; i++) {
			int gift = Integer.parseInt(questions[i].split(";")[1]);
			expected[gift] = 5 * (gift % 5 + 1);
			((SeekBar) survey.findViewById(R.id.survey_value)).setProgress(gift % 5);
			survey.findViewById(R.id.survey_next).performClick();
		}
		Intent intent = shadowOf(survey).getNextStartedActivity();
		assertArrayEquals(expected, intent.getIntArrayExtra(ResultsActivity.RESULTS));

		ActivityController<ResultsActivity> controller = Robolectric.buildActivity(ResultsActivity.class, intent).setup();
		ListAdapter adapter = controller.get().getListAdapter();
		String[] gifts = controller.get().getResources().getStringArray(R.array.gifts);
		assertEquals(16, adapter.getCount());
		// Gifts 4, 9 and 14 all total 25, and gift 4 comes first, so equal scores keep their
		// original gift order. The lowest row is one of gifts 0, 5, 10 or 15, each totalling 5.
		assertEquals(gifts[4], row(adapter, 0, R.id.result_name));
		assertEquals("25/25", row(adapter, 0, R.id.result_value));
		assertEquals("5/25", row(adapter, 15, R.id.result_value));
		int previous = 25;
		for (int i = 0; i < 16; i++) {
			View row = adapter.getView(i, null, null);
			int score = Integer.parseInt(((TextView) row.findViewById(R.id.result_value)).getText().toString().split("/")[0]);
			assertTrue(score <= previous);
			previous = score;
			Typeface name = ((TextView) row.findViewById(R.id.result_name)).getTypeface();
			// Only the first five rows of the sorted list use a bold typeface. A null typeface
			// counts as not bold.
			assertEquals(i < 5, name != null && shadowOf(name).getFontDescription().getStyle() == Typeface.BOLD);
		}

		// Recreating the activity must rebuild the same sorted list from its intent or saved
		// state.
		controller.recreate();
		assertEquals("25/25", row(controller.get().getListAdapter(), 0, R.id.result_value));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back from the results screen starts the main screen explicitly, instead of only
		// finishing.
		Intent back = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(new ComponentName(main, MainActivity.class), back.getComponent());
		controller.destroy();
		// After the results activity is destroyed, the main screen's button must still send the
		// totals from the finished survey, which proves they were stored.
		showSavedResults(expected);
	}

	@Test
	public void savedResultsBeforeAnySurveyAreAllZero() {
		// When no survey has been finished, the button sends sixteen zeros, and each row shows 0
		// out of 25.
		ListAdapter adapter = showSavedResults(new int[16]);
		for (int i = 0; i < 16; i++) {
			assertEquals("0/25", row(adapter, i, R.id.result_value));
		}
	}

	@Test
	public void shareSendsTheHeadingAndEachGiftInSortedOrder() {
		int[] scores = new int[16];
		for (int i = 0; i < 16; i++) {
			// Scores rise with the index from 5 to 20, so the sorted share text lists gifts in
			// reverse index order. Gift 15, with 20 points, comes first.
			scores[i] = i + 5;
		}
		ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class,
			new Intent().putExtra(ResultsActivity.RESULTS, scores)).setup().get();
		activity.findViewById(R.id.share).performClick();

		Intent sent = shadowOf(activity).getNextStartedActivity();
		String[] gifts = activity.getResources().getStringArray(R.array.gifts);
		StringBuilder text = new StringBuilder("My results for the spiritual gifts survey app:\n\n");
		// Each line is the gift name, two tabs, the score out of 25, then a blank line, all after
		// the fixed heading.
		for (int i = 15; i >= 0; i--) {
			text.append(gifts[i] + "\t\t" + (i + 5) + "/25\n\n");
		}
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("Spiritual Gifts Survey", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text.toString(), sent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
