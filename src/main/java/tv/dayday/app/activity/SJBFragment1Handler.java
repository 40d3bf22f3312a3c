/*
 * Handler for which every message, whatever its content, makes SJBFragment1 request its list
 * content again.
 */
package tv.dayday.app.activity;

import android.os.Handler;
import android.os.Message;

class SJBFragment1Handler extends Handler {
    final SJBFragment1 fragment;

    SJBFragment1Handler(SJBFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.requestContent();
    }
}
