/*
 * Plays a live channel chosen by the MediaItem in the launch intent, with fragment tabs beside the
 * player. onCreate checks the player libraries. dispatch then reads the item, takes a uid from its
 * Label flags, builds PlayBusiness over the player layout and fills the sliding tabs. After 200 ms
 * a runnable built with the uid runs. requestVedioSource sends the channel request with this
 * activity passed to its response handler, and the two listener fields hold the fragments that
 * take the loaded PlayItem. Touch, key, lifecycle and configuration events are all forwarded to
 * PlayBusiness.
 */
package tv.dayday.app.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ab.view.sliding.AbSlidingTabView;

import io.vov.vitamio.LibsChecker;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.business.PlayBusiness;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.PlayItem;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.model2.StateFlags;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class LiveOnActivity extends TTKTVAbActivity {
	private MediaItem video;
	private RelativeLayout playRootLayout;
	PlayBusiness playBusiness = null;
	public ImageView volumeIcon;
	DialogUtil dialogUtils;
	/**
	 * These fields hold the fragments to notify once the channel's PlayItem has loaded; the menu
	 * listener stays null for TV items, which have only the info tab.
	 */
	LiveOnSourceLoadedListener infoSourceLoadedListener;
	LiveOnSourceLoadedListener menuSourceLoadedListener;
	private AbSlidingTabView mAbSlidingTabView;
	Handler uiHandler = null;
	Runnable runnable = null;
	private MyApplication application;
	
	/**
	 * Implemented by the tab fragments so that they can fill themselves from a loaded PlayItem.
	 */
	public interface LiveOnSourceLoadedListener {
		void onSourceLoaded(PlayItem playItem);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialogUtils = new DialogUtil(this);
		uiHandler = new Handler();
		// If the libraries fail the check, setup stops here, leaving no content view and no
		// PlayBusiness.
		if (!LibsChecker.checkVitamioLibs(this)) {
			dialogUtils.showToast("libs 检查失败");
			return;
		}
		setContentView(R.layout.live_on);
		application = (MyApplication) getApplication();
		initWidget();

		dispatch(savedInstanceState, getIntent());
	}

	private void dispatch(Bundle savedInstanceState, Intent intent) {
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// The item arrives as a serialized MediaItem under the key "video".
				video = (MediaItem) bundle.getSerializable("video");
			}
		}
		String uid = null;
		if (video!=null && video.getFlags()!=null) {
			StateFlags stateFlags = video.getFlags();
			// Only a Label flag carries the uid, as its text; any other StateFlags leaves uid null
			// and the activity closes.
			if (stateFlags instanceof Label) {
				Label labelFlag = (Label) stateFlags;
				uid = labelFlag.getText();
			}
		}
		if (video == null || uid == null) {
			dialogUtils.showToast("uid 不能为空");
			finish(); 
			return;
		}
		// playRootLayout was found by initWidget, which onCreate runs before dispatch, so the
		// player gets a real layout to attach to.
		playBusiness = new PlayBusiness(this,playRootLayout,video);
		playBusiness.onCreate(savedInstanceState);
		mAbSlidingTabView = (AbSlidingTabView) findViewById(R.id.live_on_mAbSlidingTabView);
		//显示TV
		if (video.getType() == MediaItem.MediaType.TV.getValue()) {
			mAbSlidingTabView.getViewPager().setOffscreenPageLimit(2);
			LiveOnInfoFragment liveOnInfoFragment = LiveOnInfoFragment.getInstance(video);
			List<Fragment> fragments = new ArrayList<Fragment>();
			fragments.add(liveOnInfoFragment);
			ArrayList<String> tabNames = new ArrayList<String>();
			mAbSlidingTabView.addItemViews(tabNames, fragments);			
			if (uid != null) {
				infoSourceLoadedListener = liveOnInfoFragment;
				runnable = new LiveOnVideoSourceRunnable(this,uid);
				// The request is posted rather than run directly, and the runnable is kept so that
				// onDestroy can cancel it if the activity closes within the delay.
				uiHandler.postDelayed(runnable, 200);
				
			} else {
				dialogUtils.showToast("uid 不能为空");
				finish(); 
			}
		}else {
			mAbSlidingTabView.getViewPager().setOffscreenPageLimit(2);
			LiveOnInfoFragment liveOnInfoFragment = LiveOnInfoFragment.getInstance(video);
			LiveOnMenuFragment liveOnMenuFragment = LiveOnMenuFragment.getInstance();
			List<Fragment> fragments = new ArrayList<Fragment>();
			fragments.add(liveOnInfoFragment);
			fragments.add(liveOnMenuFragment);
			List<String> tabs = new ArrayList<String>();
			tabs.add("大家爱吐槽");
			tabs.add("今日播出");
			mAbSlidingTabView.setTabColor(Color.BLACK);
			mAbSlidingTabView.setTabSelectColor(Color.rgb(86, 186, 70));
 			mAbSlidingTabView.addItemViews(tabs, fragments);
			mAbSlidingTabView.setTabLayoutBackground(R.drawable.slide_top);
			
			if (uid != null) {
				infoSourceLoadedListener = liveOnInfoFragment;
				menuSourceLoadedListener = liveOnMenuFragment;
				// Non-TV items use LiveOnVideoSourceTask instead of LiveOnVideoSourceRunnable, and
				// they also register the menu fragment as a listener.
				runnable = new LiveOnVideoSourceTask(this,uid);
				uiHandler.postDelayed(runnable, 200);
				
			} else {
				dialogUtils.showToast("uid 不能为空");
				finish(); 
			}
		} 
	}

	/**
	 * The uid is appended to the query as given, a progress dialog is shown, and a cookie-carrying
	 * GET is sent whose response handler receives this activity.
	 */
	final void requestVedioSource(String uid) {
		String url = "http://api.liveapp.example/kuaizhibo/f/channel/getChannelInfoJson?channelInfoUid=" + uid;
		dialogUtils.showProgressDialog();
        CookieHttpUtil.get(this,url, new LiveOnSourceResponseHandler(this));
	}

	private void initWidget() {
		playRootLayout = (RelativeLayout) findViewById(R.id.play_media_rootLayout);
		volumeIcon = (ImageView) findViewById(R.id.mediacontroller_play_volume_icon);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches go to the player first, and only the ones it does not consume reach the default
		// handling.
		if (playBusiness.handleTouch(event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Default key handling runs first and its result is what gets returned; the player sees
		// every key regardless of that result.
		boolean result = super.onKeyDown(keyCode, event);
		playBusiness.handleKeyDown(keyCode, event);
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		playBusiness.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The activity's onResume drives playBusiness.onStart and onRestart drives
		// playBusiness.onResume, so keep this mapping if either is changed.
		playBusiness.onStart();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		playBusiness.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		playBusiness.onSuspend();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiHandler.removeCallbacks(runnable);
		// playBusiness stays null when dispatch finished early, which is why this check is needed
		// before release.
		if (playBusiness != null) {
			playBusiness.release();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		playBusiness.onConfigurationChanged(newConfig);
	}
	
}
