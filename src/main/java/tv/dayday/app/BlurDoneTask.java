package tv.dayday.app;

/**
 * Runs through runOnUiThread and applies the saved blurred background at the display width.
 */
class BlurDoneTask implements Runnable {

	final BlurBackgroundTask task;
	private final int displayWidth;

	BlurDoneTask(BlurBackgroundTask blurBackgroundTask, int displayWidth) {
		task = blurBackgroundTask;
		this.displayWidth = displayWidth;
	}

	@Override
	public void run() {
		task.f.setBlurredBackground(displayWidth);
	}
}
