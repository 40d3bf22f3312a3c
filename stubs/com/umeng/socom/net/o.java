package com.umeng.socom.net;

/**
 * Stand-in for the sign-in service's network response: a shell holding its result codes.
 */
public class o {

	/**
	 * Result code of a request.
	 */
	public enum a_2 {
		SUCCESS,
		FAIL
	}
}
