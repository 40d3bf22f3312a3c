package tv.dayday.app;

/**
 * Runs through runOnUiThread and applies the saved blurred background for the position.
 */
class BlurDoneTask implements Runnable {

	final BlurBackgroundTask task;
	private final int position;

	BlurDoneTask(BlurBackgroundTask blurBackgroundTask, int position) {
		task = blurBackgroundTask;
		this.position = position;
	}

	@Override
	public void run() {
		MainMenuFragment.access$1600(task.f, position);
	}
}
