/*
 * Runs when the player controller appears. It rereads the music stream volume so the seek bar
 * matches the system level, and it sets muted only when that level is zero. It then applies the
 * volume and notifies each registered shown listener in order.
 */
package tv.dayday.app.widget;

import android.media.AudioManager;

import io.vov.vitamio.widget.MediaController;

import java.util.Iterator;

class ControllerShownListener implements MediaController.OnShownListener {
	final PlayMediaController controller;

	ControllerShownListener(PlayMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onShown() {
		this.controller.currentVolume = controller.mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (controller.currentVolume > 0) {
			controller.muted = false;
		} else {
			controller.muted = true;
		}
		this.controller.updateVolume();
		Iterator<PlayMediaController.OnPlayControllerShownListener> it = this.controller.shownListeners
				.iterator();
		while (it.hasNext()) {
			PlayMediaController.OnPlayControllerShownListener listener = it.next();
			listener.onControllerShown(controller);
		}
	}
}
