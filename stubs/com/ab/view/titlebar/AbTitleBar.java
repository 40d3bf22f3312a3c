package com.ab.view.titlebar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the com.ab framework's AbTitleBar: a horizontal bar with a left view holding the
 * logo, the title text in the middle and a right view for the caller's views. The logo has no
 * click action until the caller sets one.
 */
public class AbTitleBar extends LinearLayout {

	private final LinearLayout leftView;
	private final ImageView logoView;
	private final TextView titleTextButton;
	private final LinearLayout rightView;

	public AbTitleBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		leftView = new LinearLayout(context);
		leftView.setGravity(Gravity.CENTER);
		logoView = new ImageView(context);
		logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		leftView.addView(logoView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(leftView, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

		titleTextButton = new TextView(context);
		titleTextButton.setGravity(Gravity.CENTER);
		titleTextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		titleTextButton.setSingleLine(true);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1);
		titleParams.gravity = Gravity.CENTER_VERTICAL;
		addView(titleTextButton, titleParams);

		rightView = new LinearLayout(context);
		rightView.setGravity(Gravity.CENTER);
		addView(rightView, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
	}

	public void setTitleText(int resId) {
		titleTextButton.setText(resId);
	}

	public void setTitleText(String text) {
		titleTextButton.setText(text);
	}

	/** 标题文字 */
	public TextView getTitleTextButton() {
		return titleTextButton;
	}

	/** 设置左侧 logo 图片 */
	public void setLogo(int resId) {
		logoView.setImageResource(resId);
	}

	public ImageView getLogoView() {
		return logoView;
	}

	/** 左侧区域, 含 logo */
	public View getLeftView() {
		return leftView;
	}

	/** 设置标题栏背景 */
	public void setTitleLayoutBackground(int resId) {
		setBackgroundResource(resId);
	}

	/** 在右侧区域加一个 View */
	public void addRightView(View view, LinearLayout.LayoutParams params) {
		rightView.addView(view, params);
	}

	/** 右侧区域 */
	public LinearLayout getRightView() {
		return rightView;
	}
}
