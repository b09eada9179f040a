/*
 * Reads one key from the game_config.properties asset and loads the whole file on each call.
 */
package f.x.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FileTools {
	/** The game config in the assets, as key=value lines. */
	public static final String GAME_CONFIG = "game_config.properties";

	public static String GetAssetsGameConfig(Context context, String key) {
		Properties config = new Properties();
		try (InputStream in = context.getAssets().open(GAME_CONFIG)) {
			config.load(in);
		} catch (IOException e) {
			DBLog.e("GetAssetsGameConfig: " + e);
		}
		return config.getProperty(key);
	}
}
