package tv.dayday.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import tv.dayday.app.blureffect.BlurEffectUtil;
import tv.dayday.app.blureffect.BlurHelper;

/**
 * Decodes, blurs and saves the menu background image, then passes the position to the UI thread.
 */
class BlurBackgroundTask implements Runnable {

	final MainMenuFragment f;
	private final File file;
	private final int position;

	BlurBackgroundTask(MainMenuFragment uiHelper, File file, int position) {
		f = uiHelper;
		this.file = file;
		this.position = position;
	}

	@Override
	public void run() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 2 decodes at half width and height, a quarter of the pixels, before
		// blurring with radius 12.
		options.inSampleSize = 2;
		final Bitmap original = BitmapFactory.decodeResource(f.getResources(), R.drawable.bg_menu_01, options);
		final Bitmap blurred = BlurHelper.blur(f.activity, original, 12);
		BlurEffectUtil.saveBitmap(blurred, file);
		f.activity.runOnUiThread(new BlurDoneTask(this, position));
	}
}
