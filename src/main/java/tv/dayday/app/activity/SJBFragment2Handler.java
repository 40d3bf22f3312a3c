/*
 * Handler for which every message, whatever its content, makes SJBFragment2 load its list content
 * again.
 */
package tv.dayday.app.activity;

import android.os.Handler;
import android.os.Message;

class SJBFragment2Handler extends Handler {
    final SJBFragment2 fragment;

    SJBFragment2Handler(SJBFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.requestContent();
    }
}
