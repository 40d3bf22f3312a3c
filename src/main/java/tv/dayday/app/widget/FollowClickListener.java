/*
 * Follow-button click: passes the click to the action bar's follow listener, then shows the player
 * controller.
 */
package tv.dayday.app.widget;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

	final PlayMediaActionBar actionBar;

	FollowClickListener(PlayMediaActionBar ab) {
		this.actionBar = ab;
	}

	public void onClick(View v) {
		this.actionBar.notifyGuanZhuClick();
		this.actionBar.controller.show();
	}
}
