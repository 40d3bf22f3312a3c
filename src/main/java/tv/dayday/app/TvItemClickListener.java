/*
 * Makes a tap on a show row act like its follow control, passing the row's TvShow to
 * SearchFragment.onGuanZhuClick.
 */
package tv.dayday.app;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import tv.dayday.app.model.TvShow;

class TvItemClickListener implements AdapterView.OnItemClickListener {
	private final List<TvShow> tvItems;
	final SearchFragment fragment;

	TvItemClickListener(SearchFragment searchFragment, List<TvShow> items) {
		fragment = searchFragment;
		// This is the fragment's tvResults list, so it holds the rows the adapter shows.
		tvItems = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Removes header rows so the index matches tvItems.
		int pos = position - fragment.tvListView.getHeaderViewsCount();
		fragment.onGuanZhuClick(view, tvItems.get(pos));

	}
}
