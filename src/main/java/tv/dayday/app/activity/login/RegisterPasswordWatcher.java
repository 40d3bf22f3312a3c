/*
 * Watches the registration password field. It shows the field's clear button while there is text
 * and cuts every character outside A-Z, a-z and 0-9. Each change re-reads the whole field and
 * posts a RegisterPasswordHideRunnable that hides the button again after five seconds.
 */
package tv.dayday.app.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ab.util.AbStrUtil;

import tv.dayday.app.R;

class RegisterPasswordWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPasswordWatcher(RegisterActivity activity) {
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
        // The field is read directly and trimmed, so surrounding spaces are ignored by both the
        // length test and the character check.
        String password = activity.passwordEdit.getText().toString().trim();
        int length = password.length();
        if (length > 0) {
            activity.clearPwdButton.setVisibility(View.VISIBLE);

            // Drops each character that is not a number or letter where it stands; setText
            // triggers this watcher again, and then the check passes.
            if (!AbStrUtil.isNumberLetter(password)) {
                // 设置不能输入中文的EDITTEXT
                password = password.replaceAll("[^A-Za-z0-9]", "");
                activity.passwordEdit.setText(password);
                CharSequence text = activity.passwordEdit.getText().toString().trim();
                // Moves the cursor to the end of the cleaned text. Example: "pw!9" becomes "pw9",
                // and the cursor is placed at 3.
                activity.passwordEdit.setSelection(text.length());

                activity.dialogUtil.showMessageRes(R.string.error_name_expr);
            }
            // A hide task is posted on every change and earlier ones stay queued, so the earliest
            // one due hides the button five seconds after it was posted.
            activity.clearPwdButton.postDelayed(new RegisterPasswordHideRunnable(this), 5000);
        } else {
            // Empty or all-space input hides the button immediately.
            activity.clearPwdButton.setVisibility(View.INVISIBLE);
        }
    }
}
