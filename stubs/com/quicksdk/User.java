// Stand-in for QuickSDK (channel sign-in and billing, not rebuilt):
// login signs in a fresh guest, logout succeeds, and the last role report is kept.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private GameRoleInfo gameRoleInfo;
	private boolean createRole;

	public static User getInstance() { return instance; }

	public void login(Activity activity) {
		QuickSDK.getInstance().loginNotifier.onSuccess(guest());
	}

	/** The player switches account in the SDK's own window: a new guest is signed in. */
	public void switchAccount(Activity activity) {
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(guest());
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
		this.gameRoleInfo = gameRoleInfo;
		this.createRole = createRole;
	}

	public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
	public boolean isCreateRole() { return createRole; }

	private static UserInfo guest() {
		UserInfo info = new UserInfo();
		info.setUID(UUID.randomUUID().toString());
		info.setUserName("guest_" + info.getUID().substring(0, 8));
		info.setToken(UUID.randomUUID().toString());
		return info;
	}
}
