// Stand-in for QuickSDK (channel sign-in and billing, not rebuilt):
// a signed-in user.
package com.quicksdk.entity;

public class UserInfo {
	private String uid, userName, token;

	public String getUID() { return uid; }
	public void setUID(String uid) { this.uid = uid; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
}
