/*
 * Runs when the player controller hides. It notifies each registered hidden listener in
 * registration order, which is how PlayMediaActionBar hides itself. It hides the navigation bar
 * unless the orientation is portrait, and it dismisses the source popup if one was ever created.
 */
package tv.dayday.app.widget;

import android.content.res.Configuration;
import android.view.View;

import io.vov.vitamio.widget.MediaController;

import java.util.Iterator;

class ControllerHiddenListener implements MediaController.OnHiddenListener {

	final PlayMediaController controller;

	ControllerHiddenListener(PlayMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onHidden() {
		Iterator<PlayMediaController.OnPlayControllerHiddenListener> it = this.controller.hiddenListeners
				.iterator();
		while (it.hasNext()) {
			PlayMediaController.OnPlayControllerHiddenListener listener = it.next();
			listener.onControllerHidden(controller);
		}
		if (this.controller.orientation != Configuration.ORIENTATION_PORTRAIT) {
			this.controller
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}

		if (this.controller.sourcePopup != null) {

			this.controller.sourcePopup.dismiss();
		}
	}

}
