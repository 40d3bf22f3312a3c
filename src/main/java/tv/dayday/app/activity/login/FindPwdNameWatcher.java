package tv.dayday.app.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ab.util.AbStrUtil;

import tv.dayday.app.R;

/**
 * Watches the find-password name field. It shows the clear button while text is present, drops the
 * characters that are not numbers or letters when isNumberLetter rejects the name, and hides the
 * button after five seconds.
 */
class FindPwdNameWatcher implements TextWatcher {
    final FindPwdActivity activity;

    FindPwdNameWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String userName  = activity.userNameEdit.getText().toString().trim();
        int length = userName.length();
        if (length > 0)
        {
            activity.clearNameButton.setVisibility(View.VISIBLE);
            if(!AbStrUtil.isNumberLetter(userName))
            {
                // Only the rejected characters are removed, wherever they stand. setText fires this
                // watcher again, and isNumberLetter then passes or the field is empty.
                String filtered = userName.replaceAll("[^A-Za-z0-9]", "");
                activity.userNameEdit.setText(filtered);
                String text = activity.userNameEdit.getText().toString().trim();
                activity.userNameEdit.setSelection(text.length());
                activity.showToast(R.string.error_name_expr);
            }
            // Every change posts a new hide task and leaves earlier ones in place. The first one
            // to expire hides the button.
            activity.clearNameButton.postDelayed(new HideNameHintTask(this), 5000L);
        }
        else
        {
            activity.clearNameButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
