/*
 * Passes the reply to a subscription query straight to the caller's GuanZhuHandler. Unlike the add
 * and delete callbacks it holds no dialog, because requestUrl shows none.
 */
package tv.dayday.app.business;

import org.json.JSONObject;

import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class QuerySubscriptCallback implements JsonAsyncHttpResponseHandler {
	final GuanZhuBusiness owner;
	private final GuanZhuBusiness.GuanZhuHandler handler;

	QuerySubscriptCallback(GuanZhuBusiness guanZhuBusiness, GuanZhuBusiness.GuanZhuHandler handler) {
		owner = guanZhuBusiness;
		this.handler = handler;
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
		handler.onFinish();
	}
}
