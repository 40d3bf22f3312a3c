/*
 * Toggles the activity's sliding menu from a click: it returns to the content when a menu is
 * showing, otherwise it opens the secondary menu.
 */
package tv.dayday.app;

import android.view.View;

class MenuToggleListener implements View.OnClickListener {
	final MainActivity activity;

	MenuToggleListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		// The menu is shown only after this check, so a second click closes it again.
		if (activity.slidingMenu.isMenuShowing())
			activity.slidingMenu.showContent();
		else
			activity.slidingMenu.showSecondaryMenu();
	}
}
