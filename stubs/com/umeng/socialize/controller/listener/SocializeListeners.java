package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.g;

/**
 * Stand-in for the sign-in service's listener holder.
 */
public class SocializeListeners {

	/**
	 * Told the steps of a sign-in.
	 */
	public interface UMAuthListener {
		/** The sign-in started. */
		void b(g platform);

		/** The sign-in succeeded; values holds the platform's token fields. */
		void a(Bundle values, g platform);

		/** The sign-in failed. */
		void a(com.umeng.socialize.a.a_2 error, g platform);

		/** The user cancelled the sign-in. */
		void a(g platform);
	}
}
