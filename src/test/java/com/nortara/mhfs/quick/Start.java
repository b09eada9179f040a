/*
 * Boots the app the way a device launch does. The manifest's launcher activity runs and must
 * finish, and the intent it started is then used to set up ZTActivity. ZTActivityTest shares
 * launch, while run streams the log to stdout and drains the main looper so that posted work also
 * runs and logs.
 */
package com.nortara.mhfs.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app under Robolectric and prints its log: mvn -B -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Launches the manifest's launcher activity as Android does, then the activity it starts. */
	static ActivityController<ZTActivity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the manifest's launcher entry, so the test follows whichever
		// activity the manifest marks as the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity update = Robolectric.buildActivity(launcher, launch).setup().get();
		// This reads the intent the launcher started during setup, before the check that the
		// launcher called finish.
		Intent next = shadowOf(update).getNextStartedActivity();
		if (!update.isFinishing()) {
			throw new IllegalStateException("the launcher did not finish");
		}
		// ZTActivity is built with the started intent, so any extras the launcher put there reach
		// it.
		return Robolectric.buildActivity(ZTActivity.class, next).setup();
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		launch();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
