package com.ab.http;

/**
 * Stand-in for the com.ab framework's RequestParams: loopj's request parameters as they are.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
