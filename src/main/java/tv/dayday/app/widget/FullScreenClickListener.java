/*
 * Full-screen click: requests the orientation opposite the tracked one, which also marks it
 * locked, then shows the controller.
 */
package tv.dayday.app.widget;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
	final PlayMediaController controller;

	FullScreenClickListener(PlayMediaController c) {
		this.controller = c;
	}

	public void onClick(View v) {

		this.controller.toggleOrientation();
		this.controller.show();

	}
}
