package tv.dayday.app;

import android.view.View;

/**
 * Click listener whose onClick takes no action.
 */
class MainMenuClickListener implements View.OnClickListener {

	final MainMenuFragment f;

	MainMenuClickListener(MainMenuFragment mainMenuFragment) {
		f = mainMenuFragment;
	}

	@Override
	public void onClick(View v) {
	}
}
