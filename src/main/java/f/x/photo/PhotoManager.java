/*
 * Copies the image behind a picked content Uri into photo.jpg under the photo dir that init
 * stores. init must run before onActivityResult, which reads the static context and photoDir, and
 * which copies only on an OK result for REQUEST_PICK_PHOTO that carries a Uri.
 */
package f.x.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import f.x.tools.DBLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves the photo the player picks into the game's photo dir. */
public class PhotoManager {
	/** The request code the photo pick is started with. */
	public static final int REQUEST_PICK_PHOTO = 0x5010;
	public static final String PHOTO_NAME = "photo.jpg";
	private static Context context;
	private static String photoDir;

	public static void init(Context context, Activity activity, String photoDir) {
		PhotoManager.context = context;
		PhotoManager.photoDir = photoDir;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		File dir = new File(photoDir);
		// The result of mkdirs is not checked; if the dir can't be made, FileOutputStream throws
		// FileNotFoundException, an IOException, and the catch below logs it.
		dir.mkdirs();
		// Both streams close when the copy ends or fails, and an existing photo.jpg is truncated
		// and overwritten.
		try (InputStream in = context.getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(new File(dir, PHOTO_NAME))) {
			byte[] buffer = new byte[8192];
			// Copies chunk by chunk until read returns -1 at end of stream, so a 20000-byte image
			// takes three writes: 8192, 8192 and 3616 bytes.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			DBLog.e("save photo failed: " + e);
		}
	}
}
