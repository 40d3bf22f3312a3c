/*
 * Any message, whatever its content, starts login when there is no session and otherwise reloads
 * categories with a content switch.
 */
package tv.dayday.app;

import android.os.Handler;
import android.os.Message;

class MainMenuRefreshHandler extends Handler {

	final MainMenuFragment f;

	MainMenuRefreshHandler(MainMenuFragment mainMenuFragment) {
		f = mainMenuFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (f.app.session == null) {
			f.doLogin();
		}else{
			f.loadCategories(true);
		}
	}
}
