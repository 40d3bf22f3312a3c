/*
 * Source-button click: shows the controller, then toggles the source popup, which extends the
 * timeout when it opens.
 */
package tv.dayday.app.widget;

import android.view.View;

class SourceClickListener implements View.OnClickListener {

	final PlayMediaController controller;

	SourceClickListener(PlayMediaController c) {
		this.controller = c;
	}

	public void onClick(View v) {
		this.controller.show();
		this.controller.onSourceClicked();
	}

}
