/*
 * Holds app-wide state for one process. onCreate starts the push and analytics libraries, stores a
 * device-derived UUID in GlobalConstants, then rebuilds the login session from the "app_share"
 * preferences. Other code reads and writes the public fields directly, and clearSession undoes
 * what restoreSession restored.
 */
package tv.dayday.app.global;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.tendcloud.tenddata.TCAgent;

import java.util.UUID;

import tv.dayday.app.model.User;

public class MyApplication extends Application {
	public User session = null;// 用户登录的session内容
	public String clientId = "1001";
	public String city = "南京";
	public boolean rememberMe = false;// 是否记住我的登录信息
	public boolean locked = false;
	public boolean active = true;

	@Override
	public void onCreate() {
		super.onCreate();
		// 设置Debug模式
		// 开启极光推送
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		// 初始化TalkingData基础方法
		TCAgent.LOG_ON = true;
		TCAgent.init(this);
		// Enable this to report uncaught exceptions
		TCAgent.setReportUncaughtExceptions(true);
		GlobalConstants.deviceUuid = generateDeviceUuid();
		restoreSession();
	}

	// 恢复登录用户信息
	private void restoreSession() {
		// 读取用户登录配置信息
		SharedPreferences sp = getSharedPreferences(
				"app_share", MODE_PRIVATE); // 存放数据
		String name = sp.getString("cookieName", null);
		String pwd = sp.getString("cookiePassword", null);
		boolean remember = sp.getBoolean("cookieRemember", false);

		// Without a stored name nothing changes: session stays null and rememberMe keeps its
		// default false, even if "cookieRemember" was saved.
		if (name != null) {
			session = new User();
			session.setName(name);
			session.setPassword(pwd);
			rememberMe = remember;
		}
	}

	// 清除存在sp里的登录信息 并且还原session的值
	public void clearSession() {
		// 配置保存用户信息配置文件
		SharedPreferences sp = getSharedPreferences(
				"app_share", MODE_PRIVATE); // 存放数据
		SharedPreferences.Editor editor = sp.edit();
		// clear() empties the whole "app_share" file, not just the three login keys, and commit()
		// writes synchronously before session is dropped.
		editor.clear();
		editor.commit();
		session = null;
	}

	// 基于当前设备的 deviceid 计算UUID
	private String generateDeviceUuid() {
		TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		// The "" + concatenation turns a null device id into the text "null" rather than throwing.
		String neededData = "" + (tm.getDeviceId());
		// Both halves come from the same 32-bit hash: with hash 1 the high word is 0x1 and the low
		// word is 0x100000000, so equal device ids always give equal UUIDs.
		return new UUID(neededData.hashCode(),
				((long) neededData.hashCode() << 32)).toString();
	}
}
