/*
 * Handles the accepted update by closing the prompt and opening the download progress dialog.
 */
package tv.dayday.app.business;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	UpdateConfirmListener(AppUpdater appUpdater) {
		this.owner = appUpdater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		owner.showDownloadDialog();
	}
}
