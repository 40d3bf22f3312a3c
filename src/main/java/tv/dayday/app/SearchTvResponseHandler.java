/*
 * Turns a show search response into the search fragment's tvResults. It clears the list, and if
 * the parsed show list is non-empty it fills the list and makes the show list the visible one. It
 * then notifies the adapter and shows a no-data toast when no rows are left.
 */
package tv.dayday.app;

import android.view.View;

import org.json.JSONObject;

import tv.dayday.app.model.TvShowList;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class SearchTvResponseHandler implements JsonAsyncHttpResponseHandler {

	final SearchFragment fragment;

	SearchTvResponseHandler(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		TvShowList tvShows;
		tvShows = TvShowList.fromJson(json);
		fragment.tvResults.clear();
		if (tvShows.getTvShows() != null && tvShows.getTvShows().size() > 0) {
			// The visible list changes only when there are results; with none, the earlier list
			// stays on screen.
			fragment.setListVisibility(View.GONE, View.GONE, View.VISIBLE);
			fragment.tvResults.addAll(tvShows.getTvShows());
		}
		fragment.tvAdapter.notifyDataSetChanged();
		if (fragment.tvResults == null || fragment.tvResults.size() < 1) {
			fragment.dialogUtil.showToast("没有查到数据");
		}

	}

	@Override
	public void onFinish() {
		// Only the progress dialog is cleared here; failures just show a toast.
		fragment.dialogUtil.dismissProgressDialog();
	}

	@Override
	public void onFailure(Throwable error) {
		fragment.dialogUtil.showToast("onFailure");
	}
}
