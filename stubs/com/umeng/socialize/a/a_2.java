package com.umeng.socialize.a;

/**
 * Stand-in for the sign-in service's error, passed to a listener when a sign-in fails.
 */
public class a_2 extends Exception {

	private static final long serialVersionUID = 1L;

	public a_2(String message) {
		super(message);
	}
}
