/*
 * Ends the host activity when the download dialog closes. MainActivity is relaunched first unless
 * the current download file exists with state 1; in that case the activity only finishes.
 */
package tv.dayday.app.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;

import tv.dayday.app.MainActivity;

class DownloadDismissListener implements OnDismissListener {
    final DownloadDialogFragment fragment;

    DownloadDismissListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null download file also takes the relaunch path.
        if (fragment.business.getDownFile() == null || fragment.business.getDownFile().getState() != 1) {
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        } else {
            fragment.getActivity().finish();
        }
    }
}
