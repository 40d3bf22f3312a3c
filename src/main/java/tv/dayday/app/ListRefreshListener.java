/*
 * Connects the channel list's pull-down gesture to a reload; load-more is turned off by the
 * fragment.
 */
package tv.dayday.app;

import com.ab.view.listener.AbOnListViewListener;

class ListRefreshListener implements AbOnListViewListener {
	final ChannelListFragment fragment;

	ListRefreshListener(ChannelListFragment channelListFragment) {
		fragment = channelListFragment;
	}

	@Override
	public void onRefresh() {
		// Performs the same load as the first delayed load, and the response handler stops the
		// indicator.
		fragment.loadChannels();
	}

	@Override
	public void onLoadMore() {

	}
}
