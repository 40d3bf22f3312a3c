/*
 * Subclass of android.os.Handler tied to the Looper of the thread that builds it, so each refresh
 * runs on that thread, and a delayed message delays the refresh by the same time.
 */
package tv.dayday.app;

import android.os.Handler;
import android.os.Message;

/**
 * Every message triggers one refresh, whatever its content. It is used for the delayed first load.
 */
class ContentReBoRefreshHandler extends Handler {

	final ContentReBoFragment fragment;

	ContentReBoRefreshHandler(ContentReBoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.refresh();
	}
}
