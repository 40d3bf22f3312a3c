/*
 * Click handler made for one bound row of the hot-programme list. It keeps the adapter, the row's
 * holder and the row's TvShow.
 */
package tv.dayday.app.adapter;

import android.view.View;

import tv.dayday.app.model.TvShow;

/**
 * Follow button of a hot-programme row: hands the click and the row's TvShow to the adapter's
 * ContentReBoGuanZhuListener.
 */
class ContentReBoClickListener implements View.OnClickListener {

	final ContentReBoListViewAdapter adapter;
	final ContentReBoListViewAdapter.ContentReBoViewHolder holder;
	private final TvShow item;

	ContentReBoClickListener(ContentReBoListViewAdapter adapter,
			ContentReBoListViewAdapter.ContentReBoViewHolder holder, TvShow item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener is read at click time, so a listener set after the row was bound
		// still receives the click. The button passed is the holder's own view, so the receiver
		// can change that button.
		adapter.listener.onGuanZhuClick(holder.followButton, item);
	}
}
