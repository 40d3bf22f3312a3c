package com.umeng.socialize.common;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the sign-in service's resource helper: looks a resource of the app up by its name.
 */
public class a_2 {

	/**
	 * Resource types; the lower-case name is the type name Resources uses.
	 */
	public enum a_3 {
		STRING
	}

	/**
	 * The id of the resource named name of the given type in the app's package, or 0 if there is
	 * none.
	 */
	public static int a(Context context, a_3 type, String name) {
		return context.getResources().getIdentifier(name, type.name().toLowerCase(Locale.US),
				context.getPackageName());
	}
}
