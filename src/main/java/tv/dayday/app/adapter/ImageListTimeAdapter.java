/*
 * Extends the channel row with a time range for the show the channel airs now. The base class
 * binds the picture, channel name and show title. This class then formats the start and end
 * epoch-millisecond texts and writes them to the itemsTvTime view of the same row.
 */
package tv.dayday.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbDateUtil;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.utils.DateUtil;

/**
 * 描述：频道搜索结果的Adapter: an ImageListAdapter row plus the start and end time of the show
 * the channel airs now.
 */
public class ImageListTimeAdapter extends ImageListAdapter {

	public ImageListTimeAdapter(Context context, List<ChannelInfo> items,
			int layoutId) {
		super(context, items, layoutId);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates or reuses the row and binds the base fields, so itemsTvTime must exist in the
		// layout passed to the constructor.
		view = super.getView(position, view, parent);
		// The base getItem returns the list element itself, so the cast always holds.
		ChannelInfo item = (ChannelInfo) getItem(position);

		// A missing time stays empty, so a show with only an end time reads like "-21:30".
		String start = "";
		String end = "";
		if (!TextUtils.isEmpty(item.getTvShowStartDate())) {
			// Both date texts hold epoch millis (see ChannelInfo), which DateUtil turns into a
			// time for AbDateUtil.dateFormatHM.
			start = AbDateUtil.getStringByFormat(DateUtil.parseMillis(item.getTvShowStartDate()),
					AbDateUtil.dateFormatHM);
		}
		if (!TextUtils.isEmpty(item.getTvShowEndDate())) {
			end = AbDateUtil.getStringByFormat(DateUtil.parseMillis(item.getTvShowEndDate()),
					AbDateUtil.dateFormatHM);
		}
		((TextView) view.findViewById(R.id.itemsTvTime)).setText(start + "-" + end);
		return view;
	}
}
