package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for the Vitamio video renderer's VideoView. It renders nothing: it records the address
 * handed to it (getVideoURI), reports it prepared to the prepared listener, and keeps the
 * play/pause state. A tap on it shows or hides its controller.
 */
public class VideoView extends SurfaceView {

	/** Scales the video to fill the view. */
	public static final int VIDEO_LAYOUT_SCALE = 1;

	private Uri mUri;
	private boolean mPlaying;
	private MediaController mMediaController;
	private MediaPlayer.OnPreparedListener mOnPreparedListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mPrepared = new Runnable() {
		@Override
		public void run() {
			if (mOnPreparedListener != null) {
				// Each report hands over a new MediaPlayer, where Vitamio passes the one player
				// behind the view.
				mOnPreparedListener.onPrepared(new MediaPlayer());
			}
		}
	};

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Records the address and, like a player that has opened it, reports it prepared on the main
	 * thread. A pending report for an earlier address is dropped.
	 */
	public void setVideoURI(Uri uri) {
		mUri = uri;
		mHandler.removeCallbacks(mPrepared);
		mHandler.post(mPrepared);
	}

	/**
	 * The address last handed to setVideoURI, or null.
	 */
	public Uri getVideoURI() {
		return mUri;
	}

	public void setMediaController(MediaController controller) {
		mMediaController = controller;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		mOnPreparedListener = l;
	}

	/**
	 * No stream is read here, so there is never a completion, buffering, error or info event to
	 * report; these listeners are not kept.
	 */
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
	}

	/**
	 * Nothing is buffered or decoded here, so there is no buffer to size, no stream to seek in and
	 * no picture to scale.
	 */
	public void setBufferSize(int bufSize) {
	}

	public void seekTo(long msec) {
	}

	public void setVideoLayout(int layout, float aspectRatio) {
	}

	public void start() {
		// Only a flag: isPlaying is true even before the prepared report, where Vitamio reports
		// playing only once prepared.
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void suspend() {
		pause();
	}

	/**
	 * The stand-in holds no decoder, so there is nothing to reopen after suspend().
	 */
	public void resume() {
	}

	/**
	 * Stops playing and drops a pending prepared report, so the listener is not called after its
	 * owner has released this view.
	 */
	public void stopPlayback() {
		mPlaying = false;
		mHandler.removeCallbacks(mPrepared);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Toggles the controller on each press even when nothing is prepared; Vitamio's view
		// toggles only in a playback state.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null) {
			if (mMediaController.isShowing()) {
				mMediaController.hide();
			} else {
				mMediaController.show();
			}
		}
		return true;
	}
}
