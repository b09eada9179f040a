package f.x.speech;

import android.app.Activity;
import android.content.Context;

/** Keeps the context and activity that the game's speech input runs in. */
public class SpeechManager {
	private static Context context;
	private static Activity activity;

	public static void init(Context context, Activity activity) {
		SpeechManager.context = context;
		SpeechManager.activity = activity;
	}
}
