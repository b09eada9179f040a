/*
 * Launcher activity that loads the openal native library and registers fixed platform settings in
 * AppManager. On enterGame it starts ZTActivity and finishes itself, either at once or after a
 * 3-second delay when the splash flag is set.
 */
package com.nortara.mhfs.quick;

import android.content.Intent;
import android.os.Bundle;

import f.x.AppManager;
import f.x.pojo.PlatformInfo;
import f.x.sdk.ui.UpdateActivity;
import f.x.tools.DBLog;
import f.x.tools.FileTools;

import java.util.Timer;
import java.util.TimerTask;

public class ZTUpdateActivity extends UpdateActivity {
	private Timer timer;
	static {
        System.loadLibrary("openal");
    }
	/**
	 * While this is false, no layout is set and enterGame starts ZTActivity immediately.
	 */
	private boolean is_show_game_splash_screen = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(is_show_game_splash_screen){
			setContentView(R.layout.activity_main);
		}
	}

	@Override
	public void enterGame() {
		if(is_show_game_splash_screen){
			timer = new Timer(true);
			timer.schedule(task, 3000, 3000);
		}else{
	    	Intent intent = new Intent();
		   	intent.setClass(ZTUpdateActivity.this,ZTActivity.class);
		   	ZTUpdateActivity.this.startActivity(intent);
		   	ZTUpdateActivity.this.finish();
		}
	}

	@Override
	public void initGame() {
		super.initGame();
		DBLog.e("initGame");
	}

	@Override
	public void initPlatform() {
		// The sub channel is read from the assets game config key "qiaoqu_sub_channel". ZTActivity
		// later reads this object from AppManager.
		PlatformInfo info = new PlatformInfo();
		info.setGameMark("mhfs");
		info.setGameFlag("YOUR_QUICK_PRODUCT_KEY");
		info.setName("quick");
		info.setLogin_url("quick");
		info.setSdkType(1);
		info.setVersion(getVersionName());
		info.setSubChannel(FileTools.GetAssetsGameConfig(getApplicationContext(), "qiaoqu_sub_channel"));
		info.setDebug(false);
		info.setNeedBackKey(true);
		AppManager.getAppManager().setPlatformInfo(info);
	}
	/**
	 * Cancels the timer before launching ZTActivity, so the 3000 ms repeat normally does not
	 * launch it twice.
	 */
	TimerTask task = new TimerTask() {			
		@Override
		public void run() {				
			ZTUpdateActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					timer.cancel();
					Intent intent = new Intent();
				   	intent.setClass(ZTUpdateActivity.this,ZTActivity.class);
				   	ZTUpdateActivity.this.startActivity(intent);
				   	ZTUpdateActivity.this.finish();
				}					
			});				
		}	 
	 };
}
