/*
 * Refills SJBFragment2's channel list from a JSON reply, taking only the first category's
 * channels.
 */
package tv.dayday.app.activity;

import java.util.List;

import org.json.JSONObject;

import tv.dayday.app.model.ChannelCategory;
import tv.dayday.app.model.ChannelGroupEntry;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class SJBFragment2ResponseHandler implements JsonAsyncHttpResponseHandler {
    final SJBFragment2 fragment;

    SJBFragment2ResponseHandler(SJBFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        ChannelGroupEntry entry = ChannelGroupEntry.fromJson(response);
        List<ChannelCategory> resultList = entry.getCategories();
        // Clearing happens before any check, so a reply with no categories or no channels leaves
        // the list empty.
        fragment.list.clear();
        if (resultList.size() > 0) {
            fragment.newList = resultList.get(0).getChannels();
            if (fragment.newList != null && fragment.newList.size() > 0) {
                fragment.list.addAll(fragment.newList);
                // newList is cleared only after its channels were copied into list, so the
                // displayed rows stay.
                fragment.newList.clear();
            }
        }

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
        // Closes the progress dialog and stops the pull-refresh animation.
        fragment.dialogUtils.dismissProgressDialog();
        fragment.mAbPullListView.stopRefresh();
    }
}
