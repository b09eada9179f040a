package f.x;

import f.x.pojo.PlatformInfo;
import f.x.pojo.SettingInfo;

/**
 * Holds the game's shared state: the platform, the settings, the login message the game reads
 * and the SDK's init state.
 */
public class AppManager {
	private static AppManager appManager;
	private PlatformInfo platformInfo;
	private final SettingInfo settingInfo = new SettingInfo();
	private String loginMsg = "";
	private int sdkInitState;

	public static synchronized AppManager getAppManager() {
		if (appManager == null) {
			appManager = new AppManager();
		}
		return appManager;
	}

	public PlatformInfo getPlatformInfo() { return platformInfo; }
	public void setPlatformInfo(PlatformInfo platformInfo) { this.platformInfo = platformInfo; }
	public SettingInfo getSettingInfo() { return settingInfo; }
	public String getLoginMsg() { return loginMsg; }
	public void setLoginMsg(String loginMsg) { this.loginMsg = loginMsg; }
	public void setSDKInitState(int sdkInitState) { this.sdkInitState = sdkInitState; }
}
