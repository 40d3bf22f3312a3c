/*
 * Watches the registration user-name field. It shows the field's clear button while there is text
 * and cuts every character outside A-Z, a-z and 0-9. Each change re-reads the whole field and
 * posts a RegisterNameHideRunnable that hides the button again after five seconds.
 */
package tv.dayday.app.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ab.util.AbStrUtil;

import tv.dayday.app.R;

class RegisterNameWatcher implements TextWatcher {
    final RegisterActivity activity;
    RegisterNameWatcher(RegisterActivity activity) {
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
        // Reads the field itself instead of s and trims it, so leading or trailing spaces do not
        // count toward the length or the character check.
        String name = activity.userNameEdit.getText().toString().trim();
        int length = name.length();
        if (length > 0) {
            activity.clearNameButton.setVisibility(View.VISIBLE);

            // Each character that is not a number or letter is dropped where it stands; setText
            // fires this watcher again, and then the check passes.
            if (!AbStrUtil.isNumberLetter(name)) {
                // 设置不能输入中文的EDITTEXT
                name = name.replaceAll("[^A-Za-z0-9]", "");
                activity.userNameEdit.setText(name);
                CharSequence text = activity.userNameEdit.getText().toString().trim();
                // Puts the cursor after the last kept character. Example: "ab#1" is rewritten to
                // "ab1", and the cursor lands at 3.
                activity.userNameEdit.setSelection(text.length());

                activity.dialogUtil.showMessageRes(R.string.error_name_expr);
            }
            // Every change posts a new hide task and none are removed, so the button goes
            // invisible five seconds after the earliest pending post.
            activity.clearNameButton.postDelayed(new RegisterNameHideRunnable(this), 5000);
        } else {
            // Empty or all-space text hides the button at once, without waiting for a posted task.
            activity.clearNameButton.setVisibility(View.INVISIBLE);
        }
    }
}
