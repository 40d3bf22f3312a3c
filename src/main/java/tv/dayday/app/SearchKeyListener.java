/*
 * Starts a search when Enter is pressed in the search box. It hides the soft keyboard and, if the
 * box has text, sends the show or channel request chosen by typeView's integer tag. If the box is
 * empty it shows a toast asking for input and puts focus back on the box.
 */
package tv.dayday.app;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {
	final SearchFragment fragment;

	SearchKeyListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the down event is handled, so one Enter press does not search twice.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_ENTER) {
			((InputMethodManager) fragment.mainActivity.getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					fragment.mainActivity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			Editable searchText = fragment.searchEditText.getText();
			if (searchText != null
					&& !TextUtils.isEmpty(searchText.toString())) {
				// Tag 0 selects the show search and 1 the channel search; any other value sends
				// nothing but still returns true.
				switch ((Integer) fragment.typeView.getTag()) {
				case 0:
					fragment.searchPlayItems();
					break;
				case 1:
					fragment.searchChannelInfos();
					break;
				default:
					break;
				}
				// True consumes the key event; false lets the Enter key go on to other handlers.
				result = true;
			} else {
				fragment.dialogUtil.showToast("请输入检索内容");
				fragment.searchEditText.requestFocus();
				result = false;
			}
		}
		return result;
	}
}
