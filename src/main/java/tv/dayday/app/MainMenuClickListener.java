package tv.dayday.app;

import android.content.Intent;
import android.view.View;

import tv.dayday.app.activity.login.LoginActivity;

/**
 * Opens the login screen from the menu's user area.
 */
class MainMenuClickListener implements View.OnClickListener {

	final MainMenuFragment f;

	MainMenuClickListener(MainMenuFragment mainMenuFragment) {
		f = mainMenuFragment;
	}

	@Override
	public void onClick(View v) {
		f.activity.startActivity(new Intent(f.activity, LoginActivity.class));
	}
}
