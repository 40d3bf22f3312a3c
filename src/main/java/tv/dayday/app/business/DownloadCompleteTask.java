/*
 * Posted to the UI thread once every byte has arrived: marks the file finished, installs it after
 * the signature check, stops the download thread and closes the dialog.
 */
package tv.dayday.app.business;

import java.io.File;

class DownloadCompleteTask implements Runnable {
	final DownloadProgressHandler owner;

	DownloadCompleteTask(DownloadProgressHandler progressHandler) {
		owner = progressHandler;
	}

	@Override
	public void run() {
		owner.owner.downFile.setState(1);
		owner.owner.dialog.showToast("下载完成");
		File apkFile = owner.owner.fileDownloader.getSaveFile();
		owner.owner.installApk(apkFile);
		owner.owner.stopDownload();
		owner.owner.dialogFragment.dismiss();
	}

}
