package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

/**
 * Stand-in for the sign-in service's listener holder.
 */
public class SocializeListeners {

	/**
	 * Told the steps of a sign-in.
	 */
	public interface UMAuthListener {
		/** The sign-in started. */
		void onStart(SHARE_MEDIA platform);

		/** The sign-in succeeded; values holds the platform's token fields. */
		void onComplete(Bundle values, SHARE_MEDIA platform);

		/** The sign-in failed. */
		void onError(SocializeException error, SHARE_MEDIA platform);

		/** The user cancelled the sign-in. */
		void onCancel(SHARE_MEDIA platform);
	}
}
