package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Stand-in for the sign-in service's UMSocialService, as made by UMServiceFactory.
 */
public interface UMSocialService {

	/**
	 * Signs in with the platform and reports the steps to the listener.
	 */
	void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener);
}
