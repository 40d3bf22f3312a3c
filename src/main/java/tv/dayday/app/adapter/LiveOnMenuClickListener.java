/*
 * Click handler made for one row of the schedule list. It carries only the row's position, and
 * that position is fixed when the row is bound.
 */
package tv.dayday.app.adapter;

import android.view.View;

/**
 * Follow icon of a schedule row: hands the row's position to the adapter's
 * OnItemGuanZhuClickListener, if one is set.
 */
class LiveOnMenuClickListener implements View.OnClickListener {

	final LiveOnMenuAdapter adapter;
	/**
	 * The position at bind time. It is handed on unchanged, so it counts no header rows.
	 */
	private final int position;

	LiveOnMenuClickListener(LiveOnMenuAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The adapter sets this listener on every row, with or without a registered listener.
		if (adapter.listener != null) {
			adapter.listener.onItemGuanZhuClick(position);
		}
	}
}
