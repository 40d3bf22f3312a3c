/*
 * Runs the main screen inside a sliding menu: a left menu fragment, a right search fragment and a
 * content frame that gets swapped out. onCreate sets up the custom title bar, configures the menu
 * and installs the three fragments. It then opens the storage helpers and, last of all, sends any
 * push payload in the launch intent to LiveOnActivity. The show methods set the title and replace
 * the content frame with a fragment built from a JSON URL. Back first closes an open menu;
 * otherwise the app exits only on a second press after a toast.
 */
package tv.dayday.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.ab.db.storage.AbSqliteStorage;
import com.ab.view.slidingmenu.SlidingMenu;
import com.ab.view.titlebar.AbTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.activity.TTKTVSlidingFragmentActivity;
import tv.dayday.app.dao.OItemDao;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.ChannelGroup;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.utils.ActivityUtil;

public class MainActivity extends TTKTVSlidingFragmentActivity {
	private ContentReBoFragment listFragment;
	private ChannelListFragment groupFragment;
	private WorldCupFragment categoryFragment;
	private MainMenuFragment menuFragment;
	SlidingMenu slidingMenu;
	private AbTitleBar titleBar;

	public AbSqliteStorage storage = null;
	public OItemDao dataHelper = null;

	boolean exitPressed = false;
	private Handler exitHandler = new MainActivityHandler(this);

	/**
	 * handle the push from jpush service.
	 */
	private void handlePushIntent(Intent intent) {
		// A null intent, or an intent without the push extra, does nothing, which is the usual
		// case for a normal launch.
		if (intent != null) {
			String extra = intent
					.getStringExtra("cn.jpush.android.EXTRA");
			if (extra != null) {
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject(extra);
					// getString throws JSONException when a key is missing, so a payload without
					// category or channelInfoUid ends in the catch block and no screen opens.
					String category = jsonObj.getString("category");
					String channelInfoUid = jsonObj.getString("channelInfoUid");
					// Category "1" opens a TV item whose name is tvShowId, with channelInfoUid as
					// label text and live set to false; category "0" opens a PD item named by
					// channelInfoUid; any other category is ignored.
					if ("1".equals(category)) {
						String tvShowId = jsonObj.getString("tvShowId");
						if (channelInfoUid != null) {
							Intent newIntent = new Intent();
							Bundle bundle = new Bundle();
							MediaItem ch = new MediaItem();
							ch.setType(MediaItem.MediaType.TV.getValue());
							ch.setName(tvShowId);
							ch.setSubtitle("");
							Label label = new Label();
							newIntent.setClass(MainActivity.this,
									LiveOnActivity.class);
							label.setText(channelInfoUid);
							label.setLive(false);
							ch.setFlags(label);
							bundle.putSerializable("video", ch);
							newIntent.putExtras(bundle);
							// Request code 100 has no special handling, because onActivityResult
							// only passes the result to super.
							startActivityForResult(newIntent, 100);
						}

					} else if ("0".equals(category)) {
						if (channelInfoUid != null) {
							Intent newIntent = new Intent();
							newIntent.setClass(this, LiveOnActivity.class);
							Bundle bundle = new Bundle();
							MediaItem ch = new MediaItem();
							ch.setType(MediaItem.MediaType.PD.getValue());
							ch.setName(channelInfoUid);
							ch.setSubtitle("");
							Label label = new Label();
							label.setText(channelInfoUid);
							ch.setFlags(label);
							bundle.putSerializable("video", ch);
							newIntent.putExtras(bundle);
							startActivityForResult(newIntent, 100);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before any content view is set, or Android
		// throws, so this call must stay ahead of setContentView.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.sliding_menu_content);

		// 自定义标题显示
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_bar);
		// Runs after the custom title layout is installed, because initTitleBar looks up
		// R.id.titleBar and adds the title bar to it.
		initTitleBar();

		setBehindContentView(R.layout.sliding_menu_menu);

		// customize the SlidingMenu
		slidingMenu = getSlidingMenu();
		// LEFT_RIGHT turns on both sides, so the secondary menu and its right shadow set below can
		// be dragged in as well as the primary menu.
		slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		// 使用ContentReBoFragment作为内容
		this.listFragment = new ContentReBoFragment();
		this.setContentView(R.layout.sliding_menu_content);
		// listFragment fills the content frame at start; the show methods later replace it in the
		// same frame.
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, this.listFragment).commit();

		// 使用MainMenuFragment作为菜单
		this.menuFragment = new MainMenuFragment();
		slidingMenu.setMenu(R.layout.sliding_menu_menu);
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, this.menuFragment).commit();

		SearchFragment searchMenu = new SearchFragment();
		slidingMenu.setSecondaryMenu(R.layout.sliding_menu_menu2);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.shadow_right);
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame_two, searchMenu).commit();
		// The search fragment is registered as the close listener, so it is told when the sliding
		// menu closes.
		slidingMenu.setOnCloseListener(searchMenu);

		// 初始化数据库对象
		storage = AbSqliteStorage.getInstance(this);
		dataHelper = new OItemDao(this);

		// The push intent is handled last, so the fragments and storage already exist when
		// LiveOnActivity is started on top.
		handlePushIntent(this.getIntent());
	}

	/**
	 * 初始化AbTitleBar
	 */
	private void initTitleBar() {
		titleBar = new AbTitleBar(this);
		// The left and right title views share these params, which are a square whose sides come
		// from the slidingmenu_offset dimension, the same dimension used as the menu's behind
		// offset.
		LayoutParams customLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f);
		customLayoutParams.gravity = Gravity.CENTER;
		customLayoutParams.height = (int) getResources().getDimension(
				R.dimen.slidingmenu_offset);
		customLayoutParams.width = (int) getResources().getDimension(
				R.dimen.slidingmenu_offset);

		titleBar.setTitleText(R.string.sliding_menu_name);
		titleBar.getTitleTextButton().setTextColor(
				this.getResources().getColor(R.color.black_dark));
		titleBar.setLogo(R.drawable.button_selector_back);
		titleBar.getLeftView().setLayoutParams(customLayoutParams);
		titleBar.setTitleLayoutBackground(R.color.yellow);
		titleBar.getLogoView().setBackgroundResource(
				R.drawable.button_selector_menu);

		ImageView imageView = new ImageView(this);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		imageView.setBackgroundResource(R.drawable.icon_search);
		titleBar.addRightView(imageView, params);
		titleBar.getRightView().setLayoutParams(customLayoutParams);
		// Only the right view gets a click listener here; the logo on the left has none set in
		// this method.
		titleBar.getRightView().setOnClickListener(new MenuToggleListener(this));

		LinearLayout layout = (LinearLayout) findViewById(R.id.titleBar);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layout.addView(titleBar, lp);
	}

	@Override
	public void onBackPressed() {
		// When either menu is open, back only brings the content into view, and the exit logic is
		// not reached.
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			handleBackPress();
		}
	}

	public MainMenuFragment getMenuFragment() {
		return this.menuFragment;
	}

	private void handleBackPress() {
		// The first press sets exitPressed, shows a toast and posts message 0 to exitHandler after
		// 2000 ms. A press while the flag is still set runs the default back handling and then
		// finishActivities for the whole app.
		if (!exitPressed) {
			exitPressed = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
					.show();

			exitHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			super.onBackPressed();
			ActivityUtil.finishAllActivities();
		}
	}

	public void setTitle(String title) {
		titleBar.setTitleText(title);
	}

	public void showCategoryGroup(String title, int categoryUid) {
		// Category and channel groups use the same channel-group endpoint with the uid appended as
		// channelGroupUid (for example uid 7 gives channelGroupUid=7), but each loads into a
		// different fragment type.
		setTitle(title);
		String url = "http://api.liveapp.example/live/f/channel/viewChannelGroupJson?channelGroupUid="
				+ categoryUid;
		this.categoryFragment = WorldCupFragment.newInstance(url);
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, this.categoryFragment).commit();
	}

	public void showChannelGroup(String title, int groupUid) {
		setTitle(title);
		String url = "http://api.liveapp.example/live/f/channel/viewChannelGroupJson?channelGroupUid="
				+ groupUid;
		this.groupFragment = ChannelListFragment.newInstance(url);
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, this.groupFragment).commit();
	}

	public void showSubscriptions(String title) {
		setTitle(title);
		// The subscriptions list reuses ContentReBoFragment with the GuanZhu type and replaces the
		// listFragment field, so the field always points to the latest list fragment made here.
		String url = "http://api.liveapp.example/live/u/subscript/listSubscriptsJson";
		this.listFragment = ContentReBoFragment.newInstance(url,
				ChannelGroup.ChannelGroupType.GuanZhu);
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, this.listFragment).commit();
	}

	public void showTvShows(String title) {
		setTitle(title);
		MyApplication app = (MyApplication) getApplication();
		// The request URL carries the uid of the current session user, and the list type is ReBo.
		String url = "http://api.liveapp.example/live/f/channel/tvShowsJson?userUid="
				+ app.session.getUid();
		this.listFragment = ContentReBoFragment.newInstance(url,
				ChannelGroup.ChannelGroupType.ReBo);
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, this.listFragment).commit();
	}
}
