/*
 * Holds the Context given at construction for the login screen's stored-user access.
 */
package tv.dayday.app.dao;

import android.content.Context;

/**
 * Data access for the login screen's stored users; it keeps the context it works in.
 */
public class UserDao {
	private Context context;

	public UserDao(Context context) {
		this.context = context;
	}
}
