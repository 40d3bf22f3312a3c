package com.umeng.socialize.exception;

/**
 * Stand-in for the sign-in service's error, passed to a listener when a sign-in fails.
 */
public class SocializeException extends Exception {

	private static final long serialVersionUID = 1L;

	public SocializeException(String message) {
		super(message);
	}
}
