/*
 * Login listener with the same success path as the plain login callback: the session name is
 * written into the user-name field. Failures are reported through a DialogUtil it creates for the
 * activity itself, not through the activity's own dialogUtil.
 */
package tv.dayday.app.activity.login;

import org.json.JSONObject;

import tv.dayday.app.business.LoginBusiness;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.utils.DialogUtil;

class LoginCallbackWithDialog implements LoginBusiness.LoginListener {
    final LoginActivity activity;
    DialogUtil dialog;

    LoginCallbackWithDialog(LoginActivity activity) {
        this.activity = activity;
        // Built once per callback, so every failure reported by this listener goes through the
        // same DialogUtil.
        this.dialog = new DialogUtil(activity);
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
        dialog.showToast("onFailure");
    }

}
