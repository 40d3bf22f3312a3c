/*
 * Handles the refused update: closes the prompt, opens MainActivity and finishes the current
 * activity.
 */
package tv.dayday.app.business;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import tv.dayday.app.MainActivity;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final AppUpdater owner;

	UpdateCancelListener(AppUpdater appUpdater) {
		owner = appUpdater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The context must be an activity for the finish cast below.
		dialog.cancel();
		Intent intent = new Intent(owner.context, MainActivity.class);
		owner.context.startActivity(intent);
		((Activity) owner.context).finish();
	}
}
