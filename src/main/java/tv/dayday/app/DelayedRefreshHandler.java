/*
 * Calls loadChannels on the fragment whenever any message arrives; the fragment uses it for its
 * delayed first load.
 */
package tv.dayday.app;

import android.os.Handler;
import android.os.Message;

class DelayedRefreshHandler extends Handler {
	final ChannelListFragment fragment;

	DelayedRefreshHandler(ChannelListFragment channelListFragment) {
		fragment = channelListFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.loadChannels();
	}
}
