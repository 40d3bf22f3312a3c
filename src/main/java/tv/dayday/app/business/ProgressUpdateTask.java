/*
 * Posted to the UI thread to show one percentage on the progress bar and as text, for example 25
 * becomes "25%".
 */
package tv.dayday.app.business;

class ProgressUpdateTask implements Runnable {
	private final int progress;

	final DownloadProgressHandler owner;

	ProgressUpdateTask(DownloadProgressHandler progressHandler,int progress) {
		owner = progressHandler;
		this.progress = progress;
	}

	@Override
	public void run() {
		owner.owner.progressBar.setProgress(progress);
		owner.owner.statusText.setText(progress + "%");
	}

}
