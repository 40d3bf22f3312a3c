/*
 * Key listener on the source list. It forwards each key to the controller's onKeyDown and returns
 * false, so the list still handles the key.
 */
package tv.dayday.app.widget;

import android.view.KeyEvent;
import android.view.View;

class VolumeKeyListener implements View.OnKeyListener {

	final PlayMediaController controller;

	VolumeKeyListener(PlayMediaController c) {
		this.controller = c;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		this.controller.onKeyDown(keyCode, event);
		return false;
	}
}
