/*
 * Resets SearchFragment.typePopupShowing whenever the popup closes, by any path, so the next
 * toggle opens it again.
 */
package tv.dayday.app;

import android.widget.PopupWindow;

class TypePopupDismissListener implements PopupWindow.OnDismissListener {
	final SearchFragment fragment;

	TypePopupDismissListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public void onDismiss() {
		fragment.typePopupShowing = false;
	}
}
