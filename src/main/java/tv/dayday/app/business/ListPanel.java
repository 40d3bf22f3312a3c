/*
 * Holds a list of ChatItem entries and shows them in a ListView through a ChatMessageAdapter. Call
 * init before addItem or refresh, because init creates both the list and the adapter. Added items
 * appear only after refresh, which notifies the adapter and scrolls to the last entry. The base
 * panel has no input control, so setActionListener ignores its argument and getInput returns an
 * empty string. SearchListPanel supplies both.
 */
package tv.dayday.app.business;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.chat.ChatItem;
import tv.dayday.app.chat.ChatMessageAdapter;

/**
 * 消息列表
 * 
 */
public class ListPanel {

	protected Context context = null;
	protected ListView listView = null;
	private List<ChatItem> items = null;
	private ChatMessageAdapter adapter = null;

	private String text = "";

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param listView
	 *            listView
	 */
	public ListPanel(Context context, ListView listView) {
		// Both are required, because createAdapter and refresh use them without checks.
		if (context == null || listView == null) {
			throw new RuntimeException("context 或者  listView 参数为空！");
		}

		this.context = context;
		this.listView = listView;
	}

	/**
	 * 获取文本内容
	 * 
	 * @return 文本内容
	 */
	public String getText() {
		return text;
	}

	/**
	 * 设置文本内容
	 * 
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 获取上下文
	 * 
	 * @return 上下文
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * 初始化
	 */
	public void init() {
		items = new ArrayList<ChatItem>();
		createAdapter();
	}

	/**
	 * 添加项目
	 * 
	 * @param item
	 *            项目
	 */
	public void addItem(ChatItem item) {
		// Null items are dropped silently, so the adapter never receives a null entry.
		if (item == null) {
			return;
		}

		this.items.add(item);
	}

	/**
	 * 创建适配器
	 */
	protected void createAdapter() {
		adapter = new ChatMessageAdapter(context, items);
		listView.setAdapter(adapter);
	}

	/**
	 * 刷新列表
	 * 
	 * @param isLocal
	 *            是否是本地操作引起的刷新操作
	 */
	public void refresh(boolean isLocal) {
		adapter.notifyDataSetChanged();
		// Scrolls to the newest item; with an empty list this passes -1. The isLocal flag is not
		// used here.
		listView.setSelection(items.size() - 1);
	}

	/**
	 * 设置事件处理器
	 * 
	 * @param listener
	 *            事件监听器
	 */
	public void setActionListener(View.OnClickListener listener) {
	}

	/**
	 * 获取用户填写的项目内容（典型地，用户输入存在于输入框中）
	 * 
	 * @return 内容文本
	 */
	public String getInput() {
		return "";
	}

}
