package com.umeng.socialize.view.abs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in service's user-centre view: a shell with the members the view.abs
 * files in src/main/java (h, l) use. Nothing in the app opens it.
 */
public class b_2 extends LinearLayout {

	/** The context the view was made with, for resource look-ups. */
	Context d;

	/** The row of each platform entry. */
	Map<com.umeng.socialize.bean.k, a_2> s = new HashMap<com.umeng.socialize.bean.k, a_2>();

	public b_2(Context context) {
		super(context);
		d = context;
	}

	/**
	 * Called after a successful sign-in; the shell has no account rows to refresh.
	 */
	void a() {
	}

	/**
	 * Enables or disables a row's control again after a request.
	 */
	static void access$2000(b_2 view, View control, boolean enabled) {
		control.setEnabled(enabled);
	}

	/**
	 * The views of one platform row.
	 */
	static class a_2 {
		/** The row's control. */
		View a;
		/** The platform icon. */
		ImageView c;
	}
}
