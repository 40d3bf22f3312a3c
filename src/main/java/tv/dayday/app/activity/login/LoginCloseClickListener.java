/*
 * Click handler that closes the login screen by finishing its activity; it keeps no state beyond
 * that activity.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
