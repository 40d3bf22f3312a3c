package com.ab.task;

/**
 * Stand-in for the com.ab framework's AbTaskItem: one task, its callback.
 */
public class AbTaskItem {

	public AbTaskCallback callback;
}
