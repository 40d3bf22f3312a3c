/*
 * Wraps an HTTP response handler around the app's JSON protocol. onSuccess parses the body, reads
 * its "code" and passes success codes on to the caller's JsonAsyncHttpResponseHandler; other codes
 * become toasts, an auto login or a jump to LoginActivity. Parse errors, callback exceptions and
 * transport failures all reach the caller's onFailure, and onFinish is forwarded unchanged.
 * retryCount belongs to each handler instance and limits automatic re-login when the session
 * expires.
 */
package tv.dayday.app.protocol;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ab.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import tv.dayday.app.activity.login.LoginActivity;
import tv.dayday.app.business.LoginBusiness;

/**
 * 协议返回代码处理类
 *
 */
public class ProtocolResponseHandler extends AsyncHttpResponseHandler {

	protected final String CODE_KEY = "code";

	// Success code
	protected static final int SUCCESS = 200;
	protected final int UNKNOWN_ERROR = 201;
	protected final int USER_EXISTS_ERROR = 551;
	protected final int SESSION_EXPIRED = 560;
	protected final int LOGIN_FAILED = 561;
	protected final int CHANNEL_GROUP_MISSING = 601;
	protected final int CHANNEL_CATEGORY_MISSING = 602;
	protected final int CHANNEL_MISSING = 603;
	protected final int SUBSCRIPTION_LIMIT = 610;
	protected final int SUCCESS_ALT = 611;
	protected final int NO_OP = 210;

	/**
	 * Counts auto logins since the last success response and is reset only in the success branch.
	 */
	private int retryCount = 0;
	private Context context;
	private JsonAsyncHttpResponseHandler callback;
	private LoginCallback loginCallback;

	public ProtocolResponseHandler(Context context,
			JsonAsyncHttpResponseHandler callback, LoginCallback loginCallback) {
		this.context = context;
		// save the callback for service's calling
		this.callback = callback;
		this.retryCount = 0;
		this.loginCallback = loginCallback;
	}

	@Override
	public void onSuccess(String content) {
		// A body that is not JSON, a body without "code", or a callback onSuccess that throws all
		// end in onFailure below.
		try {
			JSONObject jsonObject = new JSONObject(content);

			int code = jsonObject.getInt(CODE_KEY);

			// Only SUCCESS and SUCCESS_ALT reach the callback's onSuccess. Every other code, including
			// NO_OP, goes to handleError instead.
			switch (code) {
			// 存在返回值
			case SUCCESS:
			case SUCCESS_ALT:
				retryCount = 0;
				callback.onSuccess(jsonObject);
				break;
			default:
				// For error codes the callback's onSuccess and onFailure are not called from here;
				// only the toast or login side effect happens.
				handleError(code);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(e);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		callback.onFailure(error);
	}

	@Override
	public void onFinish() {
		callback.onFinish();
	}

	private void handleError(int errorCode) {
		switch (errorCode) {
		case SESSION_EXPIRED:
			// Allows two auto logins: the first and second 560 responses call autoLogin and raise
			// retryCount to 1, then 2. A third is ignored until a success code resets the count.
			if (retryCount < 2) {
				LoginBusiness loginService = new LoginBusiness(context, null,
						loginCallback);
				// 后台自动登录请求
				loginService.autoLogin();
				retryCount++;
			}
			break;
		case USER_EXISTS_ERROR:
			Toast.makeText(context, "用户名已注册，请重新选择用户名注册！！！", Toast.LENGTH_SHORT)
					.show();
			break;
		case UNKNOWN_ERROR:
			Toast.makeText(context, "服务返回未知错误！！！", Toast.LENGTH_SHORT).show();
			break;
		case LOGIN_FAILED:
			Toast.makeText(context, "登陆失败请确认用户名和密码后重新登陆！！！", Toast.LENGTH_SHORT)
					.show();
			// 跳转到登陆界面
			if (!(context instanceof LoginActivity)) {
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			}
			break;
		case CHANNEL_GROUP_MISSING:
			Toast.makeText(context, "频道组不存在！！！", Toast.LENGTH_SHORT).show();
			break;
		case CHANNEL_CATEGORY_MISSING:
			Toast.makeText(context, "频道类别不存在！！！", Toast.LENGTH_SHORT).show();
			break;
		case CHANNEL_MISSING:
			Toast.makeText(context, "频道不存在！！！", Toast.LENGTH_SHORT).show();
			break;
		case SUBSCRIPTION_LIMIT:
			Toast.makeText(context, "达到订阅最大数！！！", Toast.LENGTH_SHORT).show();
			break;
		// Consumed silently, with no toast.
		case NO_OP:
			break;
		default:
			Toast.makeText(context, "未知协议状态", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * Passed to LoginBusiness for auto login. It holds a JsonAsyncHttpResponseHandler exposed
	 * through getHandler, and subclasses supply execute.
	 */
	public abstract static class LoginCallback {
		JsonAsyncHttpResponseHandler handler;

		public LoginCallback(JsonAsyncHttpResponseHandler handler) {
			this.handler = handler;
		}

		public JsonAsyncHttpResponseHandler getHandler() {
			return handler;
		}

		public abstract void execute();
	}
}
