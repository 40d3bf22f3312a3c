/*
 * Click listener that empties the user name field of the find-password screen.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener {
    final FindPwdActivity activity;

    ClearNameClickListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userNameEdit.setText("");

    }
}
