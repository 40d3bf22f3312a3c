/*
 * Click handler that empties the login screen's user-name field by setting its text to the empty
 * string.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class LoginNameClearClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginNameClearClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.userNameEdit.setText("");
    }
}
