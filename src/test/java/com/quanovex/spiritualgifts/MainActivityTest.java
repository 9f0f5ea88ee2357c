/*
 * Runs the main screen under Robolectric, opened with the same main action and launcher category
 * the home screen uses. It clicks the main screen's buttons and reads the started intents, which
 * Robolectric queues instead of launching. The social page button is tried twice. The first click
 * happens while no app resolves the view intent, and the second happens after a fake browser is
 * registered with the shadow package manager.
 */
package com.quanovex.spiritualgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.quanovex.sprirtualgifts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does and checks the main screen's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit creates a new test class instance for each test method, so each test gets its own
	 * freshly set up activity and an empty queue of started intents.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
		new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

	@Test
	public void visitFacebookOpensThePageWhenAnAppAnswersAndToastsWhenNoneDoes() {
		activity.findViewById(R.id.visit_facebook).performClick();
		// Nothing is registered for the view intent yet, so no activity is queued, and the button
		// falls back to a toast with the expected text.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Unable to perform action.", ShadowToast.getTextOfLatestToast());

		Uri page = Uri.parse("https://www.facebook.com/SampleApps");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// The registered intent matches the action and data the button sends, so only that intent
		// now resolves to the fake browser activity.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
		activity.findViewById(R.id.visit_facebook).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(page, started.getData());
	}

	@Test
	public void launcherStartsMainScreenWhoseInfoAndSurveyButtonsOpenTheirScreens() {
		// The launch intent comes from the manifest's launcher entry, so this checks that the main
		// screen is the app's entry point.
		assertEquals(new ComponentName(activity, MainActivity.class),
			activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent());
		activity.findViewById(R.id.view_info).performClick();
		// getNextStartedActivity removes the intent it returns, so the next assertion sees only
		// the intent from the survey button.
		assertEquals(new ComponentName(activity, InfoActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
		activity.findViewById(R.id.start_survey).performClick();
		assertEquals(new ComponentName(activity, SurveyActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
	}
}
