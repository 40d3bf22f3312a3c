package io.vov.vitamio.widget;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Vitamio video renderer's MediaController: a FrameLayout whose own XML children
 * are the controls. show() makes it visible and hides it again after a timeout, hide() hides it,
 * and the shown and hidden listeners hear of both. Subclasses find their controls in
 * initControllerView, which runs once the XML children are inflated.
 */
public class MediaController extends FrameLayout {

	private static final int DEFAULT_TIMEOUT = 3000;

	/**
	 * Public because the app's listener classes beside its controller read the volume through it.
	 */
	public AudioManager mAM;
	/**
	 * Set by the app while the user drags one of its seek bars; the timeout does not hide the
	 * controls meanwhile.
	 */
	public boolean mDragging;
	protected boolean mShowing;
	private TextView mFileName;
	private String mTitle;
	private OnShownListener mShownListener;
	private OnHiddenListener mHiddenListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mHideTask = new Runnable() {
		@Override
		public void run() {
			if (!mDragging) {
				hide();
			}
		}
	};

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		mAM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initControllerView(this);
	}

	/**
	 * Finds the title view, the child with id mediacontroller_file_name, if the layout has one.
	 */
	protected void initControllerView(View v) {
		// Only the title is looked up; Vitamio's controller also finds its play/pause button, seek
		// bar and time texts here.
		int id = getResources().getIdentifier("mediacontroller_file_name", "id",
				getContext().getPackageName());
		if (id != 0) {
			mFileName = (TextView) v.findViewById(id);
		}
		if (mFileName != null && mTitle != null) {
			mFileName.setText(mTitle);
		}
	}

	public void setFileName(String name) {
		mTitle = name;
		if (mFileName != null) {
			mFileName.setText(name);
		}
	}

	public void setOnShownListener(OnShownListener l) {
		mShownListener = l;
	}

	public void setOnHiddenListener(OnHiddenListener l) {
		mHiddenListener = l;
	}

	public boolean isShowing() {
		return mShowing;
	}

	public void show() {
		show(DEFAULT_TIMEOUT);
	}

	/**
	 * Shows the controls and hides them after timeout milliseconds; 0 keeps them up until hide().
	 * Showing again only restarts the timeout.
	 */
	public void show(int timeout) {
		// Showing refreshes nothing else; Vitamio's show also updates its progress and pause
		// button from its player, which this stub never holds.
		if (!mShowing) {
			setVisibility(View.VISIBLE);
			mShowing = true;
			if (mShownListener != null) {
				mShownListener.onShown();
			}
		}
		mHandler.removeCallbacks(mHideTask);
		if (timeout != 0) {
			mHandler.postDelayed(mHideTask, timeout);
		}
	}

	/**
	 * mShowing is cleared before the listener runs, so the listener may show the controls again.
	 */
	public void hide() {
		if (mShowing) {
			mHandler.removeCallbacks(mHideTask);
			setVisibility(View.GONE);
			mShowing = false;
			if (mHiddenListener != null) {
				mHiddenListener.onHidden();
			}
		}
	}

	public interface OnShownListener {
		void onShown();
	}

	public interface OnHiddenListener {
		void onHidden();
	}
}
