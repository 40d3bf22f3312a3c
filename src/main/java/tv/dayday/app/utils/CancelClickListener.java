/*
 * Negative-button listener used by DialogUtil.showConfirmDialog that dismisses the clicked dialog
 * and does nothing else.
 */
package tv.dayday.app.utils;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final DialogUtil dialogUtil;

    CancelClickListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
