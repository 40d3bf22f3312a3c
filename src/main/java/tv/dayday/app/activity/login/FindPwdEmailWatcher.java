package tv.dayday.app.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ab.util.AbStrUtil;

import tv.dayday.app.R;

/**
 * Watches the email field. It shows the clear button while text is present, drops the Chinese
 * characters when isContainChinese is true, and hides the button after five seconds.
 */
class FindPwdEmailWatcher implements TextWatcher {
    final FindPwdActivity activity;

    FindPwdEmailWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String email  = activity.emailEdit.getText().toString().trim();
        int length = email.length();
        if (length > 0)
        {
            activity.clearEmailButton.setVisibility(View.VISIBLE);
            if(AbStrUtil.isContainChinese(email))
            {
                // Only the Chinese characters are removed, wherever they stand. setText fires this
                // watcher again, and isContainChinese is then false.
                String filtered = email.replaceAll("[\u4e00-\u9fa5]", "");
                activity.emailEdit.setText(filtered);
                String text = activity.emailEdit.getText().toString().trim();
                activity.emailEdit.setSelection(text.length());
                activity.showToast(R.string.error_email_expr2);
            }
            // Each change posts another hide task, and earlier ones stay queued. The first one to
            // expire hides the button.
            activity.clearEmailButton.postDelayed(new HideEmailHintTask(this), 5000L);
        }
        else
        {
            activity.clearEmailButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
