package com.ab.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the com.ab framework's AbAsyncThread: runs one task on a new thread.
 */
public class AbAsyncThread {

	/**
	 * 执行任务: callback.get() on a new thread, then callback.update() on the main thread.
	 */
	public void execute(AbTaskItem item) {
		new Thread(task(item)).start();
	}

	/**
	 * The work of one item: get() on the calling thread, then update() posted to the main thread.
	 */
	static Runnable task(final AbTaskItem item) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		return new Runnable() {
			@Override
			public void run() {
				item.callback.get();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						item.callback.update();
					}
				});
			}
		};
	}
}
