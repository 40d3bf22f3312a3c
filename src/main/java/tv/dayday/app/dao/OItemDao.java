/*
 * Holds the Context given at construction for the main screen's stored-item access.
 */
package tv.dayday.app.dao;

import android.content.Context;

/**
 * Data access for the main screen's stored items; it keeps the context it works in.
 */
public class OItemDao {
	private Context context;

	public OItemDao(Context context) {
		this.context = context;
	}
}
