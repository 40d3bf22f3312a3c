/*
 * Keeps the given list itself, not a copy, so getCount and getView always reflect its current
 * contents.
 */
package tv.dayday.app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.dayday.app.R;

/**
 * Feeds ChatItem rows to a ListView, using one of two row layouts chosen by isIncoming.
 */
public class ChatMessageAdapter extends BaseAdapter {
	private Context context = null;
	private List<ChatItem> items = null;
	private LayoutInflater inflater = null;
	/**
	 * Type 0 for incoming rows and 1 for outgoing ones; getViewTypeCount returns 2, so the
	 * ListView recycles a row only into a position of the same type.
	 */
	private int typeFrom = 0;
	private int typeTo = 1;

	public ChatMessageAdapter(Context context, List<ChatItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across inserts.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (items.get(position).isIncoming()) {
			return typeFrom;
		} else {
			return typeTo;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// Thanks to the view types, a recycled view already has the right layout, so only the
		// holder's fields are refilled. Both layouts must contain tv_username, tv_content and
		// iv_user_image.
		if (view == null) {
			holder = new ViewHolder();
			if (items.get(position).isIncoming()) {
				view = inflater.inflate(R.layout.chat_from_item, null);
			} else {
				view = inflater.inflate(R.layout.chat_to_item, null);
			}
			holder.userNameView = (TextView) view
					.findViewById(R.id.tv_username);
			holder.contentView = (TextView) view.findViewById(R.id.tv_content);
			holder.avatarView = (ImageView) view.findViewById(R.id.iv_user_image);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.userNameView.setText(items.get(position).getUserName());
		holder.contentView.setText(items.get(position).getContent());
		// The avatar comes from imageRes; an unset value is 0.
		holder.avatarView.setImageResource(items.get(position).getImageRes());
		return view;
	}

	private class ViewHolder {
		private TextView userNameView;
		private TextView contentView;
		private ImageView avatarView;
	}

}
