/*
 * Decides after the version request whether to offer the update prompt or go straight to
 * MainActivity.
 */
package tv.dayday.app.business;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import tv.dayday.app.MainActivity;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class VersionCheckResponseHandler implements JsonAsyncHttpResponseHandler {
	private boolean hasUpdate;

	final AppUpdater owner;

	VersionCheckResponseHandler(AppUpdater appUpdater) {
		this.owner = appUpdater;
		hasUpdate = false;
	}

	/**
	 * Any response that reaches onSuccess marks an update as available; the JSON body is not read.
	 */
	@Override
	public void onSuccess(JSONObject json) throws Exception {
		// 有版本号升级
		hasUpdate = true;
	}

	@Override
	public void onFailure(Throwable e) {
		// A failed request leaves hasUpdate false, so onFinish continues to MainActivity.
		owner.dialog.showToast("onFailure");
	}

	@Override
	public void onFinish() {
		owner.dialog.dismissProgressDialog();
		// Runs after success or failure: the progress dialog started by checkVersion closes first,
		// then one of the two paths is taken.
		if (hasUpdate) {
			owner.showUpdateDialog();
		} else {
			Intent intent = new Intent(owner.context, MainActivity.class);
			owner.context.startActivity(intent);
			((Activity) owner.context).finish();
		}

	}
}
