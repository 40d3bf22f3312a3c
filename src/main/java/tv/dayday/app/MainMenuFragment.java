/*
 * Builds the side menu: a header with the user's name and photo that responds to a tap for login,
 * a pull-to-refresh list of channel groups, and a blurred background image. onCreate caches the
 * host MainActivity. onCreateView binds the views, sets up the list, image downloader and
 * listeners, and posts a refresh message after 200 ms. onActivityCreated, which comes after
 * onCreateView, creates the dialogUtil that loadCategories needs. onResume refreshes the header
 * from the application session.
 */
package tv.dayday.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.bitmap.AbImageDownloader;
import com.ab.view.pullview.AbPullListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.activity.TTKTVFragment;
import tv.dayday.app.adapter.MainMenuAdapter;
import tv.dayday.app.blureffect.BlurEffectUtil;
import tv.dayday.app.business.LoginBusiness;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.ChannelGroup;
import tv.dayday.app.model.User;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class MainMenuFragment extends TTKTVFragment {
	private TextView nameView;
	private ImageView photoView;
	private ImageView blurView;
	MainActivity activity = null;
	MainMenuAdapter adapter;
	AbPullListView pullListView;
	List<ChannelGroup> channels = null;
	private AbImageDownloader imageDownloader = null;
	private RelativeLayout loginLayout = null;
	private User user = null;
	private static final String BLURRED_IMAGE_PATH = "/blurred_image.png";

	DialogUtil dialogUtil;
	MyApplication app;

	/**
	 * 视图切换回调
	 */
	public interface OnChangeViewListener {
		void onChangeView(int index, boolean refresh);
	}

	OnChangeViewListener viewChangeListener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Created here from the activity cached in onCreate; loadCategories calls dialogUtil, so
		// it must not run before this point.
		dialogUtil = new DialogUtil(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast throws ClassCastException if the fragment is attached to any activity other
		// than MainActivity.
		this.activity = (MainActivity) this.getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// app is kept for updateUserInfo, which reads app.session on every resume.
		app = (MyApplication) activity.getApplication();

		View view = inflater.inflate(R.layout.main_menu, null);
		bindViews(view);

		// channels must exist before initListView, because the adapter is built from this list.
		initChannelList();

		initListView();

		// 创建一个AbImageDownloader
		imageDownloader = new AbImageDownloader(activity);
		// Downloaded images are set to 150 by 150 with placeholder images; setUserPhoto later
		// changes these placeholders and the type.
		imageDownloader.setWidth(150);
		imageDownloader.setHeight(150);
		imageDownloader.setErrorImage(R.drawable.image_error);
		imageDownloader.setNoImage(R.drawable.image_no);

		// 登陆监听
		initChangeViewListener();
		loadBlurredBackground();

		// 默认关闭上拉加载
		pullListView.setPullLoadEnable(false);
		pullListView.setAbOnListViewListener(new MainMenuRefreshListener(this));
		MainMenuRefreshHandler handler = new MainMenuRefreshHandler(this);
		handler.sendEmptyMessageDelayed(0, 200);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		updateUserInfo();
	}

	/**
	 * 执行登录操作
	 */
	final void doLogin() {
		MainMenuLoginListener loginListener = new MainMenuLoginListener(this);
		LoginBusiness loginBusiness = new LoginBusiness(activity,
				loginListener);
		// Logs in with the device id; the result goes to MainMenuLoginListener.
		loginBusiness.loginByDeviceId();
	}

	public void loadCategories(boolean refresh) {
		// The progress dialog opens before the request starts, and the refresh flag is passed on
		// to MainMenuJsonHandler with the response.
		dialogUtil.showProgressDialog();
		CookieHttpUtil.get(activity,
				"http://api.liveapp.example/live/f/channel/listCategoryGroupsJson",
				new MainMenuJsonHandler(this, refresh));
	}

	/**
	 * 初始化channels
	 */
	private void initChannelList() {
		channels = new ArrayList<ChannelGroup>();
	}

	/**
	 * 初始化菜单列表
	 */
	private void initListView() {
		adapter = new MainMenuAdapter(activity, channels);

		pullListView.setAdapter(adapter);
		pullListView.setOnItemClickListener(new MainMenuItemClickListener(this));
	}

	private void bindViews(View view) {
		blurView = (ImageView) view.findViewById(R.id.menu_image_blur);
		pullListView = (AbPullListView) view.findViewById(R.id.menu_list);
		pullListView.setDivider(null);
		nameView = (TextView) view.findViewById(R.id.user_name);
		photoView = (ImageView) view.findViewById(R.id.user_photo);
		loginLayout = (RelativeLayout) view.findViewById(R.id.login_layout);
	}

	private void loadBlurredBackground() {
		int displayWidth = BlurEffectUtil.getWidth(activity);
		// This will only be true on the first time we try to load the blurred
		// background
		File blurredImage = new File(activity.getFilesDir()
				+ BLURRED_IMAGE_PATH);
		// When no saved file exists, BlurBackgroundTask runs on a new thread with the target file
		// and display width. Otherwise the saved image is decoded and shown at once.
		if (!blurredImage.exists()) {
			new Thread(new BlurBackgroundTask(this, blurredImage, displayWidth))
					.start();
		} else {
			setBlurredBackground(displayWidth);
		}
	}

	void setBlurredBackground(int displayWidth) {
		Bitmap b = BitmapFactory.decodeFile(activity.getFilesDir()
				+ BLURRED_IMAGE_PATH);
		// Scales to the display width and keeps the aspect ratio: a 720x1280 file at width 1080
		// gives 1080x1920.
		b = Bitmap.createScaledBitmap(b, displayWidth,
				(int) ((float) b.getHeight() * displayWidth / b.getWidth()),
				false);
		blurView.setImageBitmap(b);
	}

	public void setOnChangeViewListener(OnChangeViewListener listener) {
		this.viewChangeListener = listener;
	}

	public void initChangeViewListener() {
		this.setOnChangeViewListener(new MainMenuChangeListener(this));
	}

	final void updateUserInfo() {
		// 验证是否已经登陆，如果已经登陆，显示用户的信息
		user = app.session;
		// With no session the header shows the login prompt text; the logo is used as the photo in
		// both cases.
		if (user == null) {
			this.setUserName("登录");
			this.setUserPhotoRes(R.drawable.logo);
		} else {
			this.setUserName(user.getShowName());
			this.setUserPhotoRes(R.drawable.logo);
		}

		// 设置登录事件
		loginLayout.setOnClickListener(new MainMenuClickListener(this));
	}

	public void setUserName(String name) {
		nameView.setText(name);
	}

	public void setUserPhoto(String url) {
		// 设置默认图片
		imageDownloader.setNoImage(R.drawable.photo01);
		imageDownloader.setErrorImage(R.drawable.photo01_error);
		imageDownloader.setType(1);
		imageDownloader.display(photoView, url);
	}

	public void setUserPhotoRes(int resId) {
		photoView.setImageResource(resId);
	}
}
