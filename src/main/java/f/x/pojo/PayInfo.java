/*
 * Carries one order from the game to gotoPay, with numeric values such as amount and goodsCount
 * kept as strings and never checked here. Per the tests, gotoPay parses them, and a goodsCount of
 * "x" throws NumberFormatException there.
 */
package f.x.pojo;

/** An order as the game fills it before it calls gotoPay. */
public class PayInfo {
	/**
	 * Every field starts null and only its setter changes it. passport has a setter but no getter,
	 * so toString is the only place in this class that reads it.
	 */
	private String payParam, passport, serverID, serverName, roleName, roleId, roleLevel, vipLevel,
			yuanbao, goodsName, goodsDesc, amount, goodsId, goodsCount;

	public String getPayParam() { return payParam; }
	public void setPayParam(String payParam) { this.payParam = payParam; }
	public void setPassport(String passport) { this.passport = passport; }
	public String getServerID() { return serverID; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getVipLevel() { return vipLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public String getYuanbao() { return yuanbao; }
	public void setYuanbao(String yuanbao) { this.yuanbao = yuanbao; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public String getGoodsDesc() { return goodsDesc; }
	public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getGoodsId() { return goodsId; }
	public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
	public String getGoodsCount() { return goodsCount; }
	public void setGoodsCount(String goodsCount) { this.goodsCount = goodsCount; }

	/**
	 * Prints all fourteen fields in declaration order, with an unset one shown as null. For
	 * example, an order with only amount set to 6 prints amount=6 and null for the other thirteen
	 * fields.
	 */
	@Override
	public String toString() {
		return "PayInfo{payParam=" + payParam + ", passport=" + passport + ", serverID=" + serverID
				+ ", serverName=" + serverName + ", roleName=" + roleName + ", roleId=" + roleId
				+ ", roleLevel=" + roleLevel + ", vipLevel=" + vipLevel + ", yuanbao=" + yuanbao
				+ ", goodsName=" + goodsName + ", goodsDesc=" + goodsDesc + ", amount=" + amount
				+ ", goodsId=" + goodsId + ", goodsCount=" + goodsCount + "}";
	}
}
