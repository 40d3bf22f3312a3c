/*
 * Runnable that hides the email clear button on the find-password screen; FindPwdEmailWatcher
 * posts it with a delay.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class HideEmailHintTask implements Runnable {
    final FindPwdEmailWatcher watcher;

    HideEmailHintTask(FindPwdEmailWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.clearEmailButton.setVisibility(View.INVISIBLE);
    }
}
