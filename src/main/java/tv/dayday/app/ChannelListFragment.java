/*
 * Shows the channels of one channel id in a pull-to-refresh list and reloads them when asked. It
 * is built through newInstance with a channel id and must be hosted by MainActivity. The first
 * load is sent 200 ms after the view is created through DelayedRefreshHandler. Later loads come
 * from a pull-down through ListRefreshListener, or from returning from the player with request
 * code 100. Each load goes through ChannelResponseHandler, which refills the shared items list in
 * place and notifies the adapter.
 */
package tv.dayday.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.pullview.AbPullListView;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.activity.TTKTVFragment;
import tv.dayday.app.adapter.ImageListAdapter;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class ChannelListFragment extends TTKTVFragment {

	/**
	 * Shared with ChannelResponseHandler, which shows toasts and dismisses the progress dialog
	 * through it.
	 */
	DialogUtil dialogUtil;
	private MyApplication app;
	private String channelId;

	private MainActivity mainActivity = null;

	/**
	 * Read by ChannelResponseHandler to stop the refresh indicator and by the click listener to
	 * subtract header rows.
	 */
	AbPullListView listView = null;

	ImageListAdapter adapter = null;
	/**
	 * Is the same list the adapter displays, so it is only cleared and refilled, never replaced.
	 */
	List<ChannelInfo> items = null;

	/**
	 * Holds the first category's channels from the latest response only while they are being
	 * copied into items.
	 */
	List<ChannelInfo> refreshedItems = null;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public static ChannelListFragment newInstance(String channelId) {
		ChannelListFragment instance = new ChannelListFragment();
		instance.setChannelId(channelId);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast fails unless the fragment is attached to a MainActivity.
		mainActivity = (MainActivity) getActivity();
		dialogUtil = new DialogUtil(mainActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		app = (MyApplication) mainActivity.getApplication();
		View view = inflater.inflate(R.layout.push_list, null);
		listView = (AbPullListView) view.findViewById(R.id.mListView);
		// The list must exist before initAdapter, because the adapter keeps this reference.
		initItems();
		initAdapter();
		// Only pull-to-refresh is used, so load-more stays off and ListRefreshListener.onLoadMore
		// does nothing.
		listView.setPullLoadEnable(false);
		listView.setAbOnListViewListener(new ListRefreshListener(this));
		// The message content is ignored; the handler just calls loadChannels after the delay.
		new DelayedRefreshHandler(this).sendEmptyMessageDelayed(0, 200);
		return view;
	}

	private void initAdapter() {
		adapter = new ImageListAdapter(mainActivity, items,
				R.layout.content_pingdao_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ChannelListItemClickListener(this));
	}

	final void loadChannels() {
		// With no channel id there is nothing to fetch, so the refresh indicator is stopped at
		// once and no dialog is shown.
		if (TextUtils.isEmpty(channelId)) {
			listView.stopRefresh();
		} else {
			ChannelResponseHandler handler = new ChannelResponseHandler(this);
			dialogUtil.showProgressDialog();
			// The channel id is passed as the request target; the handler's onFinish dismisses the
			// progress dialog.
			CookieHttpUtil.get(mainActivity, channelId, handler);
		}
	}

	private void initItems() {
		items = new ArrayList<ChannelInfo>();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches the request code used by ChannelListItemClickListener, so coming back from the
		// player reloads the list.
		if (requestCode == 100) {
			loadChannels();
		}
	}
}
