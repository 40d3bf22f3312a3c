/*
 * Click handler for the find-password screen that empties its email field by setting its text to
 * the empty string.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class ClearFindPwdInputListener implements View.OnClickListener {
    final FindPwdActivity activity;

    ClearFindPwdInputListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emailEdit.setText("");
    }
}
