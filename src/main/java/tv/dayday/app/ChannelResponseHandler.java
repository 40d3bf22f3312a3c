/*
 * Turns a channel response into the rows of ChannelListFragment. Only the first category of the
 * parsed entry is shown. Its channels are copied into the fragment's shared items list before the
 * adapter is notified. The progress dialog and the refresh indicator are cleared in onFinish.
 */
package tv.dayday.app;

import java.util.List;

import org.json.JSONObject;

import tv.dayday.app.model.ChannelCategory;
import tv.dayday.app.model.ChannelGroupEntry;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class ChannelResponseHandler implements JsonAsyncHttpResponseHandler {
	final ChannelListFragment fragment;

	ChannelResponseHandler(ChannelListFragment channelListFragment) {
		fragment = channelListFragment;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		List<ChannelCategory> categories = ChannelGroupEntry.fromJson(json)
				.getCategories();
		// Cleared before the checks, so a response with no categories leaves an empty list and
		// leads to the no-data toast.
		fragment.items.clear();
		if (categories.size() > 0) {
			fragment.refreshedItems = categories.get(0).getChannels();
			if (fragment.refreshedItems != null
					&& fragment.refreshedItems.size() > 0) {
				fragment.items.addAll(fragment.refreshedItems);
				// The channels have already been copied into items, so emptying this list leaves
				// the displayed rows intact.
				fragment.refreshedItems.clear();
			}
		}
		fragment.adapter.notifyDataSetChanged();
		// Items is created in onCreateView and never set to null here, so only the size test
		// decides the toast.
		if (fragment.items == null || fragment.items.size() < 1) {
			fragment.dialogUtil.showToast("没有查到数据");
		}

	}

	@Override
	public void onFinish() {
		fragment.dialogUtil.dismissProgressDialog();
		// Both the dialog and the pull-down indicator are reset here, not in onSuccess or
		// onFailure.
		fragment.listView.stopRefresh();
	}

	@Override
	public void onFailure(Throwable error) {
		fragment.dialogUtil.showToast("onFailure");
	}
}
