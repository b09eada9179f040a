/*
 * Writes error lines under the fixed tag DBLog, the tag the tests filter on.
 */
package f.x.tools;

import android.util.Log;

public class DBLog {
	public static final String TAG = "DBLog";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
