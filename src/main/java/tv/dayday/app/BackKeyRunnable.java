/*
 * Runs a single simulated back-key press, which the search fragment launches on a background
 * thread when its cancel button is tapped.
 */
package tv.dayday.app;

import android.app.Instrumentation;
import android.view.KeyEvent;

class BackKeyRunnable implements Runnable {
	private final Instrumentation instrumentation;
	final SearchFragment fragment;

	BackKeyRunnable(SearchFragment searchFragment, Instrumentation instrumentation) {
		fragment = searchFragment;
		this.instrumentation = instrumentation;
	}

	@Override
	public void run() {
		// Sends both the down and the up event and waits until they are handled, so it must not
		// run on the main thread.
		instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
	}
}
