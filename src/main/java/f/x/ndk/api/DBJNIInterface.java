package f.x.ndk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The device facts the game reports. */
public class DBJNIInterface {
	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneModelJNI() {
		return Build.MODEL;
	}

	/** The active network's ConnectivityManager type, or -1 with none. */
	public static int getNetTypeJNI() {
		ConnectivityManager manager = (ConnectivityManager) Cocos2dxActivity.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info == null ? -1 : info.getType();
	}
}
