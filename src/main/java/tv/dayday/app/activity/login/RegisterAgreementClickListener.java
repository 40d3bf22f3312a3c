/*
 * Click handler that opens the agreement screen from registration. It puts a
 * TITLE_TRANSPARENT_FLAG extra of 0 on the intent, the same value the login screen passes when it
 * opens registration.
 */
package tv.dayday.app.activity.login;

import android.content.Intent;
import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterAgreementClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("TITLE_TRANSPARENT_FLAG", 0);
        activity.startActivity(intent);
    }
}
