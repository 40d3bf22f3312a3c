/*
 * Negative-button listener used by DialogUtil.showConfirmViewDialog that dismisses the clicked
 * dialog and does nothing else.
 */
package tv.dayday.app.utils;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final DialogUtil dialogUtil;

    DismissClickListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
