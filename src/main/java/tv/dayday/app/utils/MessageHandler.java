/*
 * Runs DialogUtil's queued UI work on the handler's thread, keyed by msg.what. Code 0 shows the
 * "Msg" string from the bundle as a toast, 1 shows the progress dialog with the current
 * loadingMessage, and 2 hides it. Codes 3, 4 and 5 remove the activity's managed dialogs 1, 2 and
 * 3, and other codes are ignored.
 */
package tv.dayday.app.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    final DialogUtil dialogUtil;

    MessageHandler(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Bundle b = msg.getData();
                String message = b.getString("Msg");
                dialogUtil.showToast(message);
                break;
            case 1:
                dialogUtil.showProgressDialogWithMessage(dialogUtil.loadingMessage);
                break;
            case 2:
                dialogUtil.dismissProgressDialog();
                break;
            case 3:
                dialogUtil.activity.removeDialog(1);
                break;
            case 4:
                dialogUtil.activity.removeDialog(2);
                break;
            case 5:
                dialogUtil.activity.removeDialog(3);
                break;
            default:
                break;
        }
    }

}
