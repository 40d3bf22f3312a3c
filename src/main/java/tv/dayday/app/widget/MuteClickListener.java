/*
 * Mute-button click: flips muted and applies it to the seek bar, stream volume and icon, then
 * shows the controller for one minute.
 */
package tv.dayday.app.widget;

import android.view.View;

class MuteClickListener implements View.OnClickListener {
	final PlayMediaController controller;

	MuteClickListener(PlayMediaController c) {
		this.controller = c;
	}

	public void onClick(View v) {
	    controller.muted = !controller.muted;
        controller.updateVolume();


		this.controller.show(PlayMediaController.extendedTimeout);
	}
}
