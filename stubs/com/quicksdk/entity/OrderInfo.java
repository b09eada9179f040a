// Stand-in for QuickSDK (channel sign-in and billing, not rebuilt):
// an order handed to Payment.pay.
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID, goodsName, goodsDesc, goodsID, extrasParams;
	private int amount, count;

	public String getCpOrderID() { return cpOrderID; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
	public String getGoodsID() { return goodsID; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public String getExtrasParams() { return extrasParams; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
}
