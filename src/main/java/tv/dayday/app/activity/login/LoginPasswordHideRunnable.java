/*
 * Delayed task that, when run, makes the login password clear button invisible; INVISIBLE keeps
 * its space in the layout.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class LoginPasswordHideRunnable implements Runnable {
    final LoginPasswordWatcher watcher;

    LoginPasswordHideRunnable(LoginPasswordWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.clearPwdButton.setVisibility(View.INVISIBLE);
    }
}
