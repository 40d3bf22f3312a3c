/*
 * Keeps the search screen in step with the text box: the clear button appears when the box has
 * text. When the box becomes empty, the shown show results are cleared and the view goes back to
 * the search list.
 */
package tv.dayday.app;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final SearchFragment fragment;

	SearchTextWatcher(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s != null && !TextUtils.isEmpty(s.toString())) {
			fragment.clearButton.setVisibility(View.VISIBLE);
		} else {
			// Only tvResults is emptied and the adapter is not notified; channelResults keeps its
			// rows while its list is hidden.
			fragment.tvResults.clear();
			fragment.setListVisibility(View.VISIBLE, View.GONE, View.GONE);
			// Invisible rather than gone, so the button still takes up its space in the layout.
			fragment.clearButton.setVisibility(View.INVISIBLE);
		}
	}
}
