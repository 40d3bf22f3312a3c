/*
 * Applies a choice from the type popup: it copies the row's index tag and label onto typeView,
 * empties the search box and closes the popup.
 */
package tv.dayday.app;

import android.view.View;
import android.widget.TextView;

class TypeMenuClickListener implements android.view.View.OnClickListener {

	private final TextView view;
	final SearchFragment fragment;

	TypeMenuClickListener(SearchFragment searchFragment, TextView textview) {
		fragment = searchFragment;
		view = textview;
	}

	@Override
	public void onClick(View v) {
		fragment.typeView.setTag(view.getTag());
		fragment.typeView.setText(view.getText());
		// Emptying the box runs SearchTextWatcher, which brings back the search list and hides the
		// clear button.
		fragment.searchEditText.setText("");
		fragment.typePopup.dismiss();
	}
}
