/*
 * Lock-button click: toggles the orientation lock on the host activity, then shows the controller
 * for three seconds.
 */
package tv.dayday.app.widget;

import android.view.View;

class LockClickListener implements View.OnClickListener {
	final PlayMediaController controller;

	LockClickListener(PlayMediaController c) {
		this.controller = c;
	}

	public void onClick(View v) {
		this.controller.toggleOrientationLock();
		this.controller.show();
	}

}
