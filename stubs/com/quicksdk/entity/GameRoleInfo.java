// Stand-in for QuickSDK (channel sign-in and billing, not rebuilt):
// the role the game reports.
package com.quicksdk.entity;

public class GameRoleInfo {
	private String serverID, serverName, gameRoleName, gameRoleID, gameUserLevel, vipLevel, gameBalance,
			partyName, roleCreateTime, gameRolePower, professionId, profession;

	public String getServerID() { return serverID; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setGameRoleName(String gameRoleName) { this.gameRoleName = gameRoleName; }
	public String getGameRoleID() { return gameRoleID; }
	public void setGameRoleID(String gameRoleID) { this.gameRoleID = gameRoleID; }
	public String getGameUserLevel() { return gameUserLevel; }
	public void setGameUserLevel(String gameUserLevel) { this.gameUserLevel = gameUserLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public String getGameBalance() { return gameBalance; }
	public void setGameBalance(String gameBalance) { this.gameBalance = gameBalance; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public String getGameRolePower() { return gameRolePower; }
	public void setGameRolePower(String gameRolePower) { this.gameRolePower = gameRolePower; }
	public String getProfessionId() { return professionId; }
	public void setProfessionId(String professionId) { this.professionId = professionId; }
	public String getProfession() { return profession; }
	public void setProfession(String profession) { this.profession = profession; }
}
