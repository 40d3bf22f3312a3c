package com.ab.activity;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ab.view.titlebar.AbTitleBar;

/**
 * Stand-in for the com.ab framework's AbActivity: a FragmentActivity whose setAbContentView puts
 * the layout under an AbTitleBar. A plain setContentView shows the layout alone, without the bar.
 */
public class AbActivity extends FragmentActivity {

	/** 全局 Application 对象 */
	protected Application abApplication = null;

	private AbTitleBar titleBar;
	private LinearLayout rootLayout;
	private FrameLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		abApplication = getApplication();
		titleBar = new AbTitleBar(this);
		rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.addView(titleBar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		contentLayout = new FrameLayout(this);
		rootLayout.addView(contentLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * 设置主内容: the layout goes below the title bar.
	 */
	public void setAbContentView(int layoutResID) {
		contentLayout.removeAllViews();
		getLayoutInflater().inflate(layoutResID, contentLayout, true);
		if (rootLayout.getParent() == null) {
			setContentView(rootLayout);
		}
	}

	public AbTitleBar getTitleBar() {
		return titleBar;
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 在非 UI 线程中显示 Toast
	 */
	public void showToastInThread(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showToast(text);
			}
		});
	}
}
