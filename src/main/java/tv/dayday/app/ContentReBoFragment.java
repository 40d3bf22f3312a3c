/*
 * Shows one category's TvShow list in a pull-to-refresh list, with a two-slot channel header that
 * is attached only for the ReBo content type. onCreate prepares the host activity, the dialog
 * helper and the thumbnail downloader. onCreateView then builds the list, the adapter and the
 * refresh listener. refresh sends a GuanZhuBusiness request whose GuanZhuLoadHandler refills items
 * and the header. Row clicks (ItemClickListener) and header clicks (openVideo) start player
 * activities with request code 100, and returning from them reloads the list. Subscribe toggles go
 * through SubscribeHandler.
 */
package tv.dayday.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.bitmap.AbImageDownloader;
import com.ab.view.pullview.AbPullListView;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.activity.TTKTVFragment;
import tv.dayday.app.adapter.ContentReBoListViewAdapter;
import tv.dayday.app.business.GuanZhuBusiness;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.ChannelGroup.ChannelGroupType;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.model.TvShow;
import tv.dayday.app.model.TvShow.SubscribeStatus;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.model2.MediaItem.MediaType;
import tv.dayday.app.utils.DialogUtil;

public class ContentReBoFragment extends TTKTVFragment implements ContentReBoListViewAdapter.ContentReBoGuanZhuListener {
	/**
	 * Created in initAdapter over items; GuanZhuLoadHandler and ItemClickListener reach it
	 * directly.
	 */
	ContentReBoListViewAdapter adapter = null;
	MainActivity activity = null;	
	AbPullListView listView = null;
	DialogUtil dialogUtil;
	private String category;
	private ChannelGroupType contentType;
	
	private MyApplication app;  
    
    /* “查看更多”栏目 */
    ImageView leftIcon;
    ImageView rightIcon;
    View headerView;
    
	/**
	 * Created by initItems before the adapter is built. GuanZhuLoadHandler clears and refills this
	 * list in place and then notifies the adapter, so the field must not be reassigned after
	 * initAdapter.
	 */
	List<TvShow> items = null;
	List<TvShow> pendingItems = null;
	
	AbImageDownloader imageDownloader = null;       //展示图片的下载器
	
	
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Use this factory so that category and contentType are set before onCreateView reads them; a
	 * null contentType means no header is attached.
	 */
	public static ContentReBoFragment newInstance(String category, ChannelGroupType contentType) {
		ContentReBoFragment reboFragment = new ContentReBoFragment();
		reboFragment.setCategory(category);
		reboFragment.contentType = contentType;
		return  reboFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be MainActivity; any other host throws ClassCastException
		// here.
		activity = (MainActivity) getActivity();
		dialogUtil = new DialogUtil(activity);
		
		imageDownloader = new AbImageDownloader(activity);
	    // The downloader is shared by both header slots, and GuanZhuLoadHandler resets its loading
	    // view before each display call.
	    imageDownloader.setWidth(100);
	    imageDownloader.setHeight(100);
	    imageDownloader.setType(2);
	    //下面是默认的两个显示图
	    imageDownloader.setErrorImage(R.drawable.image_error);                 //下载失败显示的图片
	    imageDownloader.setNoImage(R.drawable.image_no);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		app = (MyApplication) activity.getApplication();
		View view = inflater.inflate(R.layout.push_list, null);
		// The header is inflated for every content type, even when it is never attached, because
		// GuanZhuLoadHandler looks up its views on every load.
		headerView = inflater.inflate(R.layout.content_rb_gz_header, null);
		initViews(view);
		initItems();
		initAdapter();
		
		// Load-more is turned off, so only pull-down reaches RefreshListener.onRefresh.
		listView.setPullLoadEnable(false);
		listView.setAbOnListViewListener(new RefreshListener(this));
		
		
		// Posts an empty message to ContentReBoRefreshHandler 200 ms after the view is built.
		new ContentReBoRefreshHandler(this).sendEmptyMessageDelayed(0, 200);
		return view;
	}

	private void initViews(View view){
		
		listView = (AbPullListView)view.findViewById(R.id.mListView);
		
		leftIcon = (ImageView)headerView.findViewById(R.id.content_rb_gz_header_icon_left);
		rightIcon = (ImageView)headerView.findViewById(R.id.content_rb_gz_header_icon_right);
		
		/* 添加“查看更多”栏目  */
		if(contentType == ChannelGroupType.ReBo){
			// The header is added as non-selectable, and it shifts every row position by one;
			// ItemClickListener subtracts getHeaderViewsCount to map a position back to an item.
			listView.addHeaderView(headerView, null, false);
		}
		
	}
	private void initAdapter() {
		adapter = new ContentReBoListViewAdapter(activity, items, R.layout.content_rb_gz_list_item);
		adapter.setGuanZhuListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	private void initItems() {
		items = new ArrayList<TvShow>();
	}

	final void refresh() {
		// With a null or empty category no request is sent; only the pull spinner is stopped.
		if (TextUtils.isEmpty(category)) {
			listView.stopRefresh();
		} else {
			GuanZhuLoadHandler handler = new GuanZhuLoadHandler(this);
			GuanZhuBusiness business = new GuanZhuBusiness();
			// The progress dialog shown here is dismissed by GuanZhuLoadHandler.onFinish.
			dialogUtil.showProgressDialog();
			business.requestUrl(activity, category, handler);
		}
	}

	
	void openVideo(ChannelInfo video) {
		
		Intent intent = null;

 
        // The channel's info uid as a trimmed string serves as both the MediaItem name and the
        // label text handed to LiveOnActivity.
        String channelUid = String.valueOf(video.getInfoUid()).trim();
 		
            intent = new Intent();
            intent.setClass(ContentReBoFragment.this.getActivity()
                    .getApplicationContext(), LiveOnActivity.class);
        
            Bundle bundle = new Bundle();
			MediaItem mi = new MediaItem();
			mi.setType(MediaType.PD.getValue());
			mi.setName(channelUid);
			mi.setSubtitle(video.getCnName());		
			Label lb = new Label();
			lb.setText(channelUid);
			mi.setFlags(lb);
			bundle.putSerializable("video", mi);
			intent.putExtras(bundle);
			// Request code 100 is shared with ItemClickListener so that onActivityResult reloads
			// the list after either kind of playback.
			startActivityForResult(intent, 100);

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked, so a cancelled return also triggers a reload.
		if(requestCode == 100) {
			refresh();			
		}
	}

	@Override
	public void onGuanZhuClick(View v, TvShow tvShow) {
		
		// The status is read before the request so that the message prefix and SubscribeHandler
		// both know the direction of the toggle.
		boolean subscribed = (tvShow.getIsSubscribed() == SubscribeStatus.Subscribed.getValue());
		// The buffer is shared with SubscribeHandler. The prefix is appended here, and the handler
		// appends the outcome text before showing the toast.
		StringBuffer message = new StringBuffer();
		SubscribeHandler handler = new SubscribeHandler(this, message, tvShow, subscribed);
		
		GuanZhuBusiness business = new GuanZhuBusiness();
		
		if (subscribed) {
			message.append("删除关注");
			business.cancelByTvShow(activity, String.valueOf(tvShow.getId()), handler);
		} else {
			message.append("添加关注");
			business.addByTvShow(activity, String.valueOf(tvShow.getId()), handler);
		}
		
	}

}
