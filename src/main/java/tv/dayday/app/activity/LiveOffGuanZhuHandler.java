package tv.dayday.app.activity;

import android.widget.Toast;

import org.json.JSONObject;

import tv.dayday.app.business.GuanZhuBusiness.GuanZhuHandler;
import tv.dayday.app.model2.MediaItem;

/**
 * Result of a follow request from LiveOffActivity; buffer holds the start of the toast text.
 */
class LiveOffGuanZhuHandler implements GuanZhuHandler {
    final LiveOffActivity activity;
    private final StringBuffer buffer;
    private final boolean wasFollowed;

    LiveOffGuanZhuHandler(LiveOffActivity activity, StringBuffer buffer, boolean wasFollowed) {
        this.activity = activity;
        this.buffer = buffer;
        this.wasFollowed = wasFollowed;
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {

        buffer.append("成功");
        Toast.makeText(activity, buffer.toString(), Toast.LENGTH_SHORT).show();

        // The stored flag becomes the inverse of wasFollowed. PD items keep it in enabled and TV
        // items in selected; other types are left unchanged, but the button state is still
        // refreshed.
        if (activity.video.getType() == MediaItem.MediaType.PD.getValue()) {
            activity.video.getFlags().setEnabled(!wasFollowed);
        } else if (activity.video.getType() == MediaItem.MediaType.TV.getValue()) {
            activity.video.getFlags().setSelected(!wasFollowed);
        }
        activity.updateGuanZhuBtnState();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(Throwable error) {
        buffer.append("失败");
        Toast.makeText(activity, buffer.toString(), Toast.LENGTH_SHORT).show();
    }
}
