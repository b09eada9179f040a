// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): it gives the game's
// context, and runs "GL thread" work queued on the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private static Context sContext;
	private final Handler glHandler = new Handler(Looper.getMainLooper());

	public static Context getContext() { return sContext; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public void runOnGLThread(Runnable runnable) {
		glHandler.post(runnable);
	}
}
