/*
 * Binds a list of TvShow items to rows of a layout chosen by the caller. Each row shows a
 * thumbnail fetched through one shared image downloader, and a live badge when DateUtil.isInPeriod
 * accepts the show's periods. It also shows the title, presenter and subscriber count, plus a
 * follow button whose background follows the subscribed status. A follow listener set through
 * setGuanZhuListener is wired into rows as they are bound.
 */
package tv.dayday.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.bitmap.AbImageDownloader;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.model.TvShow;
import tv.dayday.app.utils.DateUtil;

/**
 * 描述：热播节目的Adapter.
 */
public class ContentReBoListViewAdapter extends BaseAdapter {

	/** 开启或者关闭调试. */
	private static final boolean DEBUG = true;

	/** 日志输出标志. */
	private static String TAG = "ImageListAdapter";

    /**
     * One downloader serves every row; getView points its loading view at the current row just
     * before each display call.
     */
    private AbImageDownloader imageDownloader = null;
	private Context context;
	/**
	 * The caller's list is kept by reference, so changes to it show after notifyDataSetChanged.
	 */
	private List<TvShow> items = null;
	private int layoutId;
	private LayoutInflater inflater = null;

	/** 关注按钮点击事件. */
	ContentReBoGuanZhuListener listener;

	public ContentReBoListViewAdapter(Context context, List<TvShow> items,
			int layoutId) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        //实例化图片下载器
        imageDownloader = new AbImageDownloader(this.context);
        //设置图片的宽
        imageDownloader.setWidth(100);
        //设置图片的高
        imageDownloader.setHeight(100);
        imageDownloader.setType(2);
        //设置加载失败时的图片
        imageDownloader.setErrorImage(R.drawable.image_error);
        //设置没有图片时的图片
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
		// Ids are positions, so an item's id changes when items before it are inserted or removed.
		return position;
	}

	/**
	 * Caches each row's child views in the row's tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	static class ContentReBoViewHolder {
		ImageView icon;// 图标
		ImageView liveView;// 直播
		TextView titleView;// 电视标题
		TextView subscriberCountView;// 订阅人数
		ImageView followButton;// 关注
		TextView performerView;// 表演人员
    }


	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ContentReBoViewHolder holder;
		if (view == null) {
			// Inflated against parent for its layout params but not attached, since the ListView
			// adds the row itself.
			view = inflater.inflate(layoutId, parent, false);

			holder = new ContentReBoViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.itemsIcon);
			holder.liveView = (ImageView) view.findViewById(R.id.itemsLive);
			holder.titleView = (TextView) view.findViewById(R.id.itemsTitle);
			holder.subscriberCountView = (TextView) view.findViewById(R.id.itemsDingYue);
			holder.followButton = (ImageView) view.findViewById(R.id.itemsNotice);
			holder.performerView = (TextView) view.findViewById(R.id.itemsYanYuan);
			view.setTag(holder);
		} else {
			holder = (ContentReBoViewHolder) view.getTag();
		}

		TvShow item = items.get(position);

        // The live badge uses GONE, so it frees its space when the show is not live.
        if (DateUtil.isInPeriod(item.getPeriods())) {
            holder.liveView.setVisibility(View.VISIBLE);
        } else {
            holder.liveView.setVisibility(View.GONE);
        }

		holder.titleView.setText(item.getName());

        // Both branches set a background, so a recycled row never keeps the previous show's follow
        // state.
        if (item.getIsSubscribed() == TvShow.SubscribeStatus.Subscribed.getValue()) {
			holder.followButton.setBackgroundResource(R.drawable.btn_follow_on);
		} else {
			holder.followButton.setBackgroundResource(R.drawable.btn_follow_off);
		}

		// The listener is read at bind time, so one set later reaches only rows bound after that.
		if (listener != null) {
			holder.followButton.setOnClickListener(
					new ContentReBoClickListener(this, holder, item));
		}

		holder.performerView.setText(item.getPresenter());

		// Example: a subscription count of 12 reads "+12人订阅".
		holder.subscriberCountView
				.setText("+" + item.getSubscriptionCount() + "人订阅");

		// The progress bar is looked up per row because the holder does not cache it, and it must
		// be set before display because the downloader is shared.
		imageDownloader.setLoadingView(view.findViewById(R.id.progressBar));
        imageDownloader.display(holder.icon, item.getImageUrl());

		return view;
	}

	public ContentReBoGuanZhuListener getGuanZhuListener() {
		return listener;
	}

	public void setGuanZhuListener(ContentReBoGuanZhuListener guanZhuListener) {
		this.listener = guanZhuListener;
	}

	/** TvShow 关注事件接口. */
	public interface ContentReBoGuanZhuListener {
		void onGuanZhuClick(View view, TvShow item);
	}
}
