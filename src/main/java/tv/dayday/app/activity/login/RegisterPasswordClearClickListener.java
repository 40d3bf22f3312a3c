/*
 * Click handler that empties the registration password field by setting its text to the empty
 * string; attached watchers are notified.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class RegisterPasswordClearClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterPasswordClearClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordEdit.setText("");
    }
}
