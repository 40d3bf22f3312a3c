package com.ab.global;

/**
 * Stand-in for the com.ab framework's AbAppData: app-wide flags.
 */
public class AbAppData {

	/** 调试模式 */
	public static boolean DEBUG = false;

	/** 性能监视器是否已打开 */
	public static boolean mMonitorOpened = false;
}
