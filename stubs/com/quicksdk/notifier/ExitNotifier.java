// Stand-in: QuickSDK's ExitNotifier (channel SDK, not rebuilt).
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
