// Stand-in: QuickSDK's LogoutNotifier (channel SDK, not rebuilt).
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
