/*
 * Holds the channel build's description of itself, which AppManager shares. Per the tests, after
 * launch gameMark is "mhfs", login_url is "quick" and subChannel is "0". After a login on channel
 * type 7, sdkSubChannel is "7".
 */
package f.x.pojo;

/** What the channel build tells the game about itself. */
public class PlatformInfo {
	private String gameMark;
	private String gameFlag;
	private String name;
	private String login_url;
	private int sdkType;
	private String version;
	private String subChannel;
	/** The SDK's channel type; empty until a login sets it. */
	private String sdkSubChannel = "";
	private boolean debug;
	private boolean needBackKey;

	public String getGameMark() { return gameMark; }
	public void setGameMark(String gameMark) { this.gameMark = gameMark; }
	public String getGameFlag() { return gameFlag; }
	public void setGameFlag(String gameFlag) { this.gameFlag = gameFlag; }
	public void setName(String name) { this.name = name; }
	public String getLogin_url() { return login_url; }
	public void setLogin_url(String login_url) { this.login_url = login_url; }
	public void setSdkType(int sdkType) { this.sdkType = sdkType; }
	public void setVersion(String version) { this.version = version; }
	public String getSubChannel() { return subChannel; }
	public void setSubChannel(String subChannel) { this.subChannel = subChannel; }
	public String getSdkSubChannel() { return sdkSubChannel; }
	public void setSdkSubChannel(String sdkSubChannel) { this.sdkSubChannel = sdkSubChannel; }
	public void setDebug(boolean debug) { this.debug = debug; }
	public void setNeedBackKey(boolean needBackKey) { this.needBackKey = needBackKey; }
}
