/*
 * Clears the activity's exitPressed flag when any message arrives, so the sender decides when the
 * flag runs out.
 */
package tv.dayday.app;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
	final MainActivity activity;

	MainActivityHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message content is ignored; only its arrival matters.
		activity.exitPressed = false;
		super.handleMessage(msg);
	}
}
