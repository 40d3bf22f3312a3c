/*
 * Handles the reply to ContentReBoFragment.refresh. onSuccess parses a TvShowList, replaces the
 * fragment's items and notifies the adapter. It then fills the header's left and right slots from
 * the first two ChannelInfo entries and binds each slot to PlayLeftClickListener or
 * PlayRightClickListener, which call openVideo. onFinish closes the progress dialog that refresh
 * opened and ends the pull refresh.
 */
package tv.dayday.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbDateUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import tv.dayday.app.business.GuanZhuBusiness;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.model.TvShow;
import tv.dayday.app.model.TvShowList;
import tv.dayday.app.utils.DateUtil;

class GuanZhuLoadHandler implements GuanZhuBusiness.GuanZhuHandler {

	final ContentReBoFragment fragment;

	GuanZhuLoadHandler(ContentReBoFragment guanZhuFragment) {
		fragment = guanZhuFragment;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		
		TvShowList tvshowlist = TvShowList.fromJson(json);
		List<TvShow> tvShows = tvshowlist.getTvShows();
		// Clearing comes before the size check, so a reply with no shows leaves the list empty
		// rather than showing stale rows.
		fragment.items.clear();

		if (tvShows.size() > 0) {
			// pendingItems is the same list as tvShows. It is copied into items and then cleared, so
			// it is always empty after a load.
			fragment.pendingItems = tvShows;
			if (fragment.pendingItems != null && fragment.pendingItems.size() > 0) {
				fragment.items.addAll(fragment.pendingItems);
				fragment.pendingItems.clear();
			}
		}
		
		fragment.adapter.notifyDataSetChanged();

		// A toast is shown whenever the list ends up empty after the reload.
		if (fragment.items == null || fragment.items.size() < 1) {
			fragment.dialogUtil.showToast("没有查到数据");
		}
		
		//更新“查看更多”
		List<ChannelInfo> channels = tvshowlist.getChannelInfos();
		
		
		ImageView playleft = (ImageView)fragment.headerView.findViewById(R.id.itemsLive_left);
		ImageView playright = (ImageView)fragment.headerView.findViewById(R.id.itemsLive_right);
		// Both slots are hidden first and then shown only for the channels present. If the
		// previous load had two channels and this one has one, the right slot stays hidden.
		playleft.setVisibility(View.GONE);
		playright.setVisibility(View.GONE);
		
		// A null or empty channel list goes to the else branch, which detaches the slot click
		// handlers.
		if(channels!=null&&channels.size()>0){
			int count = channels.size();
			
			ChannelInfo channel = channels.get(0);
			// The downloader is one shared instance, so its loading view is set to this slot's
			// progress bar just before each display call.
			fragment.imageDownloader.setLoadingView(fragment.headerView.findViewById(R.id.progressBarLeft));
			// The current show's image is preferred; an empty image URL falls back to the channel
			// icon.
			fragment.imageDownloader.display(fragment.leftIcon, TextUtils.isEmpty(channel.getCurrentShowImageUrl()) ? channel.getIconUrl() : channel.getCurrentShowImageUrl());
			TextView itemsTitle = (TextView)fragment.headerView.findViewById(R.id.itemsTitle_left);
			TextView itemsTvName = (TextView)fragment.headerView.findViewById(R.id.itemsTvName_left);
			TextView itemsTvTime = (TextView)fragment.headerView.findViewById(R.id.itemsTvTime_left);
			
			itemsTitle.setText(channel.getCnName());
			itemsTvName.setText(channel.getTvShowTitle());
			
			// Missing dates stay empty strings. A start time only gives "HH:mm-", and no dates at
			// all gives just "-". Times are formatted with AbDateUtil.dateFormatHM after
			// DateUtil.parseMillis.
			String sd = "";
			String ed = "";
			if(!TextUtils.isEmpty(channel.getTvShowStartDate())){
				long d = DateUtil.parseMillis(channel.getTvShowStartDate());
				sd = AbDateUtil.getStringByFormat(d, AbDateUtil.dateFormatHM);
			}
			if(!TextUtils.isEmpty(channel.getTvShowEndDate())){
				 long d = DateUtil.parseMillis(channel.getTvShowEndDate());
				 ed = AbDateUtil.getStringByFormat(d, AbDateUtil.dateFormatHM);
			}
			itemsTvTime.setText(sd+"-"+ed);
			
			// The click target is the title view's grandparent, the container that wraps the whole
			// slot.
			View plays = (View)itemsTitle.getParent().getParent();
			plays.setOnClickListener(new PlayLeftClickListener(this, channel));
			playleft.setVisibility(View.VISIBLE);
			
			// Only the first two channels are used; any further entries are ignored.
			if(count>1){
				ChannelInfo channel_ = channels.get(1);
				fragment.imageDownloader.setLoadingView(fragment.headerView.findViewById(R.id.progressBarRight));
				fragment.imageDownloader.display(fragment.rightIcon, TextUtils.isEmpty(channel_.getCurrentShowImageUrl()) ? channel_.getIconUrl() : channel_.getCurrentShowImageUrl());
				TextView itemsTitle_ = (TextView)fragment.headerView.findViewById(R.id.itemsTitle_right);
				TextView itemsTvName_ = (TextView)fragment.headerView.findViewById(R.id.itemsTvName_right);
				TextView itemsTvTime_ = (TextView)fragment.headerView.findViewById(R.id.itemsTvTime_right);
				
				itemsTitle_.setText(channel_.getCnName());
				itemsTvName_.setText(channel_.getTvShowTitle());
				
				String sd_ = "";
				String ed_ = "";
				if(!TextUtils.isEmpty(channel_.getTvShowStartDate())){
					long d_ = DateUtil.parseMillis(channel_.getTvShowStartDate());
					sd_ = AbDateUtil.getStringByFormat(d_, AbDateUtil.dateFormatHM);
				}
				if(!TextUtils.isEmpty(channel_.getTvShowEndDate())){
					 long d_ = DateUtil.parseMillis(channel_.getTvShowEndDate());
					 ed_ = AbDateUtil.getStringByFormat(d_, AbDateUtil.dateFormatHM);
				}
				itemsTvTime_.setText(sd_+"-"+ed_);
				View plays_ = (View)itemsTitle_.getParent().getParent();
				plays_.setOnClickListener(new PlayRightClickListener(this, channel_));
				playright.setVisibility(View.VISIBLE);
				
			}

		}else{
			fragment.dialogUtil.showToast("没有查到数据");
			TextView itemsTitle = (TextView)fragment.headerView.findViewById(R.id.itemsTitle_left);
			TextView itemsTitle_right = (TextView)fragment.headerView.findViewById(R.id.itemsTitle_right);
			View plays = (View)itemsTitle.getParent().getParent();
			// Both slot containers lose their listeners so that a channel from an earlier load
			// cannot be opened after its slot is hidden.
			plays.setOnClickListener(null);
			View plays_ = (View)itemsTitle_right.getParent().getParent();
			plays_.setOnClickListener(null);
			
		}

	}

	@Override
	public void onFailure(Throwable error) {
		// The error is not inspected; every failure shows the same fixed toast.
		fragment.dialogUtil.showToast("onFailure");
	}

	@Override
	public void onFinish() {
		fragment.dialogUtil.dismissProgressDialog();
		// The pull spinner is stopped here for both success and failure paths that reach onFinish.
		fragment.listView.stopRefresh();
	}
}
