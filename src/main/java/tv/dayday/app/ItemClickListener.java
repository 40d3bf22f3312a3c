/*
 * Opens the tapped list show in a player activity. The click position is first converted to an
 * adapter index by removing header rows. LiveOnActivity is chosen when DateUtil.getCurrentValue
 * returns a non-null channel uid for the show's uids and periods, and LiveOffActivity otherwise. A
 * TV-type MediaItem is passed as "video".
 */
package tv.dayday.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.dayday.app.activity.LiveOffActivity;
import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.model.TvShow;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.model2.MediaItem.MediaType;
import tv.dayday.app.utils.DateUtil;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final ContentReBoFragment fragment;

	ItemClickListener(ContentReBoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adaptView, View view,
			int position, long id) {
		// 点击事件

		int location = position - fragment.listView.getHeaderViewsCount();
		// Header clicks give a negative location and are ignored. With the ReBo header, position 0
		// becomes -1 and position 1 becomes item 0. Without the header, position 0 is item 0.
		if (location >= 0) {
			
			
			TvShow item = (TvShow) fragment.adapter.getItem(location);
			
			Intent intent = null;
	 
	        String liveChannelUid = DateUtil.getCurrentValue(item.getChannelInfoUids(),item.getPeriods());
	        
	        if(liveChannelUid!=null)
	        {
	        	intent = new Intent();
	            intent.setClass(fragment.getActivity().getApplicationContext(), LiveOnActivity.class);
	        }
	        else
	        {
	        	intent = new Intent();
	            intent.setClass(fragment.getActivity().getApplicationContext(), LiveOffActivity.class);
	        }
	        Bundle bundle = new Bundle();
			MediaItem mi = new MediaItem();
			mi.setType(MediaType.TV.getValue());
			// The show id, not the channel, becomes the name; a channel uid travels only in the
			// label text.
			mi.setName(String.valueOf(item.getId()));
			mi.setSubtitle(item.getName());		
			Label lb = new Label();
			// For LiveOffActivity the label has no text set, only the selected flag.
			if(liveChannelUid!=null)
				lb.setText(liveChannelUid);
			// Selected mirrors the show's subscription status at click time.
			lb.setSelected(item.getIsSubscribed() == TvShow.SubscribeStatus.Subscribed.getValue());
			mi.setFlags(lb);
			bundle.putSerializable("video", mi);
			intent.putExtras(bundle);
			// Request code 100 makes the fragment's onActivityResult reload the list on return.
			fragment.startActivityForResult(intent, 100);
		}
	}
}
