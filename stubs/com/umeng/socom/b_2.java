package com.umeng.socom;

import android.util.Log;

/**
 * Stand-in for the sign-in service's log helper.
 */
public class b_2 {

	/**
	 * Logs a debug message.
	 */
	public static void c(String tag, String msg) {
		Log.d(tag, msg);
	}
}
