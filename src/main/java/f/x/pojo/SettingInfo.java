package f.x.pojo;

/** The game's settings: where its files live and the login message's action field. */
public class SettingInfo {
	private String gameDir;

	public String getLoginActionField() { return "action"; }
	public String getGameDir() { return gameDir; }
	public void setGameDir(String gameDir) { this.gameDir = gameDir; }
}
