/*
 * Robolectric tests of the launch path: the offline error dialog, the first run that opens the tip
 * and saves the user id, a later run that opens the main screen, and the tip button.
 */
package com.galrobex.intalk_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.galrobex.intalk_en.common.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// A fresh UserInfo and an uncancelled async state keep results from one test out of the
		// next.
		MatchGlobalVar.UserInfo = new UserInfo();
		MatchGlobalVar.setAsyncTaskCancel(false);
	}

	/** Starts the launcher and waits for the screen it opens next. */
	private static Intent launch() throws InterruptedException {
		return launchedFrom(Robolectric.buildActivity(MatchDataProcessingActivity.class).setup().get());
	}

	static Intent launchedFrom(Activity launcher) throws InterruptedException {
		// The launcher may start the next screen from background work, so this polls up to 100
		// times, 50 ms apart (about 5 seconds), running the main looper each time.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(launcher).getNextStartedActivity();
			if (next != null) return next;
			Thread.sleep(50);
		}
		throw new AssertionError("the launch screen opened nothing");
	}

	@Test
	public void offlineShowsErrorWhoseButtonClosesTheScreen() {
		// A null active network makes checkNetworkConnection report offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity launcher = Robolectric.buildActivity(MatchDataProcessingActivity.class).setup().get();

		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.dont_connect_network),
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		// The dialog button has to finish the launcher.
		dialog.findViewById(R.id.dialog_button).performClick();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void firstRunOpensTipWithSavedUserId() throws InterruptedException {
		Intent next = launch();
		assertEquals(TipViewActivity.class.getName(), next.getComponent().getClassName());
		// The launcher has to store the same persisted UUID that Utils returns.
		assertEquals(Utils.getUniqueID(app), MatchGlobalVar.UserInfo.userID);
	}

	@Test
	public void tipReadOpensMainScreen() throws InterruptedException {
		// With the tip already read, the launcher skips the tip screen.
		Utils.setTipReadConfig(app, true);
		assertEquals(MainTabActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void tipButtonSavesSettingAndOpensMainScreen() {
		Activity tip = Robolectric.buildActivity(TipViewActivity.class).setup().get();
		tip.findViewById(R.id.btn_tip_ok).performClick();

		assertTrue(Utils.getTipReadConfig(app));
		assertEquals(MainTabActivity.class.getName(),
				shadowOf(tip).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tip.isFinishing());
	}
}
