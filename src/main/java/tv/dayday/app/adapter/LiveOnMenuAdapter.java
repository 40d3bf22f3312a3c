/*
 * Binds LiveOnMenu entries to rows that show a program name, hour-minute start and end times and a
 * follow icon. The row matching selectedPosition is drawn red with its follow icon hidden; the
 * others are black with the icon visible. Tapping a row's icon goes to a LiveOnMenuClickListener
 * built with this adapter and that row's index, and the OnItemGuanZhuClickListener set here is
 * kept for that click path.
 */
package tv.dayday.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbDateUtil;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.activity.LiveOnMenuFragment;
import tv.dayday.app.utils.DateUtil;

/**
 * 直播菜单的Adapter.
 */
public class LiveOnMenuAdapter extends BaseAdapter {

    /**
     * 上下文.
     */
    private Context context = null;

	/**
	 * Held by reference; the adapter only reads it, through size and get.
	 */
	private List<LiveOnMenuFragment.LiveOnMenu> menus;

    /**
     * 加载布局.
     */
    private LayoutInflater inflater = null;

    /**
     * 被选中的Item位置.
     */
    private int selectedPosition = 0;

    /**
     * ListView头部数量.
     */
    int headerCount = 0;

    /**
     * 构造函数.
     *
     * @param context
     * @param menus
     */
    public LiveOnMenuAdapter(Context context, List<LiveOnMenuFragment.LiveOnMenu> menus) {
        this.context = context;
		this.menus = menus;
        this.inflater = LayoutInflater.from(this.context);
    }

    /** 订阅按钮点击事件. */
    OnItemGuanZhuClickListener listener;

    public OnItemGuanZhuClickListener getOnItemGuanZhuClickListener() {
        return listener;
    }

    public void setOnItemGuanZhuClickListener(
            OnItemGuanZhuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the value in the numbering getView compares against, with the list's header rows
     * counted in.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Takes a ListView position that counts header rows, or -1 for no selection; rows redraw only
     * after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LiveOnMenuViewHolder holder;
        if (view == null) {
            // The header count is refreshed only when a new row is inflated, and parent must be a
            // ListView or the cast throws.
            headerCount = ((ListView) parent).getHeaderViewsCount();
            holder = new LiveOnMenuViewHolder();
            // Inflated without a parent, so the row layout's root layout attributes are not turned
            // into LayoutParams.
            view = inflater.inflate(R.layout.live_on_menu_list_items, null);
            holder.guanZhuIcon = (ImageView) view
                    .findViewById(R.id.live_on_menu_items_guanzhu);
            holder.startTimeView = (TextView) view
                    .findViewById(R.id.live_on_menu_items_start);
            holder.endTimeView = (TextView) view
                    .findViewById(R.id.live_on_menu_items_end);
            holder.nameView = (TextView) view
                    .findViewById(R.id.live_on_menu_items_name);
            view.setTag(holder);
        } else {
            holder = (LiveOnMenuViewHolder) view.getTag();
        }

        // position is already an adapter index: the list's header rows are not counted in it.
        LiveOnMenuFragment.LiveOnMenu menu = menus.get(position);

		holder.nameView.setText(menu.getPlayName());

		// Both times come from the same period value; DateUtil returns -1 when a time is not
		// available.
		long startTime = DateUtil.getStartTime(menu.getPeriod());
		long endTime = DateUtil.getEndTime(menu.getPeriod());
		if (startTime != -1 ) {
			holder.startTimeView.setText(AbDateUtil.getStringByFormat(startTime, AbDateUtil.dateFormatHM));
		} else {
			holder.startTimeView.setText("");
		}

		// Example: a missing end time leaves just "~", so the row still shows the separator.
		if (endTime != -1 ) {
			holder.endTimeView.setText("~" + AbDateUtil.getStringByFormat(endTime, AbDateUtil.dateFormatHM));
		} else {
			holder.endTimeView.setText("~");
		}

		// 选中
        if (selectedPosition != -1
                && selectedPosition - headerCount == position) {
            // Example: with one header row and selectedPosition 3, only adapter row 2 gets this
            // red style; -1 leaves every row black.
            holder.nameView.setTextColor(context.getResources().getColor(
                    R.color.red_dark));
			// The selected row hides its follow icon but keeps its space, so the name column does
			// not shift.
			holder.guanZhuIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(
					R.color.black_dark));
			holder.guanZhuIcon.setVisibility(View.VISIBLE);
        }

		// 订阅
		if (menu.isGuanZhu()) {
			// The icon image follows isGuanZhu on every row, including the selected one where the
			// icon is hidden.
			holder.guanZhuIcon.setImageResource(R.drawable.btn_follow_top_channel_menu);
		} else {
			holder.guanZhuIcon.setImageResource(R.drawable.btn_unfollow_top_channel_menu);
		}

		// Passes the same index that was used to read menus.
		holder.guanZhuIcon
				.setOnClickListener(new LiveOnMenuClickListener(this, position));

        return view;
    }

    /**
     * A non-static inner holder, so each instance also keeps a reference to the adapter.
     */
    private class LiveOnMenuViewHolder {
        private TextView startTimeView;// 开始时间
        private TextView endTimeView;// 结束时间
        private TextView nameView;// 节目名称
        private ImageView guanZhuIcon;// 关注按钮
    }


    /**
     * 订阅按钮事件接口.
     */
    public interface OnItemGuanZhuClickListener {
        void onItemGuanZhuClick(int pos);
    }

}
