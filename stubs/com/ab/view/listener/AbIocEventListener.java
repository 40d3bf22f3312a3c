package com.ab.view.listener;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * Stand-in for the com.ab framework's AbIocEventListener: a listener that calls the handler's
 * method of the given name with the event's arguments, e.g. click("onSave") calls
 * handler.onSave(View).
 */
public class AbIocEventListener implements View.OnClickListener,
		View.OnLongClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener {

	private final Object handler;
	private String clickMethod;
	private String longClickMethod;
	private String itemClickMethod;
	private String itemLongClickMethod;
	private String selectMethod;
	private String noSelectMethod;

	public AbIocEventListener(Object handler) {
		this.handler = handler;
	}

	public AbIocEventListener click(String method) {
		clickMethod = method;
		return this;
	}

	public AbIocEventListener longClick(String method) {
		longClickMethod = method;
		return this;
	}

	public AbIocEventListener itemClick(String method) {
		itemClickMethod = method;
		return this;
	}

	public AbIocEventListener itemLongClick(String method) {
		itemLongClickMethod = method;
		return this;
	}

	public AbIocEventListener select(String method) {
		selectMethod = method;
		return this;
	}

	public AbIocEventListener noSelect(String method) {
		noSelectMethod = method;
		return this;
	}

	@Override
	public void onClick(View v) {
		invoke(clickMethod, v);
	}

	@Override
	public boolean onLongClick(View v) {
		return Boolean.TRUE.equals(invoke(longClickMethod, v));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		invoke(itemClickMethod, parent, view, position, id);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return Boolean.TRUE.equals(invoke(itemLongClickMethod, parent, view,
				position, id));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		invoke(selectMethod, parent, view, position, id);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		invoke(noSelectMethod, parent);
	}

	/**
	 * Calls the handler's method (declared in its class or a superclass) of this name that takes
	 * as many arguments as the event has; no name, or no such method, does nothing.
	 */
	private Object invoke(String name, Object... args) {
		if (name == null) {
			return null;
		}
		for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name)
						&& m.getParameterTypes().length == args.length) {
					try {
						m.setAccessible(true);
						return m.invoke(handler, args);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
		return null;
	}
}
