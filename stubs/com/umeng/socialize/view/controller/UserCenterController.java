package com.umeng.socialize.view.controller;

/**
 * Stand-in for the sign-in service's user-centre controller: a shell holding the listener type that
 * the view.abs files in src/main/java implement.
 */
public class UserCenterController {

	/**
	 * Told when an asynchronous user-centre request starts (a()) and ends with its result code.
	 */
	public interface ASYNCListener {
		void a();

		void a(com.umeng.socom.net.o.a_2 code);
	}
}
