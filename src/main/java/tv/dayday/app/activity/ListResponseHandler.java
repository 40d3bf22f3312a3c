/*
 * Refreshes a fragment's channel list from a JSON reply. It parses the reply into a
 * ChannelGroupEntry and copies the channels of the first category into fragment.list, which feeds
 * myListViewAdapter. On success the old rows are replaced and the adapter is told to redraw.
 * onFinish closes the progress dialog and stops the pull-to-refresh view.
 */
package tv.dayday.app.activity;

import java.util.List;

import org.json.JSONObject;

import tv.dayday.app.model.ChannelCategory;
import tv.dayday.app.model.ChannelGroupEntry;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class ListResponseHandler implements JsonAsyncHttpResponseHandler {
    final SJBFragment3 fragment;

    ListResponseHandler(SJBFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        ChannelGroupEntry channelGroupEntry = ChannelGroupEntry.fromJson(json);
        List<ChannelCategory> list = channelGroupEntry.getCategories();
        // The old rows are cleared before anything else, so a reply with no categories or no
        // channels leaves the list empty instead of showing stale rows.
        fragment.list.clear();
        if (list.size() > 0) {
            // Only the first category is read; any later categories in the reply are ignored.
            fragment.newList = list.get(0).getChannels();
            if (fragment.newList != null && fragment.newList.size() > 0) {
                fragment.list.addAll(fragment.newList);
                // The copy into fragment.list must happen before this clear, because newList is
                // the category's own list and clearing it first would copy nothing.
                fragment.newList.clear();
            }
        }
        // The adapter is notified after every success, including the empty case, so the view drops
        // the removed rows.
        fragment.myListViewAdapter.notifyDataSetChanged();
        if (fragment.list == null || fragment.list.size() < 1) {
            fragment.dialogUtils.showToast("没有查到数据");
        }
    }

    @Override
    public void onFailure(Throwable error) {
        fragment.dialogUtils.showToast("onFailure");
    }

    @Override
    public void onFinish() {
        fragment.dialogUtils.dismissProgressDialog();
        fragment.mAbPullListView.stopRefresh();
    }
}
