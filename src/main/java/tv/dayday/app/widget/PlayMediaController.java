/*
 * Extends the Vitamio MediaController with an orientation lock, a full-screen toggle, and volume
 * control through a mute button, a seek bar and the hardware volume keys. It also adds a popup
 * list for picking a playback source. Helper listener classes in this package change its
 * package-visible fields, such as muted, currentVolume, sourceIndex and popupShowing, and then
 * call updateVolume, updateSourceText or show. initControllerView must run before any volume
 * change, because it finds the seek bar and reads the stream range. The host reports rotations
 * through setOnConfigurationChanged, and shown or hidden events fan out to the listeners added
 * here.
 */
package tv.dayday.app.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import io.vov.vitamio.widget.MediaController;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.R;

public class PlayMediaController extends MediaController {

	private ImageButton lockButton;
	private ImageButton volumeButton;
	private ImageButton fullScreenButton;
	private Button sourceButton;
	private SeekBar volumeSeekBar;
	/**
	 * Holds the last orientation passed to setOnConfigurationChanged. It is not read back from the
	 * activity.
	 */
	int orientation = Configuration.ORIENTATION_PORTRAIT;
	private boolean locked = false;
	/**
	 * maxVolume is still 0 when currentVolume is initialised, so both start at 0 until
	 * initControllerView reads the real stream values.
	 */
	int maxVolume;
	int currentVolume = maxVolume / 2;
	boolean muted = false;
	boolean popupShowing = false;
	/**
	 * 60000 ms, one minute. The mute click uses it as is, and the volume seek bar multiplies it by
	 * 60.
	 */
	protected static final int extendedTimeout = 60000;
	private ArrayList<String> sourceList = null;
	/**
	 * -1 means no source is selected, and updateSourceText ignores that index.
	 */
	int sourceIndex = -1;
	/**
	 * 音量条改变事件 监听器
	 */
	private SeekBar.OnSeekBarChangeListener volumeChangeListener = new VolumeSeekBarListener(
			this);
	private OnClickListener sourceClickListener = new SourceClickListener(this);
	private OnClickListener lockClickListener = new LockClickListener(this);
	/**
	 * 音量按钮 点击事件 切换是否有声音
	 */
	private OnClickListener volumeClickListener = new MuteClickListener(this);
	/**
	 * 全屏播放按钮点击事件
	 */
	private OnClickListener fullScreenClickListener = new FullScreenClickListener(
			this);
	/**
	 * 资源切换弹出窗口
	 */
	PopupWindow sourcePopup;
	private int popupAnimStyle;
	OnSourceChangeListener sourceChangeListener;

	/**
	 * MediaController 显示监听事件 主要是显示音量
	 */
	private MediaController.OnShownListener shownListener = new ControllerShownListener(
			this);
	/**
	 * MediaController 隐藏的监听事件 主要是popup窗口的关闭
	 */
	private MediaController.OnHiddenListener hiddenListener = new ControllerHiddenListener(
			this);
	/**
	 * Called in registration order. A listener added twice is called twice, since nothing removes
	 * or de-duplicates entries.
	 */
	List<OnPlayControllerShownListener> shownListeners = new ArrayList<OnPlayControllerShownListener>();
	List<OnPlayControllerHiddenListener> hiddenListeners = new ArrayList<OnPlayControllerHiddenListener>();
	Context context;

	public PlayMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setVisibility(View.GONE);
		mShowing = false;

	}

	/**
	 * Stores the list reference as given and updates the button text. An index outside the list
	 * leaves the text unchanged.
	 */
	public void setSources(ArrayList<String> sourceList, int curIndex) {

		this.sourceList = sourceList;
		this.sourceIndex = curIndex;
		updateSourceText(sourceIndex);
	}

    /**
     * Selects the first source.
     */
    public void setSrcList(ArrayList<String> sources) {
        setSources(sources, 0);
    }
	/**
	 * 创建资源切换窗口
	 */
	private void createSourcePopup() {

		// Called on every opening, so each opening builds a new popup and replaces the previous
		// one.
		sourcePopup = new PopupWindow(this.context);
		sourcePopup.setFocusable(true);
		// Focusable, outside-touchable and given a background, so a tap outside the popup
		// dismisses it, and that runs PopupDismissListener.
		sourcePopup.setBackgroundDrawable(new BitmapDrawable());
		sourcePopup.setOutsideTouchable(true);
		popupAnimStyle = android.R.style.Animation;
		sourcePopup.setOnDismissListener(new PopupDismissListener(this));
	}

	
	public void setSrcChangeListener(OnSourceChangeListener sourceChangeListener){
	    this.sourceChangeListener = sourceChangeListener;
	}
	
	/**
	 * 打开或关闭 切换资源列表 窗口
	 */
	private void toggleSourcePopup() {

		// popupShowing is cleared again by PopupDismissListener when the popup closes.
		if (sourcePopup != null && popupShowing) {
			sourcePopup.dismiss();
		} else {
			// The popup opens only when there is at least one source. Otherwise the click does
			// nothing.
			if (sourceList != null && sourceList.size() >= 1) {

				int itemLength = sourceList.size();
				createSourcePopup();
				Rect sourceBtnRect = this.getSourceBtnLocation();
				ViewGroup root = this.createSourceListView(sourceButton,
						itemLength);
				sourcePopup.setAnimationStyle(popupAnimStyle);
				sourcePopup.setWidth((int) (sourceButton.getWidth() * 1.5));
				// One button height per item, cut to the space above the button less the status
				// bar. Example: a 60 px button with 10 items gives 600. If the button top is at
				// 400, the height becomes 400 minus statusbar_height.
				int popupHeight = sourceButton.getHeight() * itemLength;
				if (popupHeight > sourceBtnRect.top) {
					int statusBarHeight = context.getResources()
							.getDimensionPixelSize(R.dimen.statusbar_height);
					popupHeight = sourceBtnRect.top - statusBarHeight;
				}
				sourcePopup.setHeight(popupHeight);
				sourcePopup.setContentView(root);
				// Centres the popup over the button: left minus half the width difference.
				// Example: a button at left 100 and 80 wide gives a popup 120 wide, and xOff = 100
				// - (120 - 80) / 2 = 80.
				int xOff = sourceBtnRect.left
						- (sourcePopup.getWidth() - sourceBtnRect.right + sourceBtnRect.left)
						/ 2;
				// Puts the popup's bottom edge on the button's top edge.
				int yOff = sourceBtnRect.top - sourcePopup.getHeight();
				sourcePopup.showAtLocation(sourceButton, Gravity.NO_GRAVITY,
						xOff, yOff);
				popupShowing = true;
				// 300000 ms, five minutes, so the controller stays up while a source is chosen.
				this.show(60 * 5 * 1000);
			}
		}
	}

	/**
	 * Builds a vertical container, inflates videosrc_list into it and fills mListView with the
	 * source strings. Item clicks go to SourceItemClickListener, and key events go to
	 * VolumeKeyListener.
	 */
	private ViewGroup createSourceListView(Button btn, int len) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout container = new LinearLayout(this.context);
		container.setLayoutParams(layoutParams);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundResource(R.color.mediacontroller_bg);
		LayoutInflater layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.videosrc_list, container);
		ListView listView = (ListView) container.findViewById(R.id.mListView);

		listView.setAdapter(new ArrayAdapter<String>(context,
				R.layout.videosrc_list_item, android.R.id.text1, sourceList));
		listView.setOnItemClickListener(new SourceItemClickListener(this));
		listView.setOnKeyListener(new VolumeKeyListener(this));
		return container;
	}

	/**
	 * The button's bounds in screen coordinates, so they match showAtLocation offsets.
	 */
	private Rect getSourceBtnLocation() {
		int[] location = new int[2];
		sourceButton.getLocationOnScreen(location);
		return new Rect(location[0], location[1], location[0]
				+ sourceButton.getWidth(), location[1]
				+ sourceButton.getHeight());
	}

	/**
	 * 切换屏幕方向事件锁定和解密方向锁定事件 锁定当前方向，播放视频或直播
	 */
	final void toggleOrientationLock() {
		// Unlocking requests an unspecified orientation. Locking pins the orientation currently
		// tracked in orientation.
		int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		if (locked) {
			locked = false;
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
		} else {
			locked = true;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}

		}

		((Activity) context).setRequestedOrientation(requestedOrientation);
		this.updateLockIcon();
	}

	/**
	 * 调解音量大小
	 */
	final void updateVolume() {
		// volumeSeekBar must already be set by initControllerView. Muting writes 0 to the stream
		// but keeps currentVolume, so unmuting restores the level: with 7 stored, mute gives 0 and
		// unmute gives 7 again.
		if (muted) {
			volumeSeekBar.setProgress(0);

			mAM.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		} else {
			volumeSeekBar.setProgress(currentVolume);
			mAM.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
		}
		updateVolumeIcon();
	}

	/**
	 * 切换视频播放方向， 横屏切换成竖屏 竖屏切换成横屏
	 */
	final void toggleOrientation() {
		// Requests the opposite of the tracked orientation. The field itself changes only when the
		// host calls setOnConfigurationChanged, and that call's refreshState also redraws the lock
		// icon for the new locked value.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			((Activity) context)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			((Activity) context)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		locked = true;
		this.updateFullScreenIcon();
	}

	/**
	 * 处理切换播放线路事件
	 */
	final void onSourceClicked() {
		this.toggleSourcePopup();
	}

	/**
	 * 更新切换播放线列表的文字
	 * 
	 * @param index
	 */
	void updateSourceText(int index) {
		// -1, an index out of range, a missing list or a missing button all leave the text as it
		// is.
		if (sourceButton != null && index != -1) {
			if (sourceList != null && sourceList.size() > 0 && index >= 0
					&& index < sourceList.size()) {
				sourceButton.setText(sourceList.get(index));
			}
		}

	}

	/**
	 * 更新音量按钮 图标
	 */
	private void updateVolumeIcon() {
		if (volumeButton != null) {
			if (muted) {
				volumeButton.setImageResource(R.drawable.btn_player_mute);
			} else {
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					volumeButton.setImageResource(R.drawable.btn_player_volumes);
				} else {
					volumeButton.setImageResource(R.drawable.btn_player_volumes);
				}

			}
		}
	}

	/**
	 * 更新锁定或解锁按钮
	 */
	private void updateLockIcon() {
		if (locked) {
			this.setLockIcon();
		} else {
			this.setUnlockIcon();
		}
	}

	/**
	 * 更新播放窗口为解锁状态
	 */
	private void setUnlockIcon() {
		if (lockButton != null) {
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				lockButton.setImageResource(R.drawable.btn_player_unlock);
			} else {
				lockButton.setImageResource(R.drawable.btn_player_unlock);
			}
		}
	}

	/**
	 * 更新播放窗口为锁定状态
	 */
	private void setLockIcon() {
		if (lockButton != null) {
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				lockButton.setImageResource(R.drawable.btn_player_lock);
			} else {
				lockButton.setImageResource(R.drawable.btn_player_lock);
			}
		}
	}

	/**
	 * 更新全屏播放按钮图标
	 */
	private void updateFullScreenIcon() {
		if (fullScreenButton != null) {
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				fullScreenButton.setImageResource(R.drawable.btn_player_zoomin);
			} else {
				fullScreenButton.setImageResource(R.drawable.btn_player_zoomin);
			}
		}
	}

	/**
	 * 初始化播放控制界面
	 * 
	 */
	protected void initControllerView(View v) {
		super.initControllerView(v);
		
		lockButton = (ImageButton) v
				.findViewById(R.id.mediacontroller_play_lock);
		if (lockButton != null) {
			lockButton.requestFocus();
			lockButton.setOnClickListener(lockClickListener);
		}

		volumeButton = (ImageButton) v
				.findViewById(R.id.mediacontroller_play_volume);
		if (volumeButton != null) {
			volumeButton.requestFocus();
			volumeButton.setOnClickListener(volumeClickListener);
		}
		sourceButton = (Button) v
				.findViewById(R.id.mediacontroller_play_source);
		if (sourceButton != null) {
			sourceButton.requestFocus();
			sourceButton.setOnClickListener(sourceClickListener);
		}
		fullScreenButton = (ImageButton) v
				.findViewById(R.id.mediacontroller_play_full);
		if (fullScreenButton != null) {
			fullScreenButton.requestFocus();
			fullScreenButton.setOnClickListener(fullScreenClickListener);
		}
		// Reads the stream range and level from the audio manager, and derives muted from a zero
		// level.
		maxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (currentVolume > 0) {
			muted = false;
		} else {
			muted = true;
		}
		volumeSeekBar = (SeekBar) v
				.findViewById(R.id.mediacontroller_play_seekbar);
		// The seek bar range 0..maxVolume matches the stream's volume steps, so progress maps one
		// to one to a volume level.
		if (volumeSeekBar != null) {
			volumeSeekBar.setMax(maxVolume);
			volumeSeekBar.setOnSeekBarChangeListener(volumeChangeListener);
		}

		// Pushes the level just read into the seek bar, stream and icon.
		updateVolume();

		// Registers the shown and hidden hooks that fan out to shownListeners and hiddenListeners.
		setOnShownListener(shownListener);
		setOnHiddenListener(hiddenListener);
	}

	/**
	 * 以默认时长显示播放控制界面
	 */
	public void show() {
		show(3 * 1000);
	}

	/**
	 * 播放控制界面显示
	 * 
	 * @param timeout
	 *            自动消失的等待时间
	 */
	public void show(int timeout) {
		// Read before super.show, so focus moves to the lock button only when the controller goes
		// from hidden to shown, not on repeat calls while visible.
		boolean wasShowing = isShowing();
		super.show(timeout);

		if (!wasShowing) {

			if (lockButton != null) {
				lockButton.requestFocus();
			}
		}

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setSystemUiVisibility(int visibility) {
		// Applies only on API 11 and above, to both this view and the activity's decor view. On
		// older versions it does nothing.
		if (Build.VERSION.SDK_INT > 10) {
			super.setSystemUiVisibility(visibility);
			((Activity) context).getWindow().getDecorView()
					.setSystemUiVisibility(visibility);
		}
	}

	/**
	 * MediaController 显示事件监听器 增加监听
	 * 
	 * @param listener
	 */
	public void addShownListener(
			PlayMediaController.OnPlayControllerShownListener listener) {
		shownListeners.add(listener);
	}

	/**
	 * MediaController 隐藏事件监听器 增加监听
	 * 
	 * @param listener
	 */
	public void addHiddenListener(
			PlayMediaController.OnPlayControllerHiddenListener listener) {
		hiddenListeners.add(listener);
	}

	/**
	 * 刷新播放界面所有按钮状态
	 */
	public void refreshState() {

		updateLockIcon();

		this.updateVolumeIcon();
		this.updateSourceText(sourceIndex);
		this.updateFullScreenIcon();
	}

	/**
	 * 取得播放窗口的显示方向
	 */
	public int getOrientation() {
		return orientation;
	}

	/**
	 * 播放窗口横竖屏幕变化响应
	 */
	public void setOnConfigurationChanged(Configuration config) {
		// Records the new orientation, redraws every button for it, then shows with a 1 ms timeout
		// so the controller is set to hide again almost at once.
		this.orientation = config.orientation;
		this.refreshState();
		show(1);
	}

	/**
	 * 设备按键事件处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each volume key moves the level by one step, clamped to 0..maxVolume, and muted follows
		// whether the result is zero. Example: with max 15 at 15, up gives 16, which is clamped
		// back to 15. Other keys return false so they pass on.
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			currentVolume++;
			if (currentVolume > maxVolume) {
				currentVolume = maxVolume;
			}
			if (currentVolume > 0) {
				muted = false;
			} else {
				muted = true;
			}
			this.updateVolume();
			this.show();
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			currentVolume--;
			if (currentVolume < 0) {
				currentVolume = 0;
			}
			if (currentVolume > 0) {
				muted = false;
			} else {
				muted = true;
			}
			this.updateVolume();
			this.show();
			break;
		default:
			handled = false;
		}
		return handled;
	}

	/**
	 * 播放线路切换事件监听器
	 * 
	 * 
	 */
	public interface OnSourceChangeListener {
		/**
		 * Receives the zero-based position picked in the source list, after the button text has
		 * been updated.
		 */
		void onSourceChanged(int index);
	}

	/**
	 * 控制器 隐藏监听器
	 * 
	 * 
	 */
	public interface OnPlayControllerHiddenListener {
		void onControllerHidden(PlayMediaController controller);
	}

	/**
	 * 控制器 显示时监听
	 * 
	 * 
	 */
	public interface OnPlayControllerShownListener {
		void onControllerShown(PlayMediaController controller);
	}

}
