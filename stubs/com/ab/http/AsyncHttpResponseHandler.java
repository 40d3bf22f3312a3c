package com.ab.http;

import org.apache.http.Header;

import com.loopj.android.http.TextHttpResponseHandler;

/**
 * Stand-in for the com.ab framework's AsyncHttpResponseHandler: a loopj text handler that hands
 * the body to onSuccess(String) and the error to onFailure(Throwable). onStart and onFinish are
 * loopj's own.
 */
public class AsyncHttpResponseHandler extends TextHttpResponseHandler {

	/**
	 * 请求成功, content 为响应的文本
	 */
	public void onSuccess(String content) {
	}

	/**
	 * 请求失败
	 */
	public void onFailure(Throwable error) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		onSuccess(responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		onFailure(throwable);
	}
}
