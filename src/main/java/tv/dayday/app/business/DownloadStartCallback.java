package tv.dayday.app.business;

import com.ab.download.AbFileDownloader;
import com.ab.task.AbTaskCallback;
import com.ab.util.AbFileUtil;

class DownloadStartCallback extends AbTaskCallback {
	final AppUpdater owner;
	private boolean failed;

	DownloadStartCallback(AppUpdater appUpdater) {
		owner = appUpdater;
	}

	@Override
	public void update() {
		// A download that could not start is reported, and closing the dialog goes on as a
		// declined update does.
		if (failed) {
			owner.dialog.showToast("下载失败");
			owner.dialogFragment.dismiss();
		}
	}

	@Override
	public void get() {
		try {
			// The total length must be set before downloading starts, because progress percentages
			// divide by it.
			int fileSize = AbFileUtil.getContentLengthFormUrl(owner.downFile.getDownUrl());
			owner.downFile.setTotalLength(fileSize);
			owner.fileDownloader = new AbFileDownloader(owner.context, owner.downFile,
					owner.downFile.getSuffix(), 5);
			owner.fileDownloader.download(owner.progressListener);
		} catch (Exception e) {
			// update() then tells the user and closes the progress dialog.
			e.printStackTrace();
			failed = true;
		}
	}
}
