/*
 * Pull-down on the menu either starts login, when there is no session, or reloads categories with
 * a content switch.
 */
package tv.dayday.app;

import com.ab.view.listener.AbOnListViewListener;

class MainMenuRefreshListener implements AbOnListViewListener {

	final MainMenuFragment f;

	MainMenuRefreshListener(MainMenuFragment mainMenuFragment) {
		f = mainMenuFragment;
	}

	@Override
	public void onRefresh() {
		if (f.app.session == null) {
			f.doLogin();
		}else{
			
			f.loadCategories(true);
		}
	}

	@Override
	public void onLoadMore() {

	}
}
