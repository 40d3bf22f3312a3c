/*
 * Delayed task that, when run, makes the registration password clear button invisible, keeping its
 * space in the layout.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class RegisterPasswordHideRunnable implements Runnable {
    final RegisterPasswordWatcher watcher;

    RegisterPasswordHideRunnable(RegisterPasswordWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.clearPwdButton.setVisibility(View.INVISIBLE);
    }
}
