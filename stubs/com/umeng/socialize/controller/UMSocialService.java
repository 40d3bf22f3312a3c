package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Stand-in for the sign-in service's UMSocialService, as made by the factory d.
 */
public interface UMSocialService {

	/**
	 * Signs in with the platform and reports the steps to the listener.
	 */
	void a(Context context, g platform, SocializeListeners.UMAuthListener listener);
}
