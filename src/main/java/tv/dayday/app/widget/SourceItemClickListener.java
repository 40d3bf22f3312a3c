/*
 * Handles a pick in the source list. It stores the position as the current source, closes the
 * popup, updates the button text, then reports the index to the source change listener if one is
 * set.
 */
package tv.dayday.app.widget;

import android.view.View;
import android.widget.AdapterView;

class SourceItemClickListener implements AdapterView.OnItemClickListener {
	final PlayMediaController controller;

	SourceItemClickListener(PlayMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		controller.sourceIndex = pos;
		if (controller.sourcePopup != null) {
			controller.sourcePopup.dismiss();
		}
		controller.updateSourceText(controller.sourceIndex);
		if (controller.sourceChangeListener != null) {
			controller.sourceChangeListener.onSourceChanged(controller.sourceIndex);
		}

	}

}
