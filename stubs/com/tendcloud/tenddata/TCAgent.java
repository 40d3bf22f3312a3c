package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for the TalkingData analytics agent. Nothing is collected or sent, so every call is a
 * no-op.
 */
public class TCAgent {

	public static boolean LOG_ON = false;

	public static void init(Context context) {
	}

	public static void setReportUncaughtExceptions(boolean report) {
	}
}
