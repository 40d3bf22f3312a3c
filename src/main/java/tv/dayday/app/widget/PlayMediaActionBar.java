/*
 * A top bar, built on the Vitamio MediaController, with a back button and a follow button. It
 * starts hidden and turns visible or gone as a shown or hidden listener of PlayMediaController.
 * Those callbacks also store the controller that FollowClickListener uses. Back finishes the host
 * Activity, and a follow click is passed on to the GuanZhuBusiness listener set through
 * setOnGuanZhuClickListener.
 */
package tv.dayday.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import io.vov.vitamio.widget.MediaController;

import tv.dayday.app.R;
import tv.dayday.app.business.GuanZhuBusiness;

public class PlayMediaActionBar extends MediaController implements
		PlayMediaController.OnPlayControllerHiddenListener,
		PlayMediaController.OnPlayControllerShownListener {

	/**
	 * Assigned only in onControllerShown and onControllerHidden, so it stays null until the
	 * controller first shows or hides after this bar is registered.
	 */
	PlayMediaController controller;
	private ImageButton backButton;
	private ImageButton followButton;
	private Context context;
	private OnClickListener followClickListener = new FollowClickListener(this);

	private OnClickListener backClickListener = new BackClickListener(this);

	private GuanZhuBusiness.OnGuanZhuClickListener guanZhuClickListener;

	public PlayMediaActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Starts gone with mShowing false, so the bar first appears only when the controller
		// reports that it is shown.
		setVisibility(View.GONE);
		mShowing = false;

	}

	/**
	 * Does nothing when no listener is set. The follow button is passed as the clicked view.
	 */
	final void notifyGuanZhuClick() {
		if (guanZhuClickListener != null)
			guanZhuClickListener.onClick(followButton);
	}

	/**
	 * The context given to the constructor must be an Activity, or the cast fails.
	 */
	final void finishHost() {
		((Activity) context).finish();
	}

	/**
	 * Both buttons are optional in the inflated layout, and a missing one is skipped.
	 */
	protected void initControllerView(View v) {
		super.initControllerView(v);
		backButton = (ImageButton) v.findViewById(R.id.play_movie_back);
		if (backButton != null) {
			backButton.requestFocus();
			backButton.setOnClickListener(backClickListener);
		}

		followButton = (ImageButton) v.findViewById(R.id.play_movie_guanzhu);
		if (followButton != null) {
			followButton.requestFocus();
			followButton.setOnClickListener(followClickListener);
		}

	}

	@Override
	public void onControllerHidden(PlayMediaController controller) {
		setVisibility(View.GONE);
		this.controller = controller;
	}

	@Override
	public void onControllerShown(PlayMediaController controller) {
		setVisibility(View.VISIBLE);
		this.controller = controller;

	}

	public void setOnGuanZhuClickListener(GuanZhuBusiness.OnGuanZhuClickListener listener) {
		this.guanZhuClickListener = listener;
	}

	/**
	 * Does nothing until initControllerView has found the follow button.
	 */
	public void setRightBtnVisibility(int visibility) {
		if (followButton != null) {
			followButton.setVisibility(visibility);
		}
	}
	
	
	/**
	 * Followed shows btn_follow_top_menu and not followed shows icon_heart_white. Does nothing
	 * before initControllerView has found the button.
	 */
	public void setFollowIcon(boolean isFollowed){
		if(followButton != null ){
			if (isFollowed){
		    	followButton.setImageResource(R.drawable.btn_follow_top_menu);
		    } else {
		    	 followButton.setImageResource(R.drawable.icon_heart_white);
		    }
		}
	}


}
