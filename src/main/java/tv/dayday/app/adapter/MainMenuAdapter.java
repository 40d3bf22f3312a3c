/*
 * Binds the main menu's ChannelGroup list to rows that show only the group's name. A single
 * selectedIndex marks one row. Every getView call compares it with the row's position, after
 * correcting for the ListView's header count, and sets that row's background. Changing the
 * selection therefore only shows once the rows are bound again.
 */
package tv.dayday.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.model.ChannelGroup;

/**
 * 主菜单的Adapter: one row per channel group, the selected row on a dark background.
 */
public class MainMenuAdapter extends BaseAdapter {

	private List<ChannelGroup> groups;
	private LayoutInflater inflater;

	/**
	 * The selected row as a list position, header rows counted; -1 means nothing is selected.
	 */
	private int selectedIndex = -1;

	public MainMenuAdapter(Context context, List<ChannelGroup> groups) {
		// The list is kept by reference; changes show after notifyDataSetChanged.
		this.groups = groups;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Only stores the value; rows show it when they are next bound.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView nameView;
		if (view == null) {
			view = inflater.inflate(R.layout.main_menu_list_items, parent, false);
			// The tag holds the name TextView itself rather than a holder object, since that is
			// the only view the row binds.
			nameView = (TextView) view.findViewById(R.id.desktop_list_item_name);
			view.setTag(nameView);
		} else {
			nameView = (TextView) view.getTag();
		}

		nameView.setText(groups.get(position).getCnName());

		// selectedIndex counts the list's header rows and position does not. The colours are
		// those MainMenuItemClickListener gives the rows when the selection moves.
		int headerCount = parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
		// Example: with one header and selectedIndex 1, the row at position 0 is highlighted. A
		// selectedIndex of -1 never matches, because the left side is then negative.
		if (selectedIndex - headerCount == position) {
			view.setBackgroundResource(R.color.black_dark);
		} else {
			// A recycled row may have been the selected one, so unselected rows reset their
			// background too.
			view.setBackgroundResource(R.color.transparent);
		}
		return view;
	}
}
