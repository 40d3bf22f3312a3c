/*
 * Sends requests through CookieHttpUtil the way the app does and checks what each reply code leads
 * to. A code can end in a toast with no callback data, JSON passed to the callback, an error, a
 * login screen, or a silent login followed by one repeat. For codes the service never sends, a
 * local HttpServer answers with the code named in the request path and records each request's
 * Cookie header. Each test gets a new server on a free port and a SettingActivity as context.
 */
package tv.dayday.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ab.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import tv.dayday.app.activity.SettingActivity;
import tv.dayday.app.activity.login.LoginActivity;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;
import tv.dayday.app.utils.CookieHttpUtil;

/** ProtocolResponseHandler's codes through CookieHttpUtil; a local server answers what the backend never does. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
	/**
	 * URLs with this prefix are posted; all others are sent as GET.
	 */
	static final String SERVICE = "https://api.service.example/live/";
	static final String LIVE = "http://api.liveapp.example/";

	/** What the app's callback is told. */
	static class Reply implements JsonAsyncHttpResponseHandler {
		JSONObject json;
		Throwable error;
		/**
		 * Counts onFinish calls, which goes past 1 when the request is repeated after a login.
		 */
		int finished;

		public void onSuccess(JSONObject json) { this.json = json; }
		public void onFailure(Throwable error) { this.error = error; }
		public void onFinish() { finished++; }
	}

	Activity activity;
	HttpServer server;
	/**
	 * Cookie header of each request the local server saw, in order; String.valueOf turns a missing
	 * header into "null".
	 */
	final List<String> cookies = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		// The shared client keeps the Cookie header of earlier tests' sessions.
		CookieHttpUtil.getClient().removeHeader("Cookie");
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Port 0 picks a free port; local reads it back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			cookies.add(String.valueOf(exchange.getRequestHeaders().get("Cookie")));
			// The path without its leading slash becomes the code. For example, /560 answers
			// {"code":560}.
			byte[] body = ("{\"code\":" + exchange.getRequestURI().getPath().substring(1) + "}").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
		// Cleared again, so a session taken here does not reach the next test.
		CookieHttpUtil.getClient().removeHeader("Cookie");
	}

	String local(int code) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + code;
	}

	static Reply call(Context context, String url, String... params) {
		Reply reply = send(context, url, params);
		Waits.until(url, () -> reply.finished > 0);
		return reply;
	}

	/** GET, or POST for the service host, as the app sends them. */
	static Reply send(Context context, String url, String... params) {
		Reply reply = new Reply();
		RequestParams requestParams = new RequestParams();
		// params are name, value pairs taken two at a time; an odd count would throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			requestParams.put(params[i], params[i + 1]);
		}
		if (url.startsWith(SERVICE)) {
			CookieHttpUtil.post(context, url, requestParams, reply);
		} else {
			CookieHttpUtil.get(context, url, requestParams, reply);
		}
		return reply;
	}

	/**
	 * A handled error code shows a toast and gives the callback neither JSON nor an error.
	 */
	void assertToast(String toast, Reply reply) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertNull(reply.json);
		assertNull(reply.error);
	}

	@Test
	public void errorCodesToastAndWrongPasswordOpensLogin() throws Exception {
		assertToast("用户名已注册，请重新选择用户名注册！！！",
				call(activity, SERVICE + "f/user/registerByClient", "username", "zhangsan", "password", "x"));
		assertToast("服务返回未知错误！！！", call(activity, SERVICE + "f/user/registerByClient"));
		assertToast("频道组不存在！！！", call(activity, LIVE + "live/f/channel/viewChannelGroupJson", "channelGroupUid", "999"));
		assertToast("频道不存在！！！", call(activity, LIVE + "kuaizhibo/f/channel/getChannelInfoJson", "channelInfoUid", "none"));
		assertToast("频道类别不存在！！！", call(activity, local(602)));
		assertToast("未知协议状态", call(activity, local(999)));
		int toasts = ShadowToast.shownToastCount();
		Reply noUpdate = call(activity, "http://api.tvapp.example/live/f/getAndroidVersion", "androidCode", "1");
		// The version check with androidCode 1 adds no toast and passes no JSON.
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertNull(noUpdate.json);
		// The apk download is not JSON, so the callback gets an error instead.
		assertNotNull("not JSON", call(activity, "http://api.tvapp.example/live/dynamic/in/android/TvApp.apk").error);

		assertToast("登陆失败请确认用户名和密码后重新登陆！！！",
				call(activity, SERVICE + "f/user/loginByClient", "username", "zhangsan", "password", "wrong"));
		// A wrong password sent from any other screen opens LoginActivity.
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		call(login, SERVICE + "f/user/loginByClient", "username", "zhangsan", "password", "wrong");
		// Sent from the login screen itself, the same reply opens nothing.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void followsSucceedUpToTheLimit() throws Exception {
		// A freshly registered user, so the session has no follows yet.
		call(activity, SERVICE + "f/user/registerByClient", "username", "follower_" + System.nanoTime(), "password", "pw");
		String add = SERVICE + "u/subscript/addSubscriptJson";
		for (int id = 1; id <= 12; id++) {
			call(activity, add, "tvShowId", "" + id);
		}
		// Following a programme that is already followed answers 611, which reaches the callback
		// as JSON.
		assertEquals(611, call(activity, add, "tvShowId", "1").json.getInt("code"));
		for (String uid : "5101 5102 5103 5201 5202 5203 5301 5302".split(" ")) {
			call(activity, add, "playItemUid", uid);
		}
		// After the twelve programmes and these eight play items, the next follow goes over the
		// limit and only a toast is shown.
		assertToast("达到订阅最大数！！！", call(activity, add, "playItemUid", "5401"));
	}

	@Test
	public void expiredSessionLogsInAndRepeatsOnce() throws Exception {
		// Sent before any login, so the handler logs in, shows a toast and repeats the request
		// once; the repeat's reply reaches the callback.
		Reply reply = send(activity, SERVICE + "u/subscript/deleteSubscriptJson", "tvShowId", "999");
		Waits.until("the repeated request", () -> reply.json != null);
		assertEquals(611, reply.json.getInt("code"));
		assertTrue(ShadowToast.showedToast("登陆成功"));

		// The local server answers 560 every time, so finished reaches 2: once for the request and
		// once for its repeat.
		Reply always = call(activity, local(560));
		Waits.until("the repeated request", () -> always.finished == 2);
		// The repeat's 560 logs in again (its progress dialog closes when done) but repeats nothing.
		Waits.until("the second login", () -> !ShadowDialog.getLatestDialog().isShowing());
		// Gives any further repeat time to reach the server before the requests are counted.
		Thread.sleep(300);
		assertEquals(2, cookies.size());
		// The repeat carries the session cookie that the login set.
		assertTrue(cookies.get(1), cookies.get(1).contains("SESSION="));
		assertNull(always.json);
	}

	@Test
	public void withoutNetworkTheRequestWaitsForContinue() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected WiFi network makes the network check fail.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		Reply reply = new Reply();
		CookieHttpUtil.get(activity, local(200), reply);
		// The request is not sent, but onFinish already ran once.
		assertEquals(1, reply.finished);
		assertTrue(cookies.isEmpty());
		// Pressing 继续 sends the request after all.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Waits.until("the request after 继续", () -> reply.json != null);
		assertEquals(1, cookies.size());
	}
}
