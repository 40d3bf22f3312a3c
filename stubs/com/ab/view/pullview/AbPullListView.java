package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;

/**
 * Stand-in for the com.ab framework's AbPullListView: a ListView whose first header is a refresh
 * bar. Pulling the list down at its top opens the bar; letting go once it is tall enough calls
 * onRefresh, and stopRefresh closes it. While pull-load is enabled a "加载更多" footer calls
 * onLoadMore when clicked. The refresh bar counts in getHeaderViewsCount().
 */
public class AbPullListView extends ListView {

	private final LinearLayout headerView;
	private final TextView headerText;
	private final TextView footerView;
	/** header height at which letting go refreshes, in px */
	private final int refreshHeight;

	private AbOnListViewListener listener;
	private boolean pullLoadEnable = true;
	private boolean refreshing = false;
	private float lastY = -1;
	/** this gesture has pulled the refresh bar open */
	private boolean pulling = false;

	public AbPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

		headerView = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerView.addView(headerText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);

		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setMinHeight(refreshHeight);
		footerView.setText("加载更多");
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onLoadMore();
				}
			}
		});
		addFooterView(footerView, null, false);
	}

	public void setAbOnListViewListener(AbOnListViewListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置是否可以上拉加载更多 (shows or removes the footer)
	 */
	public void setPullLoadEnable(boolean enable) {
		if (enable != pullLoadEnable) {
			pullLoadEnable = enable;
			if (enable) {
				addFooterView(footerView, null, false);
			} else {
				removeFooterView(footerView);
			}
		}
	}

	/**
	 * 停止刷新 (closes the refresh bar)
	 */
	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			float y = ev.getRawY();
			float dy = lastY == -1 ? 0 : y - lastY;
			lastY = y;
			int height = getHeaderHeight();
			// Only at the top of the list, and only while pulling down or while the bar is open.
			if (!refreshing && getFirstVisiblePosition() == 0
					&& (height > 0 || dy > 0)) {
				setHeaderHeight((int) (height + dy / 2));
				headerText.setText(getHeaderHeight() >= refreshHeight ? "松开刷新"
						: "下拉刷新");
				if (getHeaderHeight() > 0) {
					if (!pulling) {
						// The list stops its own tap, long press and scroll for this gesture.
						pulling = true;
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					}
					setSelection(0);
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			boolean wasPulling = pulling;
			pulling = false;
			if (!refreshing) {
				if (ev.getActionMasked() == MotionEvent.ACTION_UP
						&& getHeaderHeight() >= refreshHeight) {
					refreshing = true;
					setHeaderHeight(refreshHeight);
					headerText.setText("正在刷新...");
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			if (wasPulling) {
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	private int getHeaderHeight() {
		return headerText.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerText
				.getLayoutParams();
		lp.height = Math.max(height, 0);
		headerText.setLayoutParams(lp);
	}
}
