/*
 * Handles taps on the fragment's channel list by opening LiveOnActivity for the tapped channel. It
 * turns the list position into an adapter index and reads that ChannelInfo. It then builds a
 * MediaItem from the channel's uid and Chinese name and sends it in the intent's extras.
 */
package tv.dayday.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final SJBFragment3 fragment;

    VideoItemClickListener(SJBFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position counts the list view's header rows, so they are subtracted to get the adapter
        // index. A tap on a header row gives a negative index and opens nothing.
        int index = position - fragment.mAbPullListView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }
        // The adapter holds ChannelInfo objects, so the cast matches what ListResponseHandler put
        // into the list.
        ChannelInfo item = (ChannelInfo) fragment.myListViewAdapter.getItem(index);
        Intent in = new Intent();
        in.setClass(fragment.getActivity().getApplicationContext(), LiveOnActivity.class);
        Bundle extras = new Bundle();
        MediaItem mediaItem = new MediaItem();
        // The numeric uid becomes a string id. It is used both as the item's name and as its flag
        // label text.
        String videoId = String.valueOf(item.getInfoUid()).trim();
        // The item is marked with the PD media type.
        mediaItem.setType(MediaItem.MediaType.PD.getValue());
        mediaItem.setName(videoId);
        mediaItem.setSubtitle(item.getCnName());
        Label label = new Label();
        label.setText(videoId);
        mediaItem.setFlags(label);
        extras.putSerializable("video", mediaItem);
        in.putExtras(extras);
        // The screen starts for a result with request code 100, so the fragment's result handling
        // must check the same code.
        fragment.startActivityForResult(in, 100);
    }

}
