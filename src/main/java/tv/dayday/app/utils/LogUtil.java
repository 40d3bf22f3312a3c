/*
 * Sends messages to the Android log under the single tag "dayday" at info, error, debug or warning
 * level.
 */
package tv.dayday.app.utils;

import android.util.Log;

/**
 * 日志信息打印辅助工具类
 */
public class LogUtil {

    static final String TAG = "dayday";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

}
