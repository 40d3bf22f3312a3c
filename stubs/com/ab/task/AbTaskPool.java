package com.ab.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the com.ab framework's AbTaskPool: one shared pool of worker threads.
 */
public class AbTaskPool {

	private static AbTaskPool instance;

	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static synchronized AbTaskPool getInstance() {
		if (instance == null) {
			instance = new AbTaskPool();
		}
		return instance;
	}

	/**
	 * 执行任务: callback.get() on a pool thread, then callback.update() on the main thread.
	 */
	public void execute(AbTaskItem item) {
		executor.execute(AbAsyncThread.task(item));
	}
}
