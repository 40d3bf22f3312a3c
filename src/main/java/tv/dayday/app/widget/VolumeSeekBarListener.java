/*
 * Drives volume from the seek bar. Dragging shows the host's volume icon, keeps the controller up
 * for a long time and sets mDragging. Each user move writes the clamped level to the music stream
 * and refreshes muted and the display.
 */
package tv.dayday.app.widget;

import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import tv.dayday.app.activity.LiveOnActivity;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final PlayMediaController controller;

	VolumeSeekBarListener(PlayMediaController c) {
		this.controller = c;
	}

	public void onStartTrackingTouch(SeekBar bar) {
		// The controller's context must be a LiveOnActivity, or this cast fails.
		LiveOnActivity activity = (LiveOnActivity) this.controller.context;
		activity.volumeIcon.setVisibility(View.VISIBLE);
		this.controller.mDragging = true;

		// 60000 × 60 = 3600000 ms, one hour, which keeps the controller up for the whole drag.
		this.controller.show(PlayMediaController.extendedTimeout * 60);
	}

	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {

		// Ignores progress set by code, such as the setProgress in updateVolume, so only user
		// drags change the stream.
		if (!fromuser) {
			return;
		}
		if (progress > controller.maxVolume){
			progress = controller.maxVolume;
		}else if(progress < 0){
			progress = 0;
		}

		controller.mAM.setStreamVolume(AudioManager.STREAM_MUSIC,
				progress, 0);
		// Reads back the level the system applied instead of trusting progress, and derives muted
		// from it.
		controller.currentVolume = controller.mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (controller.currentVolume > 0) {
			controller.muted = false;
		} else {
			controller.muted = true;
		}

		controller.updateVolume();
		

	}

	public void onStopTrackingTouch(SeekBar bar) {
		LiveOnActivity activity = (LiveOnActivity) this.controller.context;
		activity.volumeIcon.setVisibility(View.GONE);
		this.controller.mDragging = false;
		// Ends the drag with the normal three-second timeout.
		this.controller.show();

	}
}
