package f.x.sdk.ui;

import f.x.pojo.PayInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/** The game's activity: the calls the Lua game makes into the channel. */
public abstract class GameAcitivity extends Cocos2dxActivity {
	public abstract void gotoLogin();

	public abstract void gotoHome();

	public abstract void createSid(JSONObject loginMsg);

	public abstract void gotoPay(PayInfo payInfo);

	public abstract void initSDK();

	public abstract void exitSDK();

	public abstract void logoutSDK();

	public abstract void doActionFromGame(String action, String para);
}
