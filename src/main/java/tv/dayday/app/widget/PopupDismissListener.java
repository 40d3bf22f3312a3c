/*
 * Runs when the source popup closes. It clears popupShowing so the next source click opens it
 * again, and it re-shows the controller.
 */
package tv.dayday.app.widget;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final PlayMediaController controller;

	PopupDismissListener(PlayMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onDismiss() {
		this.controller.popupShowing = false;
		this.controller.show();
	}
}
