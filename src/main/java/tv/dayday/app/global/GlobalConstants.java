package tv.dayday.app.global;

/**
 * Process-wide values set once at start.
 */
public class GlobalConstants {

	/**
	 * The device's UUID, set by MyApplication.onCreate and sent by the guest login.
	 */
	public static String deviceUuid;
}
