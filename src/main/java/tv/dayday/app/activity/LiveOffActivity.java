/*
 * Shows the details page of one show passed in the intent extras under "video", together with a
 * live chat panel for it. onCreate builds the title bar and widgets, reads the show, names the
 * chat topic from its prefix and name, requests the show details over HTTP and sets the follow
 * icon; the reply goes to LiveOffResponseHandler with this activity. The ChatManager connects in
 * onResume, unsubscribes in onPause and disconnects in onStop. Tapping the title bar's right view
 * toggles following, and tapping a small icon opens its large version in a dialog.
 */
package tv.dayday.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.bitmap.AbImageDownloader;
import com.ab.view.titlebar.AbTitleBar;

import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.business.GuanZhuBusiness;
import tv.dayday.app.business.ListPanel;
import tv.dayday.app.chat.ChatManager;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.model2.TvShow;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class LiveOffActivity extends TTKTVFragmentActivity implements View.OnClickListener {
	private AbTitleBar mAbTitleBar = null;
	private AbImageDownloader mAbImageDownloader = null;
	private ChatManager chatManager;
	private MyApplication application;
	DialogUtil dialogUtils;
	MediaItem video;
	TvShow videoPlayOffInfo;

	private ListView smsListView;
	private ImageView iv_tvShowImageUrl;
	/**
	 * Five fixed icon slots filled by initWidget; updateAllUi shows at most this many icons.
	 */
	private ImageView[] iv_tvShowIcons = new ImageView[5];

	private TextView tv_tvShowName;
	private TextView tv_tvShowSubscriptionCount;
	private TextView tv_tvShowPresenter;
	private TextView tv_tvShowDirector;
	private TextView tv_tvShowContent;
	private ImageView guanzhu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.live_off);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_bar);
		application = (MyApplication) this.getApplication();
		dialogUtils = new DialogUtil(this);
		mAbImageDownloader = new AbImageDownloader(this);
		mAbImageDownloader.setWidth(100);
		mAbImageDownloader.setHeight(100);
		mAbImageDownloader.setType(2);
		mAbImageDownloader.setLoadingImage(R.drawable.image_loading);
		mAbImageDownloader.setErrorImage(R.drawable.image_error);
		mAbImageDownloader.setNoImage(R.drawable.image_no);

		// initTitleBar must run before updateGuanZhuBtnState, which sets the image of the guanzhu
		// view created there. initWidget must run before ListPanel, which receives smsListView.
		initTitleBar();

		initWidget();

		ListPanel chatBusiness = new ListPanel(this, smsListView);
		chatBusiness.init();

		Bundle bundle = null;
		Intent intent = this.getIntent();
		if (intent != null) {
			bundle = intent.getExtras();
			if (bundle != null) {
				video = (MediaItem) bundle.getSerializable("video");
			}
		}

		if (video != null) {
			String smsTitle = video.getPrefix() + video.getName();

			// The panel text must be set before the ChatManager below is built, because its
			// constructor appends this text to the topic path; e.g. prefix "A" and name "B" give
			// "/topic/AB".
			chatBusiness.setText(smsTitle);
			requestVedioInfo(application.session.getUid(), video.getName());
			updateGuanZhuBtnState();
		}

		chatManager = new ChatManager(chatBusiness);
		chatManager.reset();
	}

	/**
	 * Picks the follow icon from the show's flags: PD items use the enabled flag and TV items the
	 * selected flag, while any other type keeps the current image. Requires video to be non-null.
	 */
	final void updateGuanZhuBtnState() {
		if (video.getType() == MediaItem.MediaType.PD.getValue()) {
			if(video.getFlags().getEnabled()) {
				guanzhu.setImageResource(R.drawable.btn_follow_top_menu); 
			} else {
				guanzhu.setImageResource(R.drawable.icon_heart_black);
			}
		} else if(video.getType() == MediaItem.MediaType.TV.getValue()) {
			if(video.getFlags().getSelected()) {
				guanzhu.setImageResource(R.drawable.btn_follow_top_menu); 
			} else {
				guanzhu.setImageResource(R.drawable.icon_heart_black);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each connect starts a background task that builds a new client and subscribes to the
		// show's topic.
		chatManager.connect();
	}

	@Override
	protected void onPause() {
		super.onPause();
		chatManager.unsubscribe();
	}

	@Override
	protected void onStop() {
		super.onStop();
		chatManager.disconnect();
	}

	/**
	 * Fills the page from the show details; a null show leaves the page unchanged. Icons are
	 * matched to slots by index: with 3 URLs slots 0 to 2 are shown and 3 to 4 hidden, with 7 URLs
	 * only the first 5 are shown, and with no list every slot is hidden.
	 */
	final void updateAllUi(TvShow tvShow) {
		if (tvShow != null) {
			mAbImageDownloader
					.display(iv_tvShowImageUrl, tvShow.getImageUrl());

			List<String> iconUrls = tvShow.getIcons();
			if (iconUrls != null) {
				int urlNumber = iconUrls.size();
				int viewNumber = iv_tvShowIcons.length;
				int i = 0;
				while (i < urlNumber && i < viewNumber) {
					iv_tvShowIcons[i].setVisibility(View.VISIBLE);
					// The click handler maps the tapped slot back to its index to pick the
					// matching large icon.
					iv_tvShowIcons[i].setOnClickListener(this);
					mAbImageDownloader.display(iv_tvShowIcons[i], iconUrls.get(i));
					i++;
				}

				if (viewNumber > urlNumber) {
					while (i < viewNumber) {
						iv_tvShowIcons[i++].setVisibility(View.GONE);
					}
				}
			} else {
				for (int i = 0, iconNum = iv_tvShowIcons.length; i < iconNum; i++) {
					iv_tvShowIcons[i].setVisibility(View.GONE);
				}
			}

			tv_tvShowName.setText(tvShow.getTitle());
			mAbTitleBar.setTitleText(tvShow.getTitle());
			// A count of 12 gives "+12订阅".
			tv_tvShowSubscriptionCount.setText("+"
					+ tvShow.getSubscriptionCount() + "订阅");
			tv_tvShowPresenter.setText(tvShow.getPresenter());
			tv_tvShowDirector.setText(tvShow.getDirector());
			tv_tvShowContent.setText("\t" + tvShow.getContent());
		}
	}

	private void initWidget() {
		smsListView = (ListView) findViewById(R.id.smsMainLV);
		iv_tvShowImageUrl = (ImageView) findViewById(R.id.tvShowImageUrl);
		ImageView iv_tvShowIcon_1 = (ImageView) findViewById(R.id.tvShowIcon_1);
		ImageView iv_tvShowIcon_2 = (ImageView) findViewById(R.id.tvShowIcon_2);
		ImageView iv_tvShowIcon_3 = (ImageView) findViewById(R.id.tvShowIcon_3);
		ImageView iv_tvShowIcon_4 = (ImageView) findViewById(R.id.tvShowIcon_4);
		ImageView iv_tvShowIcon_5 = (ImageView) findViewById(R.id.tvShowIcon_5);

		iv_tvShowIcons[0] = iv_tvShowIcon_1;
		iv_tvShowIcons[1] = iv_tvShowIcon_2;
		iv_tvShowIcons[2] = iv_tvShowIcon_3;
		iv_tvShowIcons[3] = iv_tvShowIcon_4;
		iv_tvShowIcons[4] = iv_tvShowIcon_5;

		tv_tvShowName = (TextView) findViewById(R.id.tvShowName);
		tv_tvShowSubscriptionCount = (TextView) findViewById(R.id.tvShowSubscriptionCount);
		tv_tvShowPresenter = (TextView) findViewById(R.id.tvShowPresenter);
		tv_tvShowDirector = (TextView) findViewById(R.id.tvShowDirector);
		tv_tvShowContent = (TextView) findViewById(R.id.tvShowContent);
	}

	private void initTitleBar() {
		// One square layout, sized by the slidingmenu_offset dimension, used for both the left and
		// the right title bar views.
		LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0);
		leftLayoutParams.gravity = Gravity.CENTER;
		leftLayoutParams.height = (int) this.getResources().getDimension(
				R.dimen.slidingmenu_offset);
		leftLayoutParams.width = (int) this.getResources().getDimension(
				R.dimen.slidingmenu_offset);

		mAbTitleBar = new AbTitleBar(this);
		mAbTitleBar.setTitleText("");
		mAbTitleBar.getTitleTextButton().setTextColor(
				getResources().getColor(R.color.black_dark));
		mAbTitleBar.setLogo(R.drawable.button_selector_back);
		mAbTitleBar.getLeftView().setLayoutParams(leftLayoutParams);
		mAbTitleBar.setTitleLayoutBackground(R.color.yellow);

		guanzhu = new ImageView(this);
		LinearLayout.LayoutParams guanzhuLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		guanzhuLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		guanzhu.setBackgroundResource(R.drawable.check_selector_guanzhu);
		mAbTitleBar.addRightView(guanzhu, guanzhuLayoutParams);

		mAbTitleBar.getRightView().setLayoutParams(leftLayoutParams);
		// The listener is on the whole right view, so onClick compares against getRightView rather
		// than the guanzhu image.
		mAbTitleBar.getRightView().setOnClickListener(this);

		LinearLayout titleBarView = (LinearLayout) findViewById(R.id.titleBar);
		LinearLayout.LayoutParams titleBarLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		titleBarView.addView(mAbTitleBar, titleBarLayoutParams);
	}

	/**
	 * Both values are URI-encoded before being placed in the query; the reply goes to
	 * LiveOffResponseHandler with this activity.
	 */
	private void requestVedioInfo(String userUid, String tvShowUid) {
		CookieHttpUtil
				.get(this,
						"https://api.liveapp.example/kuaizhibo/f/channel/viewTvShowJson?userUid="
								+ Uri.encode(userUid) + "&tvShowUid=" + Uri.encode(tvShowUid),
						new LiveOffResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		// Icon taps open a large icon only once the show details are stored in videoPlayOffInfo;
		// before that they are ignored.
		if (v == mAbTitleBar.getRightView()) {
			requestGuanZhu();
		} else {
			for (int i = 0, iconNum = iv_tvShowIcons.length; i < iconNum; i++) {
				if (v == iv_tvShowIcons[i]) {
					if (videoPlayOffInfo == null) {
						return;
					}
					// Uses the slot's index i, so the large icon list has to line up with the
					// small one.
					showBigIcon(videoPlayOffInfo.getLargeIcons().get(i));
				}
			}
		}
	}

	private void showBigIcon(String url) {
		LiveOffDialogFragment dialog = LiveOffDialogFragment.getInstance(
				mAbImageDownloader, url);
		// Shown in a fade transaction under the tag "liveOff".
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		dialog.show(ft, "liveOff");
	}

	private void requestGuanZhu() {
		// The selected flag decides the action: a selected show is cancelled, otherwise it is
		// added. Without a show there is nothing to follow.
		if (video == null) {
			return;
		}
		boolean isInSubscribeList = video.getFlags().getSelected();
		StringBuffer buffer = new StringBuffer();
		// The handler gets the same buffer object before the label is appended, so it holds the
		// add or cancel label written below.
		LiveOffGuanZhuHandler listener = new LiveOffGuanZhuHandler(this, buffer, isInSubscribeList);
		GuanZhuBusiness business = new GuanZhuBusiness();
		if (isInSubscribeList) {
			buffer.append("删除关注");
			business.cancelByTvShow(this, video.getName(), listener);
		} else {
			buffer.append("添加关注");
			business.addByTvShow(this, video.getName(), listener);
		}
	}
}
