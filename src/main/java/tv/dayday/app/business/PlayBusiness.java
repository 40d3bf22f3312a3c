/*
 * Runs video playback for one MediaItem inside a container view. onCreate binds the views, applies
 * the current orientation and, when sources are present, calls startPlayback. mediaSources is
 * indexed by sourceIndex. loadCurrentSource builds the address according to the source kind: a
 * direct URL, a URL signed with accountId and timestamp, or a redirect chain. For a redirect
 * chain, RedirectLimitHandler and VideoUrlResponseHandler share the redirectCount and redirectUrl
 * fields. The sources, account id and timestamp must be set before onCreate, and the lifecycle
 * methods pass through to videoView until release clears it.
 */
package tv.dayday.app.business;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.model.ChannelSource;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;
import tv.dayday.app.widget.PlayMediaActionBar;
import tv.dayday.app.widget.PlayMediaController;

public class PlayBusiness implements SurfaceHolder.Callback,
		View.OnClickListener, MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnVideoSizeChangedListener,
		PlayMediaController.OnSourceChangeListener {
	/**
	 * Replacing the list resets sourceIndex to 0, so an index kept from a longer list cannot point
	 * past the new one.
	 */
	private List<ChannelSource> mediaSources;
	private String accountId;
	/**
	 * Must parse as a long for signed sources; otherwise loading fails with a toast.
	 */
	private String timestamp;
	VideoView videoView;
	/**
	 * Null until bindViews runs; OrientationUiListener checks for that.
	 */
	PlayMediaController mediaController;
	MediaItem channel;
	Context context;
	/**
	 * Applied once in onPrepared and then cleared, so later prepares start from the beginning.
	 */
	private long seekPosition;
	PlayMediaActionBar actionBar;

	private TextView loadRateView;
	private TextView downloadRateView;
	private ProgressBar progressBar;
	/**
	 * Not range-checked by setSourceIndex or onSourceChanged; an index outside mediaSources makes
	 * loadCurrentSource throw.
	 */
	private int sourceIndex = 0;
	private ViewGroup container;

	public PlayBusiness(Context context, ViewGroup container, MediaItem channel) {
		this.context = context;
		this.container = container;
		this.channel = channel;
		// Created on the constructing thread; here it is used only to cancel hideTask in
		// onSuspend.
		handler = new Handler();
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public Context getContext() {
		return context;
	}

	public List<ChannelSource> getMediaSources() {
		return mediaSources;
	}

	public void setMediaSources(List<ChannelSource> mediaSources) {
		this.mediaSources = mediaSources;
		sourceIndex = 0;
	}

	public int getSourceIndex() {
		return sourceIndex;
	}

	public void setSourceIndex(int sourceIndex) {

		this.sourceIndex = sourceIndex;
	}

	public ViewGroup getContainer() {
		return container;
	}

	private void reserved() {

	}

	private Handler handler;

	/**
	 * Cancelled in onSuspend when it is set.
	 */
	private Runnable hideTask;

	/**
	 * Landscape hides the status and navigation bars and lets the container fill its parent.
	 * Portrait keeps the full width and a fixed height of 190dp, for example 380px at density 2.0.
	 */
	public void applyOrientation(int ori) {
		// The context is cast to Activity here and in applySystemUi, so the player must be built
		// with an activity.
		ViewGroup.LayoutParams lps = container.getLayoutParams();
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			((Activity) context).getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			applySystemUi(HIDE_NAVIGATION);
			lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			((Activity) context).getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			applySystemUi(SHOW_SYSTEM_UI);
			lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lps.height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 190, context.getResources()
							.getDisplayMetrics());
		}
		// Reassigning the params is what applies the new size to the container.
		container.setLayoutParams(lps);
	}

	/**
	 * Package-visible so OrientationUiListener can compare the reported visibility against it.
	 */
	static final int HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
	private static final int SHOW_SYSTEM_UI = View.SYSTEM_UI_FLAG_VISIBLE;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void applySystemUi(int flag) {
		// Only API 11 and above have the system UI calls; on older versions orientation changes
		// only the window flags and the size. Each call registers a fresh listener.
		if (Build.VERSION.SDK_INT > 10) {
			((Activity) context).getWindow().getDecorView()
					.setOnSystemUiVisibilityChangeListener(
							new OrientationUiListener(this));
			((Activity) context).getWindow().getDecorView()
					.setSystemUiVisibility(flag);
		}
	}

	/**
	 * Needs bindViews to have run and at least one source; any exception is printed and playback
	 * simply does not start.
	 */
	public void startPlayback() {
		try {
			videoView.setMediaController(buildMediaController());
			videoView.setOnCompletionListener(this);
			videoView.setOnBufferingUpdateListener(this);
			videoView.setOnErrorListener(this);
			videoView.setOnInfoListener(this);
			videoView.setOnPreparedListener(this);
			loadCurrentSource();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据来源类型加载当前播放地址
	 * 
	 */
	private void loadCurrentSource() {
		// Direct sources play their URL as is. Signed sources become, for example,
		// base?ia=a1&tm=1000&t= followed by Md5Signer's signature of a1 and 1000. Redirect sources
		// go through resolveRedirect. Other kinds load nothing.
		ChannelSource source = mediaSources.get(sourceIndex);
		if (source.getId() == ChannelSource.SourceKind.DIRECT_ID.getValue()) {
			videoView.setVideoURI(Uri.parse(source.getUrl()));
		} else if (source.getId() == ChannelSource.SourceKind.DDTV_ID
				.getValue()) {
			Md5Signer signer = new Md5Signer();
			try {
				// A timestamp that is null or not numeric, or a signing failure, ends in the toast
				// instead of a URL.
				long time = Long.parseLong(timestamp);
				String url = source.getUrl() + "?ia=" + accountId + "&"
						+ "tm=" + timestamp + "&" + "t="
						+ signer.sign(accountId, time);
				videoView.setVideoURI(Uri.parse(url));
			} catch (Exception e) {
				new DialogUtil((Activity) context).showToast("视频地址解析失败");
			}

		} else if (source.getId() == ChannelSource.SourceKind.REDIRECT_ID
				.getValue()) {
			// The counter starts from 0 for each chain, so the limit of five applies per source
			// load.
			redirectCount = 0;
			redirectUrl = source.getUrl();
			resolveRedirect();
		}

	}

	/**
	 * Written by RedirectLimitHandler as each hop is accepted; VideoUrlResponseHandler plays the
	 * final value.
	 */
	int redirectCount = 0;
	String redirectUrl = null;

	private void resolveRedirect() {
		DialogUtil dialog = new DialogUtil((Activity) context);
		// VideoUrlResponseHandler.onFinish dismisses this dialog.
		dialog.showProgressDialog();
		CookieHttpUtil.getWithRedirect(context, redirectUrl,
				new VideoUrlResponseHandler(this, dialog),
				new RedirectLimitHandler(this));

	}

	private MediaController buildMediaController() {
		// The action bar must implement both controller listener interfaces, or these casts throw.
		this.mediaController
				.addShownListener((PlayMediaController.OnPlayControllerShownListener) this.actionBar);
		this.mediaController
				.addHiddenListener((PlayMediaController.OnPlayControllerHiddenListener) this.actionBar);
		// The names are listed in the same order as mediaSources, so the controller's selected
		// position is a valid sourceIndex.
		ArrayList<String> srcNames = new ArrayList<String>();
		for (ChannelSource src : mediaSources) {
			srcNames.add(src.getTypeName());
		}
		this.mediaController.setSources(srcNames, sourceIndex);
		this.mediaController.setSrcChangeListener(this);
		return mediaController;
	}

	public void setTitle(String title) {
		actionBar.setFileName(title);
	}

	private void bindViews() {
		videoView = (VideoView) container.findViewById(R.id.surface_view);
		actionBar = (PlayMediaActionBar) container
				.findViewById(R.id.play_media_actionbar);
		// 关注按钮赋值
		if (this.channel.getType() == MediaItem.MediaType.PD.getValue()) {
			actionBar.setRightBtnVisibility(View.GONE);
			actionBar.setFollowIcon(this.channel.getFlags().getEnabled());
		} else if (this.channel.getType() == MediaItem.MediaType.TV.getValue()) {
			actionBar.setRightBtnVisibility(View.VISIBLE);
			actionBar.setFollowIcon(this.channel.getFlags().getSelected());
		}
		actionBar.setOnGuanZhuClickListener(new GuanZhuClickHandler(this));

		mediaController = (PlayMediaController) container
				.findViewById(R.id.play_media_controller);
		progressBar = (ProgressBar) container.findViewById(R.id.probar);
		downloadRateView = (TextView) container.findViewById(R.id.download_rate);
		loadRateView = (TextView) container
				.findViewById(R.id.load_rate);
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void onClick(View v) {

	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.setPlaybackSpeed(1.0f);
		ChannelSource src = mediaSources.get(sourceIndex);
		String url = src.getUrl();
		// Matches both http and https addresses, which get 1024000; anything else gets 0.
		if (url.startsWith("http")) {
			videoView.setBufferSize(1024000);
		} else {
			videoView.setBufferSize(0);
		}
		// A saved position is applied only when positive, then cleared.
		if (seekPosition > 0) {
			videoView.seekTo(seekPosition);
		}
		seekPosition = 0;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		videoView.stopPlayback();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		loadRateView.setText(percent + "%");
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.i("hck", "error :" + what + extra);
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		// Pauses and shows the spinner only if playback is running, clearing the old rate texts
		// first.
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			if (videoView.isPlaying()) {
				videoView.pause();
				progressBar.setVisibility(View.VISIBLE);
				downloadRateView.setText("");
				loadRateView.setText("");
				downloadRateView.setVisibility(View.VISIBLE);
				loadRateView.setVisibility(View.VISIBLE);
			}
			break;
		// Restarts playback and hides the indicators even when the start case did not pause.
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			videoView.start();
			progressBar.setVisibility(View.GONE);
			downloadRateView.setVisibility(View.GONE);
			loadRateView.setVisibility(View.GONE);
			break;
		case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
			// extra is shown as the rate, for example 256 becomes "256kb/s  ". Every info code
			// returns true.
			downloadRateView.setText(extra + "kb/s" + "  ");
			break;
		}
		return true;
	}

	public boolean handleTouch(MotionEvent ev) {
		// Every touch is reported as consumed.
		return true;
	}

	public boolean handleKeyDown(int keyCode, KeyEvent event) {

		return mediaController.onKeyDown(keyCode, event);
	}

	public void onCreate(Bundle savedInstanceState) {
		// Views must be bound before playback is wired, because startPlayback uses videoView and
		// mediaController.
		bindViews();

		reserved();

		applyOrientation(context.getResources().getConfiguration().orientation);

		if (mediaSources != null && mediaSources.size() > 0) {
			startPlayback();
		}
	}

	public void onResume() {
		// The lifecycle forwards assume videoView is still set; after release they would throw.
		videoView.resume();
	}

	public void onSuspend() {
		videoView.suspend();
		if (hideTask != null) {
			handler.removeCallbacks(hideTask);
		}
	}

	public void onPause() {
		videoView.pause();
	}

	public void onStart() {
		videoView.start();
	}

	public void release() {
		// The null check makes a second release harmless.
		if (null != videoView) {
			videoView.stopPlayback();
			videoView = null;
		}
		System.gc();
	}

	public void onConfigurationChanged(Configuration newConfig) {

		applyOrientation(newConfig.orientation);
		// After the container size changes, the video is rescaled and the controller is told the
		// new configuration.
		videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
		mediaController.setOnConfigurationChanged(newConfig);
	}

	@Override
	public void onSourceChanged(int sourceIndex) {
		// The index from the controller is stored before reloading, so onPrepared reads the same
		// source.
		this.sourceIndex = sourceIndex;
		loadCurrentSource();
	}
}
