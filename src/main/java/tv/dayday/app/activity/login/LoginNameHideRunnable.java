/*
 * Delayed task that, when run, makes the login name clear button invisible; INVISIBLE keeps its
 * space in the layout.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class LoginNameHideRunnable implements Runnable {
    final LoginNameWatcher watcher;

    LoginNameHideRunnable(LoginNameWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.clearNameButton.setVisibility(View.INVISIBLE);
    }
}
