/*
 * Opens LiveOnActivity for a tapped channel in SJBFragment1's list. The channel is packed into a
 * MediaItem of type PD and passed as the "video" extra.
 */
package tv.dayday.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;

class SJBFragment1ItemClickListener implements OnItemClickListener {
    final SJBFragment1 fragment;

    SJBFragment1ItemClickListener(SJBFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts header views and the adapter does not; with one header, list row 3 is
        // adapter item 2. A header row opens nothing.
        int realPosition = position - fragment.mAbPullListView.getHeaderViewsCount();
        if (realPosition < 0) {
            return;
        }
        ChannelInfo item = (ChannelInfo) fragment.myListViewAdapter.getItem(realPosition);


        Intent intent = new Intent();
        // The channel's uid, turned to text and trimmed, serves as both the item name and the
        // label text.
        String videoId = String.valueOf(item.getInfoUid()).trim();
        intent.setClass(fragment.getActivity().getApplicationContext(), LiveOnActivity.class);

        Bundle bundle = new Bundle();
        MediaItem video = new MediaItem();
        video.setType(MediaItem.MediaType.PD.getValue());
        video.setName(videoId);
        video.setSubtitle(item.getCnName());
        Label label = new Label();
        label.setText(videoId);
        video.setFlags(label);
        // The MediaItem travels in the Bundle as a Serializable under the key "video", which the
        // receiving activity must read back with the same key.
        bundle.putSerializable("video", video);
        intent.putExtras(bundle);
        // Started with request code 100, so any result comes back to this fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 100);
    }
}
