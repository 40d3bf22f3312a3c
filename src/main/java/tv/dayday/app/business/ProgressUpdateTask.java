package tv.dayday.app.business;

class ProgressUpdateTask implements Runnable {
	private final int progress;

	final DownloadProgressHandler owner;

	ProgressUpdateTask(DownloadProgressHandler in,int progress) {
		owner = in;
		this.progress = progress;
	}

	@Override
	public void run() {
		owner.owner.progressBar.setProgress(progress);
		owner.owner.statusText.setText(progress + "%");
	}

}
