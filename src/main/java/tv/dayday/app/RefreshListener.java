/*
 * Pull-down on the show list calls ContentReBoFragment.refresh, which does nothing but stop the
 * spinner when there is no category.
 */
package tv.dayday.app;

import com.ab.view.listener.AbOnListViewListener;

class RefreshListener implements AbOnListViewListener {

	final ContentReBoFragment fragment;

	RefreshListener(ContentReBoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();

	}

	@Override
	public void onLoadMore() {

	}
}
