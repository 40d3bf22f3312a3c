package com.ab.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the com.ab framework's AbDateUtil: date formatting with the app's patterns.
 */
public class AbDateUtil {

	/** 时:分 */
	public static final String dateFormatHM = "HH:mm";

	/** 月-日 时:分 */
	public static final String dateFormatMDHM = "MM-dd HH:mm";

	/**
	 * 按格式输出日期
	 */
	public static String getStringByFormat(Date date, String format) {
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * 按格式输出毫秒时间
	 */
	public static String getStringByFormat(long millis, String format) {
		return getStringByFormat(new Date(millis), format);
	}
}
