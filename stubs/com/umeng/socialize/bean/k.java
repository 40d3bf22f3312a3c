package com.umeng.socialize.bean;

/**
 * Stand-in for the sign-in service's platform entry in the user centre: a shell with the icon the
 * view.abs files in src/main/java read.
 */
public class k {

	/** Icon shown once the platform is bound. */
	public int f;
}
