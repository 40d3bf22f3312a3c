/*
 * Logs a user in by device id, by saved username and password, or by a Sina Weibo or QQ token,
 * posting to the matching server endpoint through CookieHttpUtil. Every path ends in doLogin,
 * which may show a progress dialog and hands the reply to LoginResponseCallback. That callback
 * updates app.session, notifies the LoginListener, binds the push alias and may run a pending
 * LoginCallback. Social logins first run Umeng OAuth, and its listener calls loginByWeibo or
 * loginByQQ on success. The Context must be an Activity, because the constructor casts it.
 */
package tv.dayday.app.business;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.ab.http.RequestParams;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import tv.dayday.app.global.GlobalConstants;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.User;
import tv.dayday.app.protocol.ProtocolResponseHandler;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class LoginBusiness {

	Context context;

	LoginListener listener;

	ProtocolResponseHandler.LoginCallback loginCallback;
	MyApplication app;

	DialogUtil dialog;
	/**
	 * When false, doLogin skips showing the progress dialog and LoginResponseCallback skips
	 * dismissing it, so the two stay paired.
	 */
	boolean showDialog = true;

	/**
	 * Created without a Looper argument, so it is bound to the thread that constructs this object;
	 * JPushTagCallback posts its toast here.
	 */
	Handler mainHandler = new Handler();

	public boolean getShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	public LoginBusiness(Context context) {
		this(context, null);
	}
	
	public LoginBusiness(Context context, LoginListener listener) {
		this.context = context;
		this.listener = listener;
		// Any Context other than an Activity makes this cast throw ClassCastException. The
		// application is needed to read and replace the shared session.
		this.app = (MyApplication) ((Activity) context).getApplication();

		dialog = new DialogUtil((Activity) context);
	}

	public LoginBusiness(Context context, LoginListener listener, ProtocolResponseHandler.LoginCallback loginCallback) {
		this(context, listener);
		this.loginCallback = loginCallback;
	}

	public interface LoginListener {
		public void onSuccess(JSONObject json) throws Exception;

		public void onFailure(Throwable error);

		public void onFinish();
	}

	/**
	 * Falls back to a device-id login when there is no session or when the stored name or password
	 * is empty; otherwise it logs in again with the stored credentials.
	 */
	public void autoLogin() {
		if (app.session == null || TextUtils.isEmpty(app.session.getName()) || TextUtils.isEmpty(app.session.getPassword())) {
			loginByDeviceId();
		} else {
			loginByUsername(app.session.getName(), app.session.getPassword());
		}
	}

	public void loginByDeviceId() {
		RequestParams params = new RequestParams();
		params.put("deviceId", GlobalConstants.deviceUuid);
		// Every login path sends osType "2".
		params.put("osType", "2");
		doLogin("https://api.service.example/live/f/user/loginByDeviceId", params, User.LoginType.you_ke);
	}

	public void loginByUsername(String username, String password) {
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("password", password);
		params.put("osType", "2");
		doLogin("https://api.service.example/live/f/user/loginByClient", params, User.LoginType.user_name);
	}

	private void loginByWeibo(String weiboToken) {
		RequestParams params = new RequestParams();
		params.put("weiboToken", weiboToken);
		// Sends an empty string when there is no session uid, so the field is always present.
		params.put("userUid", getUserUid());
		params.put("osType", "2");
		doLogin("https://api.service.example/live/f/user/loginByWeibo", params, User.LoginType.sina_weibo);
	}

	private void loginByQQ(String qqToken) {
		RequestParams params = new RequestParams();
		params.put("qqToken", qqToken);
		params.put("userUid", getUserUid());
		params.put("osType", "2");
		doLogin("https://api.service.example/live/f/user/loginByQQ", params, User.LoginType.qq);
	}

	private void doLogin(String url, RequestParams params, User.LoginType loginType) {
		if(showDialog) {
			dialog.showProgressDialog();
		}
		
		LoginResponseCallback callback = new LoginResponseCallback(this, loginType);
		CookieHttpUtil.post(context, url, params, callback);
	}

	void bindJPushAlias(User user) {
		JPushInterface.init(context);
		Set<String> tagSet = new HashSet<String>();
		tagSet.add("tag");
		// Hyphens in the uid become underscores before it is used as the alias; for example,
		// "ab-12" becomes "ab_12".
		String tagAlias = user.getUid().replaceAll("-", "_");
		JPushInterface.setAliasAndTags(context, tagAlias, tagSet, new JPushTagCallback(this));

		String registration_id = JPushInterface.getRegistrationID(context);
		Toast.makeText(context, registration_id, Toast.LENGTH_SHORT).show();
	}

	private UMSocialService shareService;

	public void goSinaWeiBo() {
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		shareService.doOauthVerify(context, SHARE_MEDIA.SINA, new SocialAuthListener());// 新浪微博
	}

	public void goQQ() {
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		shareService.doOauthVerify(context, SHARE_MEDIA.QZONE, new SocialAuthListener());// QQ
	}

	private class SocialAuthListener implements SocializeListeners.UMAuthListener {

		@Override
		public void onStart(SHARE_MEDIA platform) {
			// Platforms other than SINA and QZONE leave msg null, so no toast is shown; the other
			// callbacks below follow the same rule.
			String msg = null;
			if (platform == SHARE_MEDIA.SINA) {
				msg = "正在使用新浪微博登陆";
			} else if (platform == SHARE_MEDIA.QZONE) {
				msg = "正在使用qq登陆";
			}

			if (!TextUtils.isEmpty(msg)) {
				dialog.showToast(msg);
			}
		}

		@Override
		public void onComplete(Bundle bundle, SHARE_MEDIA platform) {
			// A login counts as complete only when expires_in is non-empty, and that value is what
			// gets passed on as the Weibo or QQ token.
			String expires_in = bundle.getString("expires_in");

			if (!TextUtils.isEmpty(expires_in)) {
				String msg = null;
				if (platform == SHARE_MEDIA.SINA) {
					msg = "新浪微博登陆成功";
					loginByWeibo(expires_in);
				} else if (platform == SHARE_MEDIA.QZONE) {
					msg = "qq登陆成功";
					loginByQQ(expires_in);
				}

				if (!TextUtils.isEmpty(msg)) {
					dialog.showToast(msg);
				}
			}
		}

		@Override
		public void onError(SocializeException e, SHARE_MEDIA platform) {
			String msg = null;
			if (platform == SHARE_MEDIA.SINA) {
				msg = "新浪微博登陆失败";
			} else if (platform == SHARE_MEDIA.QZONE) {
				msg = "qq登陆失败";
			}

			if (!TextUtils.isEmpty(msg)) {
				dialog.showToast(msg);
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			String msg = null;
			if (platform == SHARE_MEDIA.SINA) {
				msg = "取消新浪微博登陆";
			} else if (platform == SHARE_MEDIA.QZONE) {
				msg = "取消qq登陆";
			}

			if (!TextUtils.isEmpty(msg)) {
				dialog.showToast(msg);
			}
		}
	}

	/**
	 * Returns the session uid, or an empty string when there is no session or the session has no
	 * uid.
	 */
	private String getUserUid() {
		User user = app.session;
		if (user != null && user.getUid() != null) {
			return user.getUid();
		}

		return "";
	}

}
