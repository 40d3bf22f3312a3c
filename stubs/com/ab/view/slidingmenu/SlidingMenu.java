package com.ab.view.slidingmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the com.ab framework's SlidingMenu: a FrameLayout with a left menu and a right
 * (secondary) menu behind the content. Opening a menu moves the content aside (translationX) so
 * that behindOffset pixels of it stay visible and shows that menu. A horizontal drag on the
 * content opens or closes the menus (it lets go where a pager under the finger can still turn
 * that way); a tap on the content strip of an open menu closes it. No animation.
 */
public class SlidingMenu extends FrameLayout {

	/** 只有左侧菜单 */
	public static final int LEFT = 0;
	/** 只有右侧菜单 */
	public static final int RIGHT = 1;
	/** 左右两侧菜单 */
	public static final int LEFT_RIGHT = 2;

	/** 在内容的任何位置拖动都可打开菜单 */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	/**
	 * 菜单关闭时的回调
	 */
	public interface OnCloseListener {
		void onClose();
	}

	private static final int SHOWING_CONTENT = 0;
	private static final int SHOWING_MENU = 1;
	private static final int SHOWING_SECONDARY = 2;

	private final FrameLayout menuFrame;
	private final FrameLayout secondaryMenuFrame;
	private final FrameLayout contentFrame;

	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private int behindOffset = 0;
	private int shadowWidth = 0;
	private Drawable shadowDrawable;
	private Drawable secondaryShadowDrawable;
	private float fadeDegree = 0;
	private OnCloseListener closeListener;

	private int showing = SHOWING_CONTENT;
	private final int touchSlop;
	private float downX;
	private float downY;
	private float startOffset;
	private boolean dragging = false;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		menuFrame = new FrameLayout(context);
		secondaryMenuFrame = new FrameLayout(context);
		contentFrame = new FrameLayout(context);
		addView(menuFrame);
		addView(secondaryMenuFrame);
		addView(contentFrame);
		menuFrame.setVisibility(INVISIBLE);
		secondaryMenuFrame.setVisibility(INVISIBLE);
	}

	/** 设置内容 View */
	public void setContent(View view, ViewGroup.LayoutParams params) {
		contentFrame.removeAllViews();
		contentFrame.addView(view, params);
	}

	/** 设置左侧菜单 */
	public void setMenu(View view) {
		menuFrame.removeAllViews();
		menuFrame.addView(view);
	}

	public void setMenu(int layoutId) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutId, menuFrame, false));
	}

	/** 设置右侧菜单 */
	public void setSecondaryMenu(View view) {
		secondaryMenuFrame.removeAllViews();
		secondaryMenuFrame.addView(view);
	}

	public void setSecondaryMenu(int layoutId) {
		setSecondaryMenu(LayoutInflater.from(getContext()).inflate(layoutId,
				secondaryMenuFrame, false));
	}

	/** LEFT, RIGHT or LEFT_RIGHT: which menus a drag may open */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Only TOUCHMODE_FULLSCREEN lets a drag move the content in this stub. Any other value turns
	 * dragging off entirely, and only a tap on the open menu's content strip still closes it. In
	 * the library's SlidingMenu, TOUCHMODE_MARGIN still lets a drag start from the content's edge.
	 */
	public void setTouchModeAbove(int touchMode) {
		this.touchModeAbove = touchMode;
	}

	/** 菜单打开时内容露出的宽度 */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		((LayoutParams) menuFrame.getLayoutParams()).rightMargin = behindOffset;
		((LayoutParams) secondaryMenuFrame.getLayoutParams()).leftMargin = behindOffset;
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	/** 左侧菜单打开时内容左边的阴影 */
	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId, getContext().getTheme());
		invalidate();
	}

	/** 右侧菜单打开时内容右边的阴影 */
	public void setSecondaryShadowDrawable(int resId) {
		secondaryShadowDrawable = getResources().getDrawable(resId,
				getContext().getTheme());
		invalidate();
	}

	/** 0..1: how much a half-open menu is faded */
	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		this.closeListener = listener;
	}

	/** 左侧或右侧菜单是否打开 */
	public boolean isMenuShowing() {
		return showing != SHOWING_CONTENT;
	}

	/**
	 * showMenu, showSecondaryMenu and showContent all set the content's final position at once.
	 * The library's SlidingMenu slides the content there with an animation by default.
	 */
	public void showMenu() {
		showing = SHOWING_MENU;
		setOffset(getMenuWidth());
	}

	public void showSecondaryMenu() {
		showing = SHOWING_SECONDARY;
		setOffset(-getMenuWidth());
	}

	/** 关闭菜单, 显示内容 */
	public void showContent() {
		boolean wasShowing = isMenuShowing();
		showing = SHOWING_CONTENT;
		setOffset(0);
		if (wasShowing && closeListener != null) {
			closeListener.onClose();
		}
	}

	private int getMenuWidth() {
		return Math.max(getWidth() - behindOffset, 0);
	}

	/** Moves the content by offset px (positive: left menu side) and shows that side's menu. */
	private void setOffset(float offset) {
		contentFrame.setTranslationX(offset);
		menuFrame.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
		secondaryMenuFrame.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
		int width = getMenuWidth();
		float open = width == 0 ? 1 : Math.min(Math.abs(offset) / width, 1);
		float alpha = 1 - fadeDegree * (1 - open);
		menuFrame.setAlpha(alpha);
		secondaryMenuFrame.setAlpha(alpha);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The open menu's width follows the view's width.
		setOffset(showing == SHOWING_MENU ? getMenuWidth()
				: showing == SHOWING_SECONDARY ? -getMenuWidth() : 0);
	}

	private boolean isOnContent(float x) {
		float offset = contentFrame.getTranslationX();
		return x >= contentFrame.getLeft() + offset
				&& x < contentFrame.getRight() + offset;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = contentFrame.getTranslationX();
			dragging = false;
			// With a menu open, the strip of content left showing takes the touch.
			return isMenuShowing() && isOnContent(downX);
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (touchModeAbove == TOUCHMODE_FULLSCREEN && isOnContent(downX)
					&& Math.abs(dx) > touchSlop
					&& Math.abs(dx) > Math.abs(ev.getY() - downY)
					&& !canScroll(contentFrame, (int) dx, downX, downY)) {
				dragging = true;
			}
			return dragging;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when no child took the touch.
			return isOnContent(downX);
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (!dragging && touchModeAbove == TOUCHMODE_FULLSCREEN
					&& Math.abs(dx) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				float max = mode != RIGHT && menuFrame.getChildCount() > 0 ? getMenuWidth() : 0;
				float min = mode != LEFT && secondaryMenuFrame.getChildCount() > 0
						? -getMenuWidth() : 0;
				setOffset(Math.max(min, Math.min(max, startOffset + dx)));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				// A drag settles on whichever side it has passed halfway to.
				float offset = contentFrame.getTranslationX();
				if (offset > getMenuWidth() / 2f) {
					showMenu();
				} else if (offset < -getMenuWidth() / 2f) {
					showSecondaryMenu();
				} else {
					showContent();
				}
			} else if (isMenuShowing()) {
				showContent();
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}

	/**
	 * Whether a view under (x, y) inside v (x, y in v's parent's coordinates) can itself scroll
	 * for a horizontal move of dx, so that the drag is left to it.
	 */
	private boolean canScroll(View v, int dx, float x, float y) {
		float localX = x - v.getLeft() - v.getTranslationX() + v.getScrollX();
		float localY = y - v.getTop() - v.getTranslationY() + v.getScrollY();
		if (v instanceof ViewPager) {
			// This support library's ViewPager does not answer canScrollHorizontally.
			ViewPager pager = (ViewPager) v;
			int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
			return dx > 0 ? pager.getCurrentItem() > 0 : pager.getCurrentItem() < count - 1;
		}
		if (v.canScrollHorizontally(-dx)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				if (child.getVisibility() == VISIBLE
						&& localX >= child.getLeft() && localX < child.getRight()
						&& localY >= child.getTop() && localY < child.getBottom()
						&& canScroll(child, dx, localX, localY)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The shadow falls on the menu, along the edge of the moved content.
		float offset = contentFrame.getTranslationX();
		if (offset > 0 && shadowDrawable != null) {
			int left = (int) (contentFrame.getLeft() + offset);
			shadowDrawable.setBounds(left - shadowWidth, contentFrame.getTop(), left,
					contentFrame.getBottom());
			shadowDrawable.draw(canvas);
		} else if (offset < 0 && secondaryShadowDrawable != null) {
			int right = (int) (contentFrame.getRight() + offset);
			secondaryShadowDrawable.setBounds(right, contentFrame.getTop(),
					right + shadowWidth, contentFrame.getBottom());
			secondaryShadowDrawable.draw(canvas);
		}
	}
}
