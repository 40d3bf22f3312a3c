package com.ab.http;

/**
 * Stand-in for the com.ab framework's AsyncHttpClient: loopj's client as it is (get/post with
 * RequestParams, timeout, cookie store, headers, redirect handler).
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
}
