// Stand-in for QuickSDK (channel sign-in and billing, not rebuilt):
// no payment is taken, so every order is answered unpaid through the pay notifier.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();
	private OrderInfo orderInfo;
	private GameRoleInfo roleInfo;

	public static Payment getInstance() { return instance; }

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		this.orderInfo = orderInfo;
		this.roleInfo = roleInfo;
		QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
	}

	public OrderInfo getOrderInfo() { return orderInfo; }
	public GameRoleInfo getRoleInfo() { return roleInfo; }
}
