package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the push service's JPushInterface. There is no push server here: init gives the
 * device a registration id for this process, and binding an alias and tags always succeeds,
 * reported to the callback from a background thread as the service does.
 */
public class JPushInterface {

	private static final String TAG = "JPushInterface";

	private static boolean debugMode;
	private static String registrationId;

	public static void setDebugMode(boolean on) {
		debugMode = on;
	}

	public static synchronized void init(Context context) {
		if (registrationId == null) {
			registrationId = UUID.randomUUID().toString().replace("-", "");
		}
	}

	/**
	 * The id given by init, or "" before init.
	 */
	public static synchronized String getRegistrationID(Context context) {
		return registrationId == null ? "" : registrationId;
	}

	/**
	 * In this stub, setAliasAndTags always reports code 0 without contacting a server, unlike the
	 * JPush SDK, which can report nonzero failure codes.
	 */
	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		if (debugMode) {
			Log.d(TAG, "alias " + alias + ", tags " + tags);
		}
		new Thread() {
			@Override
			public void run() {
				callback.gotResult(0, alias, tags);
			}
		}.start();
	}
}
