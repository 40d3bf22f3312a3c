/*
 * Turns a channel search response into the search fragment's channel results. It walks every group
 * and every category in them, collects all non-null channel lists, adds them to the fragment's
 * shared channelResults and notifies the adapter. The channel list is made the visible one only
 * when some group gave at least one channel. If nothing was found, the earlier list stays visible
 * and a no-data toast is shown.
 */
package tv.dayday.app;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tv.dayday.app.model.ChannelCategory;
import tv.dayday.app.model.ChannelGroupEntry;
import tv.dayday.app.model.ChannelGroupList;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class SearchChannelResponseHandler implements JsonAsyncHttpResponseHandler {
	final SearchFragment fragment;

	SearchChannelResponseHandler(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		ChannelGroupList groupList = ChannelGroupList.fromJson(json);
		List<ChannelGroupEntry> groups = groupList.getGroups();
		// Cleared first, so an empty or missing group list ends with no rows and the toast.
		fragment.channelResults.clear();
		if (groups != null && groups.size() > 0) {
			for (ChannelGroupEntry groupEntry : groups) {
				List<ChannelCategory> categories = groupEntry.getCategories();
				// Each group's category list is used without a null check, unlike the channel
				// lists below.
				if (categories.size() > 0) {
					// A separate list for each group, so a group whose categories give no channels
					// adds nothing and does not change which list is visible.
					List<ChannelInfo> channelInfo = new ArrayList<ChannelInfo>();
					for (ChannelCategory category : categories) {
						List<ChannelInfo> channels = category.getChannels();
						if (channels != null) {
							channelInfo.addAll(channels);
						}
					}
					if (channelInfo.size() > 0) {
						fragment.channelResults.addAll(channelInfo);
						// Runs once for each group that gave channels; calling it again changes
						// nothing.
						fragment.setListVisibility(View.GONE, View.VISIBLE,
								View.GONE);
					}
				}
			}
		}
		fragment.channelAdapter.notifyDataSetChanged();
		if (fragment.channelResults == null
				|| fragment.channelResults.size() < 1) {
			fragment.dialogUtil.showToast("没有查到数据");
		}
	}

	@Override
	public void onFinish() {
		// Only the progress dialog is dismissed here; onFailure just shows a toast.
		fragment.dialogUtil.dismissProgressDialog();
	}

	@Override
	public void onFailure(Throwable error) {
		fragment.dialogUtil.showToast("onFailure");
	}
}
