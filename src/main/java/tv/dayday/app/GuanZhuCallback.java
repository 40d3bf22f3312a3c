/*
 * Reports the result of a follow or unfollow request made by SearchFragment.onGuanZhuClick. It
 * shares that method's StringBuffer, which already holds an action prefix, and appends a success
 * or failure word before showing it as a toast. On success it flips the show's subscribe status,
 * reloads the menu categories and redraws the TV results.
 */
package tv.dayday.app;

import android.widget.Toast;

import org.json.JSONObject;

import tv.dayday.app.business.GuanZhuBusiness;
import tv.dayday.app.model.TvShow;

class GuanZhuCallback implements GuanZhuBusiness.GuanZhuHandler {

	private final TvShow tvItem;
	/**
	 * Holds the status before the request; onSuccess stores the opposite value.
	 */
	private final boolean subscribed;
	private final StringBuffer buffer;
	final SearchFragment fragment;

	GuanZhuCallback(SearchFragment searchFragment, StringBuffer stringbuffer,
			TvShow tvshow, boolean subscribed) {
		fragment = searchFragment;
		buffer = stringbuffer;
		tvItem = tvshow;
		this.subscribed = subscribed;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		// The buffer already has the action prefix from onGuanZhuClick, so the toast shows the
		// prefix followed by this word.
		buffer.append("成功");
		Toast.makeText(fragment.mainActivity, buffer.toString(),
				Toast.LENGTH_SHORT).show();
		// A show that was subscribed gets 0 and any other gets 1, so repeated taps alternate
		// between the two requests.
		tvItem.setIsSubscribed(subscribed ? 0 : 1);
		// Passes false to loadCategories, and then redraws the list so the changed status appears.
		fragment.mainActivity.getMenuFragment().loadCategories(false);
		fragment.tvAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onFailure(Throwable error) {
		// Nothing is changed on failure, so the show keeps its old status.
		buffer.append("失败");
		Toast.makeText(fragment.mainActivity, buffer.toString(),
				Toast.LENGTH_SHORT).show();
	}
}
