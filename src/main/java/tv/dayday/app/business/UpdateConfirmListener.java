package tv.dayday.app.business;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	UpdateConfirmListener(AppUpdater in) {
		this.owner = in;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The prompt is closed before the download dialog opens.
		dialog.cancel();
		owner.showDownloadDialog();
	}
}
