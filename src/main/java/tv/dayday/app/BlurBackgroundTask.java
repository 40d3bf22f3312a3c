/*
 * Produces the menu's blurred background off the fragment's resources and hands control back to
 * the UI thread. run decodes the drawable, blurs it, writes it to the file given at construction
 * and then posts a BlurDoneTask. BlurDoneTask reaches the fragment through this task's f field and
 * applies the background at the stored width.
 */
package tv.dayday.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import tv.dayday.app.blureffect.BlurEffectUtil;
import tv.dayday.app.blureffect.BlurHelper;

/**
 * Decodes, blurs and saves the menu background image, then passes the display width to the UI
 * thread.
 */
class BlurBackgroundTask implements Runnable {

	final MainMenuFragment f;
	private final File file;
	private final int displayWidth;

	BlurBackgroundTask(MainMenuFragment mainMenuFragment, File file, int displayWidth) {
		f = mainMenuFragment;
		this.file = file;
		this.displayWidth = displayWidth;
	}

	@Override
	public void run() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 2 halves each dimension, so a 1080x1920 drawable decodes as 540x960 and
		// the blur has a quarter of the pixels to process.
		options.inSampleSize = 2;
		final Bitmap original = BitmapFactory.decodeResource(f.getResources(), R.drawable.bg_menu_01, options);
		final Bitmap blurred = BlurHelper.blur(f.activity, original, 12);
		BlurEffectUtil.saveBitmap(blurred, file);
		// The save happens before this post, so the file is written by the time
		// setBlurredBackground runs on the UI thread.
		f.activity.runOnUiThread(new BlurDoneTask(this, displayWidth));
	}
}
