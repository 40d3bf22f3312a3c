/*
 * Handler for which every message, whatever its content, makes SJBFragment3 request its list
 * content again.
 */
package tv.dayday.app.activity;

import android.os.Handler;
import android.os.Message;

class SJBFragment3Handler extends Handler {
    final SJBFragment3 fragment;

    SJBFragment3Handler(SJBFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.requestContent();
    }
}
