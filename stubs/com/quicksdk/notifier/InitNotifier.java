// Stand-in: QuickSDK's InitNotifier (channel SDK, not rebuilt).
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
