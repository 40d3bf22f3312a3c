/*
 * Click handler made for one bound row of the programme search results. It keeps the adapter, the
 * row's holder and the row's TvShow.
 */
package tv.dayday.app.adapter;

import android.view.View;

import tv.dayday.app.model.TvShow;

/**
 * Follow icon of a programme search result: hands the click and the row's TvShow to the adapter's
 * ContentReBoGuanZhuListener.
 */
class SearchTvResultClickListener implements View.OnClickListener {

	final SearchTvResultListViewAdapter adapter;
	final SearchTvResultListViewAdapter.SearchTvResultViewHolder holder;
	private final TvShow item;

	SearchTvResultClickListener(SearchTvResultListViewAdapter adapter,
			SearchTvResultListViewAdapter.SearchTvResultViewHolder holder, TvShow item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener is read at click time, so a listener set after binding is the one
		// called. The icon passed is the holder's own view, so the receiver can update it.
		adapter.listener.onGuanZhuClick(holder.followIcon, item);
	}
}
