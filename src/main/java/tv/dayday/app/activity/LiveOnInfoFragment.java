/*
 * Info tab of the live screen, holding a chat panel for the current MediaItem and, for TV items, a
 * show summary with up to five icons. onCreate restores the item and sets up an image downloader.
 * onCreateView finds the views, wires SearchListPanel to ChatManager and chooses which sections
 * are visible. When the activity's source request loads, onSourceLoaded fills the name; for TV
 * items it also requests show details, passing this fragment to LiveOnInfoResponseHandler, and
 * updateAllUi fills the views from a TvShow. ChatManager follows the lifecycle: it connects on
 * resume, unsubscribes on pause and disconnects on stop.
 */
package tv.dayday.app.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ab.bitmap.AbImageDownloader;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.business.SearchListPanel;
import tv.dayday.app.chat.ChatManager;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.PlayItem;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.model2.TvShow;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class LiveOnInfoFragment extends TTKTVFragment  implements View.OnClickListener,LiveOnActivity.LiveOnSourceLoadedListener{
	/**
	 * Set by getInstance and saved across recreation; onCreateView dereferences it, so it must be
	 * non-null by then.
	 */
	private MediaItem video;
	DialogUtil dialogUtils;
	private Activity mActivity;
	private EditText contentEditText;
	private ListView smsListView;
	private SearchListPanel chatBusiness;
	private ChatManager chatManager;
	private Button sendButton;
	private Button moreButton;
	private LinearLayout simpleInfoLLayout;
	private LinearLayout lvTitleLLayout;
	private LinearLayout titleLLayout;
	private AbImageDownloader mAbImageDownloader = null;
	private TableLayout tableLayout;
	
	/**
	 * There are five fixed icon slots, so updateAllUi shows at most five icons and hides any
	 * unused slots.
	 */
	private ImageView[] iv_tvShowIcons = new ImageView[5];
	private TextView tv_tvShowName;
	private TextView tv_tvShowSubscriptionCount;//已订阅人数
	private TextView tv_tvShowPresenter;//主持
	private TextView tv_tvShowDirector;//导演
	private TextView tv_tvShowContent;
	
	public static LiveOnInfoFragment getInstance(MediaItem video) {
		LiveOnInfoFragment liveOnInfoFragment = new LiveOnInfoFragment();
		// The item is kept in a field rather than in the arguments, so only onSaveInstanceState
		// carries it across recreation.
		liveOnInfoFragment.video = video;
		return liveOnInfoFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment made again by the system gets its video back before onCreateView reads it.
		if (savedInstanceState != null) {
			video = (MediaItem) savedInstanceState.getSerializable("video");
		}
		mActivity = getActivity();
		dialogUtils = new DialogUtil(mActivity);
		mAbImageDownloader = new AbImageDownloader(mActivity);
		// Icons are requested at 100 by 100, with separate placeholder images for loading, failure
		// and a missing image.
		mAbImageDownloader.setWidth(100);
		mAbImageDownloader.setHeight(100);
		mAbImageDownloader.setType(2);
		mAbImageDownloader.setLoadingImage(R.drawable.image_loading);
		mAbImageDownloader.setErrorImage(R.drawable.image_error);
		mAbImageDownloader.setNoImage(R.drawable.image_no);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.live_on_info, null);
		initWidget(rootView);

		// The chat panel is built on the list, send button and input found by initWidget, so
		// initWidget must run first.
		chatBusiness = new SearchListPanel(mActivity,smsListView,sendButton,contentEditText);
		chatBusiness.init();
		
		// The panel text is the item's prefix followed by its name, so a prefix "CH" and a name
		// "5" give "CH5".
		chatBusiness.setText(video.getPrefix()+video.getName());
		chatManager = new ChatManager(chatBusiness);
		// ChatManager is only reset here; connecting waits until onResume.
		chatManager.reset();
		
		initUI(video);
		return rootView;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the item lets onCreate and onViewStateRestored read it back under the same key.
		outState.putSerializable("video", video);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		// This runs after onCreateView, so it does not affect initUI; it refreshes the field for
		// later callers such as onSourceLoaded.
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			video = (MediaItem) savedInstanceState.getSerializable("video");
		}
	}

	private void initWidget(View parentView) {
		smsListView = (ListView) parentView.findViewById(R.id.smsMainLV);
		sendButton = (Button) parentView.findViewById(R.id.LiveOnSendBTN);
		moreButton = (Button) parentView.findViewById(R.id.more);
		contentEditText = (EditText) parentView.findViewById(R.id.liveOnContentET);
		tableLayout = (TableLayout) parentView.findViewById(R.id.tablelayout1);
		lvTitleLLayout = (LinearLayout) parentView.findViewById(R.id.items_listview_title);
		simpleInfoLLayout = (LinearLayout) parentView.findViewById(R.id.itemsSimpleInfo);
		titleLLayout = (LinearLayout) parentView.findViewById(R.id.itemsTitleLayout);
		
		ImageView tvShowIcon_1 = (ImageView) parentView.findViewById(R.id.tvShowIcon_1);
		ImageView tvShowIcon_2 = (ImageView) parentView.findViewById(R.id.tvShowIcon_2);
		ImageView tvShowIcon_3 = (ImageView) parentView.findViewById(R.id.tvShowIcon_3);
		ImageView tvShowIcon_4 = (ImageView) parentView.findViewById(R.id.tvShowIcon_4);
		ImageView tvShowIcon_5 = (ImageView) parentView.findViewById(R.id.tvShowIcon_5);
		iv_tvShowIcons[0] = tvShowIcon_1;
		iv_tvShowIcons[1] = tvShowIcon_2;
		iv_tvShowIcons[2] = tvShowIcon_3;
		iv_tvShowIcons[3] = tvShowIcon_4;
		iv_tvShowIcons[4] = tvShowIcon_5;
		
		tv_tvShowName = (TextView)parentView.findViewById(R.id.tvShowName);
		tv_tvShowSubscriptionCount = (TextView)parentView.findViewById(R.id.tvShowSubscriptionCount);
		tv_tvShowPresenter = (TextView)parentView.findViewById(R.id.tvShowPresenter);
		tv_tvShowDirector = (TextView)parentView.findViewById(R.id.tvShowDirector);
		tv_tvShowContent = (TextView)parentView.findViewById(R.id.tvShowContent);
		moreButton.setOnClickListener(this);
	}
	
	private void initUI(MediaItem video) {
		// TV items show the title, summary and list heading, with the detail table hidden until
		// "more" is tapped; other items hide all four sections and leave only the chat.
		if (video.getType() == MediaItem.MediaType.TV.getValue()) {
			titleLLayout.setVisibility(View.VISIBLE);
			simpleInfoLLayout.setVisibility(View.VISIBLE);
			lvTitleLLayout.setVisibility(View.VISIBLE);
			tableLayout.setVisibility(View.GONE);
		} else {
			titleLLayout.setVisibility(View.GONE);
			simpleInfoLLayout.setVisibility(View.GONE);
			tableLayout.setVisibility(View.GONE);
			lvTitleLLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == moreButton) {
			// Each tap flips the detail table between shown and gone.
			if (tableLayout.getVisibility()==View.VISIBLE) {
				tableLayout.setVisibility(View.GONE);
			} else {
				tableLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		chatManager.connect();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		chatManager.unsubscribe();
	}

	@Override
	public void onStop() {
		super.onStop();
		chatManager.disconnect();
	}

	@Override
	public void onSourceLoaded(PlayItem playItem) {
		// Only TV items request details; the user uid comes from the application session and the
		// show uid is the item's name.
		if (video.getType() == MediaItem.MediaType.TV.getValue()) {
			// Request api
			String userUid = ((MyApplication)mActivity.getApplication()).session.getUid();
			String tvShowUid = video.getName();
			requestVedioInfo(userUid, tvShowUid);
		}
		// The name and a zero subscription count appear at once from the PlayItem; for TV items
		// updateAllUi overwrites both when the details arrive.
		tv_tvShowName.setText(playItem.getName());
		tv_tvShowSubscriptionCount.setText("+ 0订阅");
	}

	private void requestVedioInfo(String userUid,String tvShowUid) {
		// Both values are Uri-encoded, so a space or '&' in a uid cannot split the query.
		String urlString = "http://api.liveapp.example/kuaizhibo/f/channel/viewTvShowJson?userUid=" + Uri.encode(userUid) + "&tvShowUid=" + Uri.encode(tvShowUid) ;
        CookieHttpUtil.get(mActivity,urlString, new LiveOnInfoResponseHandler(this));	
	}

	final void updateAllUi(TvShow tvShow) {
		List<String> icons = tvShow.getIcons();
		// Three icons make slots 0 to 2 visible and loading, with slots 3 and 4 gone; seven icons
		// fill all five slots and ignore the rest; a null list hides every slot.
		if (icons != null) {
			int iconsLen = icons.size();
			int defaultLen = iv_tvShowIcons.length;
			for (int i = 0; i < iconsLen && i < defaultLen; i++) {
				iv_tvShowIcons[i].setVisibility(View.VISIBLE);
				mAbImageDownloader.display(iv_tvShowIcons[i], icons.get(i));
			}
			if (defaultLen > iconsLen) {
				for (int i = iconsLen; i<defaultLen; i++) {
					iv_tvShowIcons[i].setVisibility(View.GONE);
				}
			}
		} else {
			int defaultLen = iv_tvShowIcons.length;
			for (int i = 0; i < defaultLen; i++) {
				iv_tvShowIcons[i].setVisibility(View.GONE);
			}
		}
		tv_tvShowName.setText(tvShow.getTitle());
		// The count is placed between "+" and the suffix, so 12 shows as "+12" followed by the
		// suffix.
		tv_tvShowSubscriptionCount.setText("+" + tvShow.getSubscriptionCount() + "订阅");
		tv_tvShowPresenter.setText(tvShow.getPresenter());
		tv_tvShowDirector.setText(tvShow.getDirector());
		// The leading tab character indents the first line of the content.
		tv_tvShowContent.setText("\t" + tvShow.getContent());
	}
	
}
