/*
 * Completes a subscribe or unsubscribe started by onGuanZhuClick. Both outcomes append a suffix to
 * the shared message and show it as a toast. Success also flips the show's flag, reloads the menu
 * categories without switching content, and reloads the list.
 */
package tv.dayday.app;

import android.widget.Toast;

import org.json.JSONObject;

import tv.dayday.app.business.GuanZhuBusiness;
import tv.dayday.app.model.TvShow;

class SubscribeHandler implements GuanZhuBusiness.GuanZhuHandler {

	final ContentReBoFragment fragment;
	private final StringBuffer message;
	private final TvShow video;
	private final boolean subscribed;

	SubscribeHandler(ContentReBoFragment fragment, StringBuffer message, TvShow video, boolean subscribed) {
		this.fragment = fragment;
		this.message = message;
		this.video = video;
		this.subscribed = subscribed;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		message.append("成功");
		Toast.makeText(fragment.activity, message.toString(), Toast.LENGTH_SHORT)
				.show();
		// Uses the status captured before the request: a show that was subscribed stores 0, and
		// any other show stores 1.
		video.setIsSubscribed(subscribed ? 0 : 1);
		// Passing false keeps the current screen; the menu reload only updates the title.
		fragment.activity.getMenuFragment().loadCategories(false);
		fragment.refresh();
	}

	@Override
	public void onFailure(Throwable error) {
		message.append("失败");
		Toast.makeText(fragment.activity, message.toString(), Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onFinish() {

	}
}
