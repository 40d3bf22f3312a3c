package com.umeng.socialize.view.wigets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the sign-in service's action board, the panel view.abs.n slides up: a shell with
 * the members n uses.
 */
public class i extends LinearLayout {

	public i(Context context) {
		super(context);
	}

	/**
	 * Sets the board listener; the shell has no board items to report to it.
	 */
	public void a(b_2 l) {
	}

	/**
	 * The height the board takes when it is width pixels wide.
	 */
	public int e(int width) {
		measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return getMeasuredHeight();
	}
}
