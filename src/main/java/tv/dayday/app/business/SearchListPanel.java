/*
 * Extends ListPanel with a Button and an EditText. The button receives the action listener and the
 * input is read from the text box. A local refresh clears the box and hides the soft keyboard
 * before the base refresh updates the list.
 */
package tv.dayday.app.business;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

/**
 * 列表页板
 */
public class SearchListPanel
		extends ListPanel {
	/**
	 * 按钮
	 */
	private Button button = null;
	/**
	 * 文本框
	 */
	private EditText editText = null;

	/**
	 * 构造函数
	 */
	public SearchListPanel(Context context, ListView listView, Button button, EditText editText) {
		super(context, listView);

		// Both views are required, because setActionListener and getInput use them without null
		// checks.
		if (button == null || editText == null) {
			throw new RuntimeException(this.getClass().getName() + " 实例参数为空！");
		}

		this.button = button;
		this.editText = editText;
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void refresh(boolean isLocal) {
		// Only a refresh caused by local input clears the text and hides the keyboard; other
		// refreshes leave whatever the user is typing.
		if (isLocal && editText != null) {
			editText.setText("");

			InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		super.refresh(isLocal);
	}

	@Override
	public void setActionListener(View.OnClickListener listener) {
		button.setOnClickListener(listener);
	}

	@Override
	public String getInput() {
		return editText.getText().toString();
	}

}
