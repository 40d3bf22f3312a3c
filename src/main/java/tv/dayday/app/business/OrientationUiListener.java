/*
 * Keeps the playback controls in step with the system bars while the player is in landscape.
 */
package tv.dayday.app.business;

import android.content.res.Configuration;
import android.view.View;

/**
 * 方向变化监听器
 * 
 * 
 */
class OrientationUiListener implements View.OnSystemUiVisibilityChangeListener {

	final PlayBusiness owner;

	OrientationUiListener(PlayBusiness playBusiness) {
		this.owner = playBusiness;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		// In portrait, or before the controller is bound, nothing happens.
		final boolean landscape = owner.mediaController != null && owner.mediaController.getOrientation() != Configuration.ORIENTATION_PORTRAIT;
		if (landscape) {
			// The bars being hidden hides the controls; any other visibility value shows them, and
			// each is applied only if not already in that state.
			if (visibility == PlayBusiness.HIDE_NAVIGATION) {
				if (owner.mediaController != null && owner.mediaController.isShowing()) {
					owner.mediaController.hide();
				}
			} else {
				if (owner.mediaController != null && !owner.mediaController.isShowing()) {
					owner.mediaController.show();
				}
			}
		}
	}
}
