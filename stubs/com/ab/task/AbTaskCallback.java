package com.ab.task;

/**
 * Stand-in for the com.ab framework's AbTaskCallback: get() runs off the main thread, update()
 * then runs on the main thread.
 */
public abstract class AbTaskCallback {

	/** 后台执行 */
	public abstract void get();

	/** 主线程中更新界面 */
	public abstract void update();
}
