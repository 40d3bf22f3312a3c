/*
 * Sends subscribe, unsubscribe and query requests for a play item or a TV show through
 * CookieHttpUtil, and reports the results through a caller-supplied GuanZhuHandler. Adding posts
 * form parameters, while removing sends a GET with the id URL-encoded into the query string. Both
 * show a progress dialog that their callback objects dismiss on finish. Querying fetches whatever
 * URL it is given and shows no dialog. The Context passed to add and cancel must be an Activity,
 * because it is cast to build the dialog.
 */
package tv.dayday.app.business;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.ab.http.RequestParams;

import org.json.JSONObject;

import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class GuanZhuBusiness {

	public interface GuanZhuHandler {
		public void onSuccess(JSONObject obj) throws Exception;

		public void onFailure(Throwable error);

		public void onFinish();
	}

	public void addByPlayItem(Context context, String playItemUid, GuanZhuHandler handler) {
		RequestParams params = new RequestParams();
		params.put("playItemUid", playItemUid);
		postSubscribe(context, handler, params);
	}

	public void addByTvShow(Context context, String tvShowId, GuanZhuHandler handler) {
		RequestParams params = new RequestParams();
		params.put("tvShowId", tvShowId);
		postSubscribe(context, handler, params);
	}

	/**
	 * Both add methods use this helper. The dialog is shown before the request starts, and
	 * AddSubscriptCallback dismisses it in onFinish.
	 */
	private void postSubscribe(Context context, GuanZhuHandler handler, RequestParams params) {
		Activity activity = (Activity) context;
		final DialogUtil dialog = new DialogUtil(activity);
		dialog.showProgressDialog();
		String url = "https://api.service.example/live/u/subscript/addSubscriptJson";
		CookieHttpUtil.post(context, url, params, new AddSubscriptCallback(this, handler, dialog));
	}

	public void cancelByPlayItem(Context context, String playItemUid, GuanZhuHandler handler) {
		// Uri.encode escapes the id so that characters such as & or = cannot break the query
		// string.
		String params = "playItemUid=" + Uri.encode(playItemUid);
		postUnsubscribe(context, handler, params);
	}

	public void cancelByTvShow(Context context, String tvShowId, GuanZhuHandler handler) {
		String params = "tvShowId=" + Uri.encode(tvShowId);
		postUnsubscribe(context, handler, params);
	}

	private void postUnsubscribe(Context context, GuanZhuHandler handler, String params) {
		Activity activity = (Activity) context;
		final DialogUtil dialog = new DialogUtil(activity);
		dialog.showProgressDialog();
		String url = "https://api.service.example/live/u/subscript/deleteSubscriptJson?" + params;
		CookieHttpUtil.get(context, url, new DeleteSubscriptCallback(this, handler, dialog));
	}

	/**
	 * Unlike add and cancel, this shows no progress dialog and does not cast the Context to
	 * Activity.
	 */
	public void requestUrl(Context context, String url, GuanZhuHandler handler) {
		CookieHttpUtil.get(context, url, new QuerySubscriptCallback(this, handler));
	}

	public interface OnGuanZhuClickListener {
		public void onClick(View view);
	}

}
