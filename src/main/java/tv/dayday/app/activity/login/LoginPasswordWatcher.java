package tv.dayday.app.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ab.util.AbStrUtil;

import tv.dayday.app.R;

/**
 * Keeps the password field to numbers and letters and shows its clear button only while it holds
 * text.
 */
class LoginPasswordWatcher implements TextWatcher {

    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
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
        String password = activity.passwordEdit.getText().toString().trim();
        int length = password.length();
        if (length > 0) {
            activity.clearPwdButton.setVisibility(View.VISIBLE);

            // Each character that is not a number or letter is cut where it stands, so the valid
            // text around it stays; setText runs this watcher again, and then the check passes.
            if (!AbStrUtil.isNumberLetter(password)) {
                // 设置不能输入中文的EDITTEXT
                password = password.replaceAll("[^A-Za-z0-9]", "");
                activity.passwordEdit.setText(password);
                CharSequence text = activity.passwordEdit.getText().toString().trim();
                // The cursor is moved back to the end after setText.
                activity.passwordEdit.setSelection(text.length());

                activity.showToast(R.string.error_pwd_expr);
            }
            // Each edit queues its own 5000 ms hide; none of the earlier ones is removed.
            activity.clearPwdButton.postDelayed(new LoginPasswordHideRunnable(this), 5000);
        } else {
            activity.clearPwdButton.setVisibility(View.INVISIBLE);
        }
    }
}
