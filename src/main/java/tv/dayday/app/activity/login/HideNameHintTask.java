/*
 * Runnable that hides the name clear button on the find-password screen; FindPwdNameWatcher posts
 * it with a delay.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class HideNameHintTask implements Runnable {
    final FindPwdNameWatcher watcher;

    HideNameHintTask(FindPwdNameWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.clearNameButton.setVisibility(View.INVISIBLE);
    }
}
