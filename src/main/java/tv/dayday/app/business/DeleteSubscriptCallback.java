/*
 * Relays the server's reply to a remove-subscription request to the caller's GuanZhuHandler
 * unchanged. On finish it dismisses the progress dialog that postUnsubscribe showed before the GET
 * was sent, and only then calls the handler's onFinish.
 */
package tv.dayday.app.business;

import org.json.JSONObject;

import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;
import tv.dayday.app.utils.DialogUtil;

class DeleteSubscriptCallback implements JsonAsyncHttpResponseHandler {
	final GuanZhuBusiness owner;
	private final GuanZhuBusiness.GuanZhuHandler handler;
	private final DialogUtil dialog;

	DeleteSubscriptCallback(GuanZhuBusiness guanZhuBusiness, GuanZhuBusiness.GuanZhuHandler handler, DialogUtil dialog) {
		owner = guanZhuBusiness;
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(JSONObject obj) throws Exception {
		handler.onSuccess(obj);
	}

	@Override
	public void onFailure(Throwable error) {
		handler.onFailure(error);
	}

	@Override
	public void onFinish() {
		dialog.dismissProgressDialog();
		handler.onFinish();
	}
}
