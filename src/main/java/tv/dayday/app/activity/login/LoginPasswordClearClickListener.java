/*
 * Click handler that empties the login screen's password field by setting its text to the empty
 * string.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class LoginPasswordClearClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginPasswordClearClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordEdit.setText("");
    }
}
