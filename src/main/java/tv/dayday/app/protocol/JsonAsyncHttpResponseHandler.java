package tv.dayday.app.protocol;

import org.json.JSONObject;

/**
 * Callbacks that ProtocolResponseHandler forwards to. An exception thrown by onSuccess is reported
 * through onFailure.
 */
public interface JsonAsyncHttpResponseHandler {

	/**
	 * Fired when the response's code is a success code and data is JSON object
	 * 
	 * @param jsonObject
	 */
	public void onSuccess(JSONObject jsonObject) throws Exception;

	/**
	 * Fired when the request or the handling of its response fails
	 * 
	 * @param error
	 *            the underlying cause of the failure
	 */
	public void onFailure(Throwable error);

	/**
	 * Fired when the request is completed, whether it succeeded or failed.
	 */
	public void onFinish();
}
