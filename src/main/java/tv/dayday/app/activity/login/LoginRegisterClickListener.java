/*
 * Click handler that opens the registration screen from the login screen, putting a
 * TITLE_TRANSPARENT_FLAG extra of 0 on the intent for the started activity to read.
 */
package tv.dayday.app.activity.login;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("TITLE_TRANSPARENT_FLAG", 0);
        activity.startActivity(intent);
    }
}
