/*
 * After a successful login it updates the menu's user area and reloads categories with a full
 * content switch. onFinish stops the menu's pull spinner.
 */
package tv.dayday.app;

import org.json.JSONObject;

import tv.dayday.app.business.LoginBusiness;

class MainMenuLoginListener implements LoginBusiness.LoginListener {

	final MainMenuFragment f;

	MainMenuLoginListener(MainMenuFragment mainMenuFragment) {
		f = mainMenuFragment;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		f.updateUserInfo();
		f.loadCategories(true);
		
		
	}

	@Override
	public void onFailure(Throwable error) {
		// The error is not inspected; every failure shows the same fixed toast.
		f.dialogUtil.showToast("onFailure");

	}

	@Override
	public void onFinish() {
		f.pullListView.stopRefresh();
		
	}
}
