/*
 * Click handler whose only action is a fixed toast telling the user that the feature is not
 * supported yet.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class LoginUnsupportedClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginUnsupportedClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogUtil.showToast("功能暂不支持，敬请期待");
    }
}
