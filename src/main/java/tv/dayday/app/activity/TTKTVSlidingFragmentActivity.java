/*
 * Routes every setContentView overload through one path that puts the given view inside a single
 * SlidingMenu. That path also adds the SlidingMenu to the window the first time it runs.
 * getSlidingMenu creates the menu lazily. Menu setup such as setBehindContentView therefore works
 * on the same instance whether it runs before or after setContentView.
 */
package tv.dayday.app.activity;

import android.view.View;
import android.view.ViewGroup;

import com.ab.view.slidingmenu.SlidingMenu;

/**
 * Base of the screens with side menus. The activity's content is a SlidingMenu: the view given
 * to setContentView becomes its content, setBehindContentView its left menu, and
 * getSlidingMenu().setSecondaryMenu(...) its right menu. The SlidingMenu enters the window on the
 * first setContentView, so window features (e.g. FEATURE_CUSTOM_TITLE) can still be requested
 * after onCreate and before it.
 */
public class TTKTVSlidingFragmentActivity extends TTKTVFragmentActivity {

	private SlidingMenu slidingMenu;

	public SlidingMenu getSlidingMenu() {
		// Created on first use, so later calls return the same menu that the content and both side
		// menus were set on.
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
		}
		return slidingMenu;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent ignores the layout root's own layout params, so the next
		// overload supplies MATCH_PARENT both ways.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		getSlidingMenu().setContent(view, params);
		// Only the first call adds the SlidingMenu to the window. Later calls just replace its
		// content, so requesting a window feature after that point fails.
		if (slidingMenu.getParent() == null) {
			super.setContentView(slidingMenu, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * 设置左侧菜单的布局
	 */
	public void setBehindContentView(int layoutResID) {
		getSlidingMenu().setMenu(layoutResID);
	}
}
