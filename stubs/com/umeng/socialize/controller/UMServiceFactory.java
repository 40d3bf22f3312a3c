package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Stand-in for the sign-in service's controller factory. Its service has no platform account page
 * to sign in on: a sign-in reports its start, then ends as cancelled, as if the user closed the
 * page.
 */
public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService() {
			@Override
			public void doOauthVerify(Context context, final SHARE_MEDIA platform,
					final SocializeListeners.UMAuthListener listener) {
				listener.onStart(platform);
				// Always ends in onCancel, posted to run after doOauthVerify returns; unlike the
				// real service, onComplete is never called.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.onCancel(platform);
					}
				});
			}
		};
	}
}
