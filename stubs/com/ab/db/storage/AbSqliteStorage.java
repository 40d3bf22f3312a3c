package com.ab.db.storage;

import android.content.Context;

/**
 * Stand-in for the com.ab framework's AbSqliteStorage: the app only takes the shared instance
 * (its DAOs open their own databases), so this holds the application context and nothing else.
 */
public class AbSqliteStorage {

	private static AbSqliteStorage instance;

	private final Context context;

	private AbSqliteStorage(Context context) {
		this.context = context;
	}

	public static synchronized AbSqliteStorage getInstance(Context context) {
		if (instance == null) {
			instance = new AbSqliteStorage(context.getApplicationContext());
		}
		return instance;
	}
}
