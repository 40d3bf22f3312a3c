/*
 * Parses a successful JSON reply into a TvShow, stores it on LiveOffActivity as videoPlayOffInfo
 * and redraws the whole screen from it. A failure only shows a toast, and onFinish does nothing.
 */
package tv.dayday.app.activity;

import org.json.JSONObject;

import tv.dayday.app.model2.TvShow;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class LiveOffResponseHandler implements JsonAsyncHttpResponseHandler {
    final LiveOffActivity activity;

    LiveOffResponseHandler(LiveOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        activity.videoPlayOffInfo = TvShow.fromJson(response);
        activity.updateAllUi(activity.videoPlayOffInfo);

    }

    @Override
    public void onFailure(Throwable error) {
        activity.dialogUtils.showToast("onFailure");
    }

    @Override
    public void onFinish() {

    }
}
