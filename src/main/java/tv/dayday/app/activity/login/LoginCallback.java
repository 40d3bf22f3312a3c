/*
 * Login listener that, on success, copies the name held in the application session into the login
 * screen's user-name field. Failure shows a plain "onFailure" toast, and finish does nothing.
 */
package tv.dayday.app.activity.login;

import org.json.JSONObject;

import tv.dayday.app.business.LoginBusiness;
import tv.dayday.app.global.MyApplication;

class LoginCallback implements LoginBusiness.LoginListener {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws Exception {
        if (activity.userNameEdit != null) {
            MyApplication mApplication = (MyApplication) activity.getApplication();
            activity.userNameEdit.setText(mApplication.session.getName());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.dialogUtil.showToast("onFailure");
    }

}
