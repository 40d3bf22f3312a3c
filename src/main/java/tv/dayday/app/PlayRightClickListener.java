/*
 * Opens the channel bound to the header's right slot. The handler reference is used only to reach
 * its fragment's openVideo.
 */
package tv.dayday.app;

import android.view.View;

import tv.dayday.app.model.ChannelInfo;

class PlayRightClickListener implements View.OnClickListener {

	final GuanZhuLoadHandler handler;
	/**
	 * Captured when the slot is filled; a later load creates a new listener rather than updating
	 * this one.
	 */
	private final ChannelInfo video;

	PlayRightClickListener(GuanZhuLoadHandler handler, ChannelInfo video) {
		this.handler = handler;
		this.video = video;
	}

	@Override
	public void onClick(View v) {
		
		handler.fragment.openVideo(video);
	}
}
