package tv.dayday.app.business;

import com.ab.download.AbFileDownloader;
import com.ab.task.AbTaskCallback;
import com.ab.util.AbFileUtil;

class DownloadStartCallback extends AbTaskCallback {
	final AppUpdater owner;

	DownloadStartCallback(AppUpdater in) {
		owner = in;
	}

	@Override
	public void update() {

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
			owner.fileDownloader.download(owner.progresslistener);
		} catch (Exception e) {
			// A failure is only printed, and the progress dialog stays open.
			e.printStackTrace();
		}
	}
}
