/*
 * Delayed task that, when run, makes the registration name clear button invisible, keeping its
 * space in the layout.
 */
package tv.dayday.app.activity.login;

import android.view.View;

class RegisterNameHideRunnable implements Runnable {
    final RegisterNameWatcher watcher;

    RegisterNameHideRunnable(RegisterNameWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.clearNameButton.setVisibility(View.INVISIBLE);
    }
}
