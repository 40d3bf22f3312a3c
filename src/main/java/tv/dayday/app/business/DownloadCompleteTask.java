package tv.dayday.app.business;

import java.io.File;

class DownloadCompleteTask implements Runnable {
	final DownloadProgressHandler owner;

	DownloadCompleteTask(DownloadProgressHandler in) {
		owner = in;
	}

	@Override
	public void run() {
		// The order is: mark as done, install, stop the download threads, then close the dialog.
		owner.owner.downFile.setState(1);
		owner.owner.dia.showToast("下载完成");
		File fileName = owner.owner.fileDownloader.getSaveFile();
		owner.owner.installApk(fileName);
		owner.owner.stopDownload();
		owner.owner.dialogFragment.dismiss();
	}

}
