/*
 * Binds TvShow search results to rows showing the show name, its first channel name, a start-end
 * time range from its first period, and a follow icon that reflects the subscribed status. Rows
 * are recycled through a view holder kept in the row tag. A follow listener set through
 * setGuanZhuListener is attached to each row as it is bound.
 */
package tv.dayday.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbDateUtil;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.model.TvShow;
import tv.dayday.app.utils.DateUtil;

/**
 * 描述：搜索结果的Adapter.
 */
public class SearchTvResultListViewAdapter extends BaseAdapter {

	/** 开启或者关闭调试. */
	private static final boolean DEBUG = true;

	/** 日志输出标志. */
	private static String TAG = "ImageListAdapter";


	private Context context;
	/**
	 * The caller's list is kept by reference; changes show after notifyDataSetChanged.
	 */
	private List<TvShow> items = null;
	private int layoutId;
	private LayoutInflater inflater = null;

	/** 关注按钮点击事件. */
	ContentReBoGuanZhuListener listener;

	public SearchTvResultListViewAdapter(Context context, List<TvShow> items,
			int layoutId) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Ids are plain positions and shift when results are inserted or removed.
		return position;
	}

	static class SearchTvResultViewHolder {
		TextView titleView;// 电视标题
		TextView tvNameView;// 电视名称
		TextView timeView;// 时间
		ImageView followIcon;// 关注
    }


	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SearchTvResultViewHolder holder;
		if (view == null) {
			// Inflated with parent for layout params but not attached; the ListView adds the row
			// itself.
			view = inflater.inflate(layoutId, parent, false);

			holder = new SearchTvResultViewHolder();
			holder.titleView = (TextView) view.findViewById(R.id.itemsTitle);
			holder.tvNameView = (TextView) view.findViewById(R.id.itemsTvName);
			holder.timeView = (TextView) view.findViewById(R.id.itemsTvTime);
			holder.followIcon = (ImageView) view.findViewById(R.id.itemsNotice);
			view.setTag(holder);
		} else {
			holder = (SearchTvResultViewHolder) view.getTag();
		}

		TvShow item = items.get(position);

		holder.titleView.setText(item.getName());
		// Needs a non-empty channel name list: get(0) on an empty list throws
		// IndexOutOfBoundsException.
		holder.tvNameView.setText(item.getChannelInfoCnNames().get(0));

		// Both ends default to empty, so a show without a usable period shows just " - ".
		String start="";
		String end="";

		List<String> periods = item.getPeriods();
		if (periods != null && periods.size() > 0) {

			// Only the first period is shown; later periods are not read.
			String period = periods.get(0);

			if (!TextUtils.isEmpty(period)) {
				long startLong = DateUtil.getStartTime(period);
				// The start millis are turned into a string and passed through
				// DateUtil.parseMillis before being formatted with dateFormatMDHM.
				start = AbDateUtil.getStringByFormat(DateUtil.parseMillis("" + startLong),
						AbDateUtil.dateFormatMDHM);
			}

			if (!TextUtils.isEmpty(period)) {
				long endLong = DateUtil.getEndTime(period);
				end = AbDateUtil.getStringByFormat(DateUtil.parseMillis("" + endLong),
						AbDateUtil.dateFormatMDHM);
			}

		}

		holder.timeView.setText(start + " - " + end);

		// The same subscribed test as the hot list, but here it sets the icon image rather than
		// the background.
		if (item.getIsSubscribed() == TvShow.SubscribeStatus.Subscribed.getValue()) {
			holder.followIcon.setImageResource(R.drawable.btn_follow_top_channel_menu);
		} else {
			holder.followIcon.setImageResource(R.drawable.btn_unfollow_top_channel_menu);
		}

		// The listener is read at bind time, so one set later reaches only rows bound after that.
		if (listener != null) {
			holder.followIcon.setOnClickListener(
					new SearchTvResultClickListener(this, holder, item));
		}

		return view;
	}

	public ContentReBoGuanZhuListener getGuanZhuListener() {
		return listener;
	}

	public void setGuanZhuListener(ContentReBoGuanZhuListener guanZhuListener) {
		this.listener = guanZhuListener;
	}

	/** 关注事件接口. */
	public interface ContentReBoGuanZhuListener {
		/**
		 * A separate type from the listener of the same name in ContentReBoListViewAdapter, so one
		 * implementation does not fit both adapters.
		 */
		void onGuanZhuClick(View view, TvShow item);
	}
}
