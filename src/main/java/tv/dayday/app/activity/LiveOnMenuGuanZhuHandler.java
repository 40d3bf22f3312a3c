/*
 * Completes a follow or unfollow request for one LiveOnMenu row: the caller's message buffer gets
 * a success or failure suffix and is shown as a toast.
 */
package tv.dayday.app.activity;

import org.json.JSONObject;

import tv.dayday.app.activity.LiveOnMenuFragment.LiveOnMenu;
import tv.dayday.app.business.GuanZhuBusiness.GuanZhuHandler;

class LiveOnMenuGuanZhuHandler implements GuanZhuHandler {
    final LiveOnMenuFragment fragment;
    private final StringBuffer buffer;
    private final LiveOnMenu menu;

    LiveOnMenuGuanZhuHandler(LiveOnMenuFragment fragment, StringBuffer buffer, LiveOnMenu menu) {
        this.fragment = fragment;
        this.buffer = buffer;
        this.menu = menu;
    }

    @Override
    public void onSuccess(JSONObject response) throws Exception {
        buffer.append("成功");
        fragment.dialogUtils.showToast(buffer.toString());
        // The row's follow flag is flipped only on success, then the adapter is told to redraw the
        // list.
        menu.setGuanZhu(!menu.isGuanZhu());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(Throwable error) {
        buffer.append("失败");
        fragment.dialogUtils.showToast(buffer.toString());
    }
}
