package tv.dayday.app.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ab.util.AbStrUtil;

import tv.dayday.app.R;

/**
 * Keeps the name field to numbers and letters and shows its clear button only while it holds text.
 */
class LoginNameWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginNameWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = activity.userNameEdit.getText().toString().trim();
        int length = name.length();
        if (length > 0) {
            activity.clearNameButton.setVisibility(View.VISIBLE);

            // Each character that is not a number or letter is dropped where it stands, so the
            // valid text around it stays; setText fires this watcher again, and then it passes.
            if (!AbStrUtil.isNumberLetter(name)) {
                // 设置不能输入中文的EDITTEXT
                name = name.replaceAll("[^A-Za-z0-9]", "");
                activity.userNameEdit.setText(name);
                CharSequence text = activity.userNameEdit.getText().toString().trim();
                // setText moves the cursor, so it is put back at the end.
                activity.userNameEdit.setSelection(text.length());

                activity.showToast(R.string.error_name_expr);
            }
            // Every change posts another hide after 5000 ms; earlier posts stay queued.
            activity.clearNameButton.postDelayed(new LoginNameHideRunnable(this), 5000);
        } else {
            activity.clearNameButton.setVisibility(View.INVISIBLE);
        }
    }
}
