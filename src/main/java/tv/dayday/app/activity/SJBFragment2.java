/*
 * Shows a pull-to-refresh channel list loaded from one URL. onCreateView builds the adapter around
 * one shared list, and a 200 ms delayed message starts the first load; a pull also reloads. Loads
 * go through CookieHttpUtil to SJBFragment2ResponseHandler, which refills the list, and taps are
 * handled by SJBFragment2ItemClickListener.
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

public class SJBFragment2 extends TTKTVFragment {
    private MainActivity mActivity = null;

    private MyApplication application;

    private String currentUrl;

    DialogUtil dialogUtils;

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    /**
     * The URL is stored on the new instance; an empty or null URL makes every load stop at once.
     */
    public static SJBFragment2 getInstance(String currentUrl) {
        SJBFragment2 newFragment = new SJBFragment2();
        newFragment.setCurrentUrl(currentUrl);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity; any other activity makes this cast throw.
        mActivity = (MainActivity) getActivity();
        dialogUtils = new DialogUtil(mActivity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = (MyApplication) mActivity.getApplication();
        //UI
        View curView = inflater.inflate(R.layout.push_list, null);

        // 初始化视图
        initView(curView);

        // The list must exist before prepareContent, because the adapter is given that list
        // object, which the response handler later refills in place.
        prepareContentData();
        prepareContent();

        // 默认必须调用刷新
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setAbOnListViewListener(new SJBFragment2ListListener(this));

        SJBFragment2Handler myHandler = new SJBFragment2Handler(this);
        // The 200 ms delay defers the first load until after the view has been returned.
        myHandler.sendEmptyMessageDelayed(0, 200);
        return curView;
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initView(View view) {
        mAbPullListView = (AbPullListView) view.findViewById(R.id.mListView);
    }

    AbPullListView mAbPullListView = null;

    ImageListAdapter myListViewAdapter = null;
    /**
     * list is the adapter's data and is refilled on each load; newList only holds the reply's
     * channels briefly.
     */
    List<ChannelInfo> list = null;
    List<ChannelInfo> newList = null;

    private void prepareContentData() {
        list = new ArrayList<ChannelInfo>();
    }

    /**
     * 准备数据和视图
     */
    private void prepareContent() {
        myListViewAdapter = new ImageListAdapter(mActivity, list, R.layout.content_pingdao_list_item);
        mAbPullListView.setAdapter(myListViewAdapter);
        mAbPullListView.setOnItemClickListener(new SJBFragment2ItemClickListener(this));

    }


    final void requestContent() {
        if (TextUtils.isEmpty(currentUrl)) {
            // With no URL, only the refresh animation is stopped; no request is made and no
            // progress dialog is shown.
            mAbPullListView.stopRefresh();
            return;
        }
        SJBFragment2ResponseHandler handler = new SJBFragment2ResponseHandler(this);
        dialogUtils.showProgressDialog();
        CookieHttpUtil.get(mActivity, currentUrl, handler);
    }
}
