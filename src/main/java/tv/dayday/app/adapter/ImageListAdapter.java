/*
 * Binds a List of ChannelInfo to rows inflated from a layout given by the caller. getView reuses
 * row views through a holder kept in the view's tag. It then fills in the channel name and the
 * current show title, and has the shared downloader load one picture into the row's icon.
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

import com.ab.bitmap.AbImageDownloader;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.model.ChannelInfo;

/**
 * 描述：频道列表的Adapter: the channel's picture, its name and the show it airs now.
 */
public class ImageListAdapter extends BaseAdapter {

	/**
	 * One downloader serves every row.
	 */
	private AbImageDownloader imageDownloader = null;
	private List<ChannelInfo> items = null;
	private int layoutId;
	private LayoutInflater inflater = null;

	public ImageListAdapter(Context context, List<ChannelInfo> items,
			int layoutId) {
		// The list is kept by reference; changes show after notifyDataSetChanged.
		this.items = items;
		this.layoutId = layoutId;
		this.inflater = LayoutInflater.from(context);

		// Every picture is requested at 100 by 100. Failed loads show image_error, and an empty
		// url shows image_no.
		imageDownloader = new AbImageDownloader(context);
		imageDownloader.setWidth(100);
		imageDownloader.setHeight(100);
		imageDownloader.setType(2);
		imageDownloader.setErrorImage(R.drawable.image_error);
		imageDownloader.setNoImage(R.drawable.image_no);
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
		// The id is the position itself, so ids shift when items are added or removed before a
		// row.
		return position;
	}

	static class ImageListViewHolder {
		ImageView icon;// 图片
		TextView titleView;// 频道名称
		TextView tvNameView;// 正在播出的节目
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageListViewHolder holder;
		if (view == null) {
			// Inflated against the parent for its layout params, but not attached, because the
			// ListView adds the row itself.
			view = inflater.inflate(layoutId, parent, false);

			holder = new ImageListViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.itemsIcon);
			holder.titleView = (TextView) view.findViewById(R.id.itemsTitle);
			holder.tvNameView = (TextView) view.findViewById(R.id.itemsTvName);
			view.setTag(holder);
		} else {
			// A recycled view was inflated by the branch above, so its tag is always an
			// ImageListViewHolder.
			holder = (ImageListViewHolder) view.getTag();
		}

		ChannelInfo item = items.get(position);
		holder.titleView.setText(item.getCnName());
		holder.tvNameView.setText(item.getTvShowTitle());

		// As in the hot-programme header: the current show's image, else the channel icon. The
		// loading view is set right before display, so it names this row's progress bar.
		imageDownloader.setLoadingView(view.findViewById(R.id.progressBar));
		// Example: a channel whose JSON had no currentShowImageUrl reads it as "", so its iconUrl
		// is shown instead.
		imageDownloader.display(holder.icon,
				TextUtils.isEmpty(item.getCurrentShowImageUrl()) ? item.getIconUrl() : item.getCurrentShowImageUrl());
		return view;
	}
}
