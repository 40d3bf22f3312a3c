/*
 * Back-button click: shows the action bar for 3000 ms, then finishes its host activity.
 */
package tv.dayday.app.widget;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PlayMediaActionBar actionBar;

	BackClickListener(PlayMediaActionBar ab) {
		this.actionBar = ab;
	}

	public void onClick(View v) {
		actionBar.show(3000);
		actionBar.finishHost();
	}
}
