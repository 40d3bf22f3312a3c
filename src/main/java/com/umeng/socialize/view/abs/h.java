package com.umeng.socialize.view.abs;

import android.widget.Toast;

import com.umeng.socialize.view.controller.UserCenterController;

/**
 * @description 登录结果回调，失败时提示
 * 
 */
class h implements UserCenterController.ASYNCListener {

	final b_2 userCenter;

	h(b_2 parent) {
		userCenter = parent;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(com.umeng.socom.net.o.a_2 code) {
		// Any code other than SUCCESS shows a short toast with the login failure string, looked up
		// by name through userCenter.d.
		if (code == com.umeng.socom.net.o.a_2.SUCCESS) {
			userCenter.a();
		} else {
			Toast.makeText(
					userCenter.getContext(),
					com.umeng.socialize.common.a_2.a(userCenter.d, com.umeng.socialize.common.a_2.a_3.STRING,
							"umeng_socialize_text_login_fail"),
					Toast.LENGTH_SHORT).show();
		}
	}
}
