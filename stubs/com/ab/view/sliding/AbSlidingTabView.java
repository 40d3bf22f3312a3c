package com.ab.view.sliding;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.ab framework's AbSlidingTabView: a row of tab titles above a ViewPager of
 * fragments. A tab click shows its page, a swipe selects its tab. The pages live in the hosting
 * FragmentActivity's fragment manager and are removed when the view leaves the window.
 */
public class AbSlidingTabView extends LinearLayout {

	private final LinearLayout tabLayout;
	private final ViewPager viewPager;
	private final List<TextView> tabViews = new ArrayList<TextView>();
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private final FragmentActivity activity;
	private int tabColor = Color.BLACK;
	private int tabSelectColor = Color.BLACK;

	public AbSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		activity = (FragmentActivity) context;

		tabLayout = new LinearLayout(context);
		tabLayout.setOrientation(HORIZONTAL);
		addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		viewPager = new ViewPager(context);
		// FragmentPagerAdapter names its fragments after the pager's id, so it needs one.
		viewPager.setId(View.generateViewId());
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTabColors();
			}
		});
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * 添加页面: tab i is titled tabTexts[i] and shows fragments[i]. Fragments beyond the titles
	 * get no tab; with no titles the tab row is hidden.
	 */
	public void addItemViews(List<String> tabTexts, List<Fragment> fragmentList) {
		fragments.addAll(fragmentList);
		for (String text : tabTexts) {
			TextView tab = new TextView(getContext());
			tab.setText(text);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			int padding = (int) (10 * getResources().getDisplayMetrics().density);
			tab.setPadding(0, padding, 0, padding);
			final int index = tabViews.size();
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabViews.add(tab);
			tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		tabLayout.setVisibility(tabViews.isEmpty() ? GONE : VISIBLE);
		viewPager.getAdapter().notifyDataSetChanged();
		updateTabColors();
	}

	/** 未选中 tab 的文字颜色 */
	public void setTabColor(int color) {
		tabColor = color;
		updateTabColors();
	}

	/** 选中 tab 的文字颜色 */
	public void setTabSelectColor(int color) {
		tabSelectColor = color;
		updateTabColors();
	}

	/** tab 行的背景 */
	public void setTabLayoutBackground(int resId) {
		tabLayout.setBackgroundResource(resId);
	}

	private void updateTabColors() {
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setTextColor(
					i == viewPager.getCurrentItem() ? tabSelectColor : tabColor);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The pages would otherwise stay added to the activity after this view is gone (e.g.
		// when the fragment holding it is replaced). A destroyed activity drops them itself.
		if (!activity.isDestroyed()) {
			FragmentManager fm = activity.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : fragments) {
				if (f.isAdded()) {
					ft.remove(f);
				}
			}
			ft.commitAllowingStateLoss();
		}
	}
}
