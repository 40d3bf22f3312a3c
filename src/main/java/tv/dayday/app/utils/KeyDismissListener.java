/*
 * Dismisses DialogUtil's progress dialog when the back key arrives while it is showing, then
 * returns false so the dialog still handles the key itself.
 */
package tv.dayday.app.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyDismissListener implements DialogInterface.OnKeyListener {

    final DialogUtil dialogUtil;
    KeyDismissListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && dialogUtil.progressDialog != null && dialogUtil.progressDialog.isShowing()){
            dialogUtil.progressDialog.dismiss();
        }
        return false;
    }

}
