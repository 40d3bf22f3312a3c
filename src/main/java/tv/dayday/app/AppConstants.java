package tv.dayday.app;

public final class AppConstants {

	public static final class Permissions {
		/**
		 * 自定义权限
		 */
		public final static String jpushMessagePermission = "tv.dayday.app.permission.JPUSH_MESSAGE";
	}

}
