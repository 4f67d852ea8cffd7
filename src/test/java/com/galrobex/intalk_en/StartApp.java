/*
 * Follows the launch path through three screens: the data-processing screen and its dialog, then
 * the tip screen built from the intent LaunchTest.launchedFrom returns for the first screen, then
 * the main tab screen built from the intent the tip button starts. At each step it prints the
 * visible text, so the run shows what a user would read.
 */
package com.galrobex.intalk_en;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as a phone's launcher would and prints what each screen shows.
 * Left out of the test run; started with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity screen = Robolectric.buildActivity(MatchDataProcessingActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		print(screen);
		// The dialog has its own window, so its texts are not under the activity's decor view and
		// are printed from the latest dialog instead.
		printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		Intent next = LaunchTest.launchedFrom(screen);

		Activity tip = Robolectric.buildActivity(TipViewActivity.class, next).setup().get();
		print(tip);
		System.out.println("-- tapping the tip button");
		tip.findViewById(R.id.btn_tip_ok).performClick();

		// getNextStartedActivity gives the intent the button click started, so the main screen is
		// built with what the app itself asked for.
		Activity main = Robolectric.buildActivity(MainTabActivity.class, shadowOf(tip).getNextStartedActivity()).setup().get();
		print(main);
		System.out.println("-- selected topics: " + MatchGlobalVar.getSelectedTopicCount());
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		printTexts(activity.getWindow().getDecorView());
	}

	private static void printTexts(View view) {
		// Returning here also skips the whole subtree, so children of a hidden or gone group are
		// never printed.
		if (view.getVisibility() != View.VISIBLE) return;
		// Text views with empty text are left out to keep the dump to what is readable.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
