package com.umeng.socialize.bean;

/**
 * Stand-in for the sign-in service's platform entry in the user centre: a shell with the icon the
 * first commit's view.abs files read.
 */
public class k {

	/** Icon shown once the platform is bound. */
	public int f;
}
