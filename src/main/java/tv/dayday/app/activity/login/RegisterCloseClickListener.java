/*
 * Click handler that closes the registration screen by finishing its activity, with no check of
 * what has been typed.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class RegisterCloseClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCloseClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
