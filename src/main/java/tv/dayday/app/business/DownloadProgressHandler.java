/*
 * Turns downloaded byte counts into a percentage and posts the progress and completion work onto
 * the progress bar's UI thread.
 */
package tv.dayday.app.business;

import com.ab.download.AbDownloadProgressListener;

class DownloadProgressHandler implements AbDownloadProgressListener {
	final AppUpdater owner;

	DownloadProgressHandler(AppUpdater appUpdater) {
		owner = appUpdater;
	}

	/**
	 * 更新进度条
	 */
	@Override
	public void onDownloadSize(int loadedSize) {
		if (owner.downFile.getTotalLength() != 0) {
			// The multiply is done in long: 30,000,000 bytes × 100 exceeds the int range. With a
			// total of 50,000,000, 12,500,000 gives 25.
			int percent = (int) (((long) loadedSize * 100) / owner.downFile.getTotalLength());
			if (percent != owner.progressBar.getProgress()) {
				owner.progressBar.post(new ProgressUpdateTask(this, percent));
			}
			// Completion fires only when the count equals the total exactly; a total of 0 skips
			// everything.
			if (owner.downFile.getTotalLength() == loadedSize) {
				owner.progressBar.post(new DownloadCompleteTask(this));
			}
		}
	}

}
