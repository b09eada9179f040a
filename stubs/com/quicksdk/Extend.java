// Stand-in for QuickSDK (channel sign-in and billing, not rebuilt):
// the channel type it holds.
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();
	private int channelType;

	public static Extend getInstance() { return instance; }
	public int getChannelType() { return channelType; }
	public void setChannelType(int channelType) { this.channelType = channelType; }
}
