package com.ab.http;

import android.content.Context;

/**
 * Stand-in for the com.ab framework's PersistentCookieStore: loopj's cookie store, kept in the
 * app's shared preferences.
 */
public class PersistentCookieStore extends com.loopj.android.http.PersistentCookieStore {

	public PersistentCookieStore(Context context) {
		super(context);
	}
}
