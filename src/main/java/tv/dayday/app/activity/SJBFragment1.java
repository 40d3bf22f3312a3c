/*
 * Pull-to-refresh list of ChannelInfo items loaded from one address given at creation.
 * onCreateView makes an empty list and binds it to ImageListAdapter and the pull list. It also
 * turns off load-more, sets the refresh and item-click listeners, and sends SJBFragment1Handler a
 * message 200 ms later. requestContent shows progress and sends a GET to currentUrl, with this
 * fragment passed to SJBFragment1ResponseHandler.
 */
package tv.dayday.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.pullview.AbPullListView;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.MainActivity;
import tv.dayday.app.R;
import tv.dayday.app.adapter.ImageListAdapter;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class SJBFragment1 extends TTKTVFragment {

    private MyApplication application;
    /**
     * Set only by getInstance and never saved, so a fragment recreated by the system has it null
     * and requestContent only stops the refresh.
     */
    private String currentUrl;
    
	private MainActivity mActivity = null;
	AbPullListView mAbPullListView = null;
	ImageListAdapter myListViewAdapter = null;
	List<ChannelInfo> list = null;
	List<ChannelInfo> newList = null;
	DialogUtil dialogUtils;
	
	public String getCurrentUrl() {
		return currentUrl;
	}
	public void setCurrentUrl(String url) {
		this.currentUrl = url;
	}
	/**
	 * 创建实例
	 */
	public static SJBFragment1 getInstance(String url) {
		SJBFragment1 newFragment = new SJBFragment1();
		newFragment.setCurrentUrl(url);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast limits this fragment to being hosted by MainActivity.
		mActivity = (MainActivity) getActivity();
		dialogUtils = new DialogUtil(mActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // mActivity was set in onCreate, which runs before onCreateView.
        application = (MyApplication) mActivity.getApplication();
		View rootView = inflater.inflate(R.layout.push_list, null);
		mAbPullListView = (AbPullListView)rootView.findViewById(R.id.mListView);

		// The list must exist before the adapter is built, because the adapter is given that list
		// object.
		prepareContentData();
		prepareContent();
		//不能上拉加载更多
		mAbPullListView.setPullLoadEnable(false);
		mAbPullListView.setAbOnListViewListener(new SJBFragment1ListListener(this));
		// The message goes out 200 ms after the view is returned rather than while the view is
		// still being created.
		new SJBFragment1Handler(this).sendEmptyMessageDelayed(0, 200L);
		return rootView;
	}
	private void prepareContentData() {
		list = new ArrayList<ChannelInfo>();	
		
	}
	
	private void prepareContent() {
		myListViewAdapter = new ImageListAdapter(mActivity, list,
				R.layout.content_pingdao_list_item);
		mAbPullListView.setAdapter(myListViewAdapter);
		// 设置一个监听器
		mAbPullListView.setOnItemClickListener(new SJBFragment1ItemClickListener(this));
	}

	final void requestContent() {
    	// A null or empty address sends no request; the refresh indicator is simply ended.
    	if (TextUtils.isEmpty(currentUrl)) {
    		mAbPullListView.stopRefresh();
    	} else {
    		SJBFragment1ResponseHandler handler= new SJBFragment1ResponseHandler(this);
    		dialogUtils.showProgressDialog();
        	CookieHttpUtil.get(mActivity,currentUrl,handler);
    	}
	}
}
