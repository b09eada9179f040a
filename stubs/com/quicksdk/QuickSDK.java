// Stand-in for QuickSDK (channel sign-in and billing, not rebuilt):
// keeps the notifiers that the game registers and the landscape flag.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	InitNotifier initNotifier;
	LoginNotifier loginNotifier;
	LogoutNotifier logoutNotifier;
	SwitchAccountNotifier switchAccountNotifier;
	PayNotifier payNotifier;
	ExitNotifier exitNotifier;
	private boolean landScape;

	public static QuickSDK getInstance() { return instance; }
	public void setIsLandScape(boolean landScape) { this.landScape = landScape; }
	/** This stand-in has no exit dialog of its own. */
	public boolean isShowExitDialog() { return false; }
	public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
	public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
	public LoginNotifier getLoginNotifier() { return loginNotifier; }
	public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
	public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
	public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }
}
