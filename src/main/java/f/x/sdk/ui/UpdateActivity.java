/*
 * onCreate runs a fixed launch sequence: initPlatform, then initGame, then enterGame. This means a
 * subclass's enterGame already sees the platform and the game dir set.
 */
package f.x.sdk.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import f.x.AppManager;

import java.io.File;

/** The launcher's base: fills the platform, sets up the game, then enters it. */
public abstract class UpdateActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPlatform();
		initGame();
		enterGame();
	}

	public abstract void initPlatform();

	public abstract void enterGame();

	public void initGame() {
		// The trailing separator lets callers append a file name directly to the files dir path.
		AppManager.getAppManager().getSettingInfo().setGameDir(getFilesDir().getAbsolutePath() + File.separator);
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing entry for the app's own package becomes an unchecked error rather than a
			// null name.
			throw new IllegalStateException(e);
		}
	}
}
