/*
 * Groups static helpers that need an Activity or a File. saveBitmap writes a bitmap out as PNG.
 * The size getters ask the activity's default Display for its dimensions: getWidth uses
 * Display.getSize, and the other two use DisplayMetrics filled by getMetrics.
 */
package tv.dayday.app.blureffect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving of blurred images and the display sizes they are fitted to.
 */
public class BlurEffectUtil {

	/**
	 * Writes the bitmap to the file as PNG, replacing the file. A failed write is only printed.
	 */
	public static void saveBitmap(Bitmap bitmap, File file) {
		try {
			// Opening the stream truncates any existing file at that path before anything is
			// written.
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The width of the activity's display, which the blurred menu background is scaled to.
	 */
	public static int getWidth(Activity activity) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		return size.x;
	}

	/**
	 * The screen width in pixels, from the display metrics.
	 */
	public static int getScreenWidth(Activity activity) {
		return getMetrics(activity).widthPixels;
	}

	/**
	 * The screen height in pixels, from the display metrics.
	 */
	public static int getScreenHeight(Activity activity) {
		return getMetrics(activity).heightPixels;
	}

	private static DisplayMetrics getMetrics(Activity activity) {
		// A fresh DisplayMetrics is filled on each call, so each result reflects the display as it
		// is at that moment.
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
