/*
 * Turns a successful JSON reply into a TvShow and hands it to LiveOnInfoFragment.updateAllUi
 * without keeping it. A failure shows a toast through the fragment's dialog helper, and onFinish
 * does nothing.
 */
package tv.dayday.app.activity;

import org.json.JSONObject;

import tv.dayday.app.model2.TvShow;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class LiveOnInfoResponseHandler implements JsonAsyncHttpResponseHandler {
    final LiveOnInfoFragment fragment;

    LiveOnInfoResponseHandler(LiveOnInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        TvShow tvShow = TvShow.fromJson(response);
        fragment.updateAllUi(tvShow);
    }

    @Override
    public void onFailure(Throwable error) {
        fragment.dialogUtils.showToast("onFailure");
    }

    @Override
    public void onFinish() {

    }
}
