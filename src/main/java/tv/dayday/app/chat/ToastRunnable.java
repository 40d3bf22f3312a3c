/*
 * Short toast for a connect error, posted by ConnectTask through the handler so it runs on that
 * thread rather than the background task's.
 */
package tv.dayday.app.chat;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final ChatManager.ConnectTask owner;
    private final String message;

    ToastRunnable(ChatManager.ConnectTask connectTask, String message) {
        this.owner = connectTask;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.chatManager.chatBusiness.getContext(), message,
                Toast.LENGTH_SHORT).show();
    }
}
