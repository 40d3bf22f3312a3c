package com.umeng.socialize.bean;

/**
 * Stand-in for the sign-in service's platform list: the platforms the app signs in with.
 */
public enum SHARE_MEDIA {
	/** 新浪微博 */
	SINA,
	/** QQ */
	QZONE
}
