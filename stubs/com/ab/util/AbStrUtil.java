package com.ab.util;

import java.util.regex.Pattern;

/**
 * Stand-in for the com.ab framework's AbStrUtil: the string checks used by the login screens.
 */
public class AbStrUtil {

	private static final Pattern NUMBER_LETTER = Pattern.compile("^[A-Za-z0-9]+$");
	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");
	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	/**
	 * 是否只含字母和数字 (an empty string is not)
	 */
	public static boolean isNumberLetter(String str) {
		return str != null && NUMBER_LETTER.matcher(str).matches();
	}

	/**
	 * 是否是邮箱地址
	 */
	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

	/**
	 * 是否含有中文字符
	 */
	public static boolean isContainChinese(String str) {
		return str != null && CHINESE.matcher(str).find();
	}

	/**
	 * 字符串长度: a Chinese character counts 2, any other character 1; null is 0.
	 */
	public static int strLength(String str) {
		if (str == null) {
			return 0;
		}
		int length = 0;
		for (int i = 0; i < str.length(); i++) {
			length += CHINESE.matcher(str.substring(i, i + 1)).matches() ? 2 : 1;
		}
		return length;
	}
}
