package com.umeng.socialize.view.abs;

/**
 * Stand-in for the sign-in service's platform row handler: a shell holding the user-centre view
 * that l reads.
 */
class k {

	/** The user-centre view the row belongs to. */
	b_2 d;
}
