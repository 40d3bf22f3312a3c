/*
 * Handles the reply to a live source request. The JSON becomes a PlayItem; when it lists any
 * source, LiveOnActivity's playBusiness is configured and started, then the info and menu
 * listeners receive the same PlayItem.
 */
package tv.dayday.app.activity;

import java.util.List;

import org.json.JSONObject;

import tv.dayday.app.model.ChannelSource;
import tv.dayday.app.model.PlayItem;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class LiveOnSourceResponseHandler implements JsonAsyncHttpResponseHandler {
    final LiveOnActivity activity;

    LiveOnSourceResponseHandler(LiveOnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        PlayItem playItem = PlayItem.fromJson(response);
        List<ChannelSource> sources = playItem.getSources();
        if (sources.size() > 0) {
            // All play fields are set before startPlayback, and the listeners are told only
            // afterwards; a null listener is skipped.
            activity.playBusiness.setMediaSources(sources);
            activity.playBusiness.setTitle(playItem.getName());
            // The item's IP address is what is passed as the account id.
            activity.playBusiness.setAccountId(playItem.getIpAddress());
            activity.playBusiness.setTimestamp(playItem.getTimestamp());
            activity.playBusiness.startPlayback();

            if (activity.infoSourceLoadedListener != null) {
                activity.infoSourceLoadedListener.onSourceLoaded(playItem);
            }

            if (activity.menuSourceLoadedListener != null) {
                activity.menuSourceLoadedListener.onSourceLoaded(playItem);
            }
        } else {
            // An empty source list is reported the same way as a request failure, with a toast and
            // no playback.
            onFailure(null);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        activity.dialogUtils.showToast("onFailure");
    }

    @Override
    public void onFinish() {
        // The progress dialog is closed here rather than in the success or failure paths.
        activity.dialogUtils.dismissProgressDialog();
    }
}
