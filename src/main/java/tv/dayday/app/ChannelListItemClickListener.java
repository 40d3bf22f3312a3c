/*
 * Opens the live player for a tapped row on the channel list page. It builds the same "video"
 * extra as the search page's channel listener. It starts LiveOnActivity for result code 100, and
 * ChannelListFragment reloads its channels when that result arrives.
 */
package tv.dayday.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;

class ChannelListItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelListFragment fragment;

	ChannelListItemClickListener(ChannelListFragment channelListFragment) {
		fragment = channelListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position,
			long id) {
		// Removes header rows from the list position so it matches the adapter index.
		int pos = position - fragment.listView.getHeaderViewsCount();
		ChannelInfo item = (ChannelInfo) fragment.adapter.getItem(pos);
		Intent intent = new Intent();
		String itemId = String.valueOf(item.getInfoUid()).trim();
		intent.setClass(fragment.getActivity().getApplicationContext(),
				LiveOnActivity.class);
		Bundle mbundle = new Bundle();
		MediaItem video = new MediaItem();
		video.setType(MediaItem.MediaType.PD.getValue());
		video.setName(itemId);
		video.setSubtitle(item.getCnName());
		Label label = new Label();
		label.setText(itemId);
		video.setFlags(label);
		mbundle.putSerializable("video", video);
		intent.putExtras(mbundle);
		// Code 100 is the value ChannelListFragment.onActivityResult checks before calling
		// loadChannels.
		fragment.startActivityForResult(intent, 100);
	}
}
