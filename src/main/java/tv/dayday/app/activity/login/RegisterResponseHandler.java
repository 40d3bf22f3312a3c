package tv.dayday.app.activity.login;

import org.json.JSONObject;

import tv.dayday.app.model.User;
import tv.dayday.app.model.UserAccount;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

/**
 * Turns a register response into the application session user.
 */
class RegisterResponseHandler implements JsonAsyncHttpResponseHandler {
    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) throws Exception {
        // The uid comes from the response. Name and password are read back from the fields as they
        // are when the reply arrives, trimmed as they were sent.
        UserAccount userAccount = UserAccount.fromJson(json);
        User user = new User();
        user.setUid(userAccount.getUserUid());
        user.setName(activity.userNameEdit.getText().toString().trim());
        user.setPassword(activity.passwordEdit.getText().toString().trim());
        user.setShowName(user.getName());
        // The new user replaces any existing session on the application.
        activity.myApplication.session = user;
        activity.dialogUtil.showMessage("注册成功");
    }

    @Override
    public void onFailure(Throwable error) {
        activity.dialogUtil.showMessage("onFailure");
    }

    @Override
    public void onFinish() {
        activity.dialogUtil.dismissProgressDialog();
    }
}
