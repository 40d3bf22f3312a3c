package com.ab.view.listener;

/**
 * Stand-in for the com.ab framework's AbOnListViewListener: the pull list's refresh (pull down)
 * and load-more (footer) events.
 */
public interface AbOnListViewListener {

	void onRefresh();

	void onLoadMore();
}
