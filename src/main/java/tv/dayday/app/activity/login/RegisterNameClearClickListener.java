/*
 * Click handler that empties the registration user-name field; setText notifies any TextWatcher on
 * that field of the change.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class RegisterNameClearClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterNameClearClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.userNameEdit.setText("");
    }
}
