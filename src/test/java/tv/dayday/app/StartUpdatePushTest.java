/*
 * Runs the app's start, push-opening and update flows under Robolectric against a backend that
 * answers over HTTP on background threads, so the tests wait with Waits.until. The tests share the
 * application and its session, the static HTTP client's cookie header, and the system property
 * that holds the offered version code. tearDown resets the last two after each test.
 */
package tv.dayday.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.activity.SettingActivity;
import tv.dayday.app.activity.SplashActivity;
import tv.dayday.app.global.GlobalConstants;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.utils.CookieHttpUtil;

/** The start (saved session, device UUID), the version check and update, and a push. */
@RunWith(RobolectricTestRunner.class)
public class StartUpdatePushTest {

	final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
	/**
	 * Set by every versionCheck call so that the update test can reach the splash screen's update
	 * business.
	 */
	SplashActivity splash;

	@After
	public void tearDown() {
		// Both the property and the cookie header outlive a test, so leaving them set would change
		// what the next test's server calls see.
		System.clearProperty("stubserver.androidCode");
		CookieHttpUtil.getClient().removeHeader("Cookie");
	}

	@Test
	public void savedSessionIsRestoredAndLogsInWhenTheServerAsks() throws Exception {
		// Starts without a cookie, so any session the request uses must come from the login.
		CookieHttpUtil.getClient().removeHeader("Cookie");
		app.getSharedPreferences("app_share", Context.MODE_PRIVATE).edit().putString("cookieName", "zhangsan")
				.putString("cookiePassword", "123456").putBoolean("cookieRemember", true).commit();
		// Runs the start again so the application reads the preferences just written.
		app.onCreate();
		assertEquals("zhangsan", app.session.getName());
		assertEquals("123456", app.session.getPassword());
		assertTrue(app.rememberMe);

		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ProtocolTest.Reply reply = ProtocolTest.send(activity, "http://api.liveapp.example/live/u/subscript/listSubscriptsJson");
		// The uid only appears after the login that the request triggered, so it is checked after
		// the reply.
		Waits.until("the list after the login", () -> reply.json != null);
		assertEquals("u-1001", app.session.getUid());
	}

	/**
	 * Starts MainActivity with the push payload under the extra key the app reads. Returns the
	 * next activity it started, or null when it started none.
	 */
	static Intent opened(String extra) {
		Intent push = new Intent().putExtra("cn.jpush.android.EXTRA", extra);
		return shadowOf(Robolectric.buildActivity(MainActivity.class, push).setup().get()).getNextStartedActivity();
	}

	@Test
	public void pushOpensLiveOnAndGuestLoginBindsTheAlias() throws Exception {
		assertNull("no saved name, no session", app.session);
		// Category 1 opens LiveOnActivity with a TV item named by tvShowId, whose Label text
		// carries the channel uid.
		Intent show = opened("{\"category\":\"1\",\"channelInfoUid\":\"1004\",\"tvShowId\":\"3\"}");
		assertEquals(LiveOnActivity.class.getName(), show.getComponent().getClassName());
		MediaItem item = (MediaItem) show.getSerializableExtra("video");
		assertEquals(MediaItem.MediaType.TV.getValue(), item.getType());
		assertEquals("3", item.getName());
		assertEquals("1004", ((Label) item.getFlags()).getText());
		// Advances the main looper's clock by a second so work the app posted with a delay gets to
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Waits.until("the alias bound after the guest login", () -> ShadowToast.showedToast("别名设置成功"));
		// A second login with the same device uuid must return the uid already in the session,
		// which shows the guest login used GlobalConstants.deviceUuid.
		ProtocolTest.Reply same = ProtocolTest.call(app, ProtocolTest.SERVICE + "f/user/loginByDeviceId",
				"deviceId", GlobalConstants.deviceUuid);
		assertEquals(app.session.getUid(), same.json.getString("userUid"));

		// Category 0 opens a channel item of type PD, named and labelled by channelInfoUid.
		item = (MediaItem) opened("{\"category\":\"0\",\"channelInfoUid\":\"1002\"}").getSerializableExtra("video");
		assertEquals(MediaItem.MediaType.PD.getValue(), item.getType());
		assertEquals("1002", item.getName());
		assertEquals("1002", ((Label) item.getFlags()).getText());
		assertNull(opened("{\"category\":\"2\",\"channelInfoUid\":\"1002\",\"tvShowId\":\"3\"}"));
		assertNull(opened("not json"));
	}

	AlertDialog versionCheck(String offered) {
		System.setProperty("stubserver.androidCode", offered);
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Lets delayed work from the splash screen run before polling for the update dialog by its
		// title.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Waits.until("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "版本更新".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String percent(Dialog download) {
		return ((TextView) download.findViewById(R.id.update_dialog_textView)).getText().toString();
	}

	@Test
	public void newerVersionPromptsNoOpensMainYesDownloadsTheUpdateWhoseSignatureIsRefused() throws Exception {
		versionCheck("2").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// External storage is not mounted here, so accepting leaves the download dialog at 0% and
		// shows the storage toast.
		versionCheck("3").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("0%", percent(ShadowDialog.getLatestDialog()));
		assertEquals("没找到存储卡", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		versionCheck("2").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Waits.until("the download", () -> ShadowToast.showedToast("下载完成"));
		Dialog download = ShadowDialog.getLatestDialog();
		assertEquals("100%", percent(download));
		// After the download, the test expects an 8192-byte file in the app's download directory,
		// a failed package check, no installer started and the dialog closed.
		assertEquals(8192, new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tv.dayday.app.apk").length());
		assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
		assertNull("no installer", shadowOf(app).getNextStartedActivity());
		assertFalse(download.isShowing());

		AlertDialog prompt = versionCheck("2");
		// Pointing the download at a missing file makes the request fail; the test then expects
		// the dialog closed and the app to go on to MainActivity.
		splash.getUpdateBusiness().getDownFile().setDownUrl("http://api.tvapp.example/live/dynamic/in/android/Gone.apk");
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Waits.until("the failed download", () -> ShadowToast.showedToast("下载失败"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
