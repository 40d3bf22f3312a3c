package com.umeng.socialize.view.abs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * Panel view. The board is anchored to the bottom, and the shade fills the space above it.
 */
public class n extends RelativeLayout

{

	private static final int SLIDE_DURATION = 150;

	private com.umeng.socialize.view.wigets.i board;

	private Animation slideIn;

	private Context context;

	private View shade;

	public n(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public n(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Only this constructor builds the children. The other two leave board, slideIn and shade unset,
	 * so the a methods need an instance made here.
	 */
	public n(Context context)
	{
		super(context);

		this.context = context;

		this.initViews();
	}

	/**
	 * View 初始化
	 */

	private void initViews()
	{
		board = new com.umeng.socialize.view.wigets.i(this.context);

		RelativeLayout.LayoutParams brdParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		brdParams.addRule(ALIGN_PARENT_BOTTOM);

		board.setLayoutParams(brdParams);

		// The board slides up from 80 px below its resting place over 150 ms.
		this.slideIn = new TranslateAnimation(0, 0, 80, 0);

		this.slideIn.setDuration(SLIDE_DURATION);

		this.addView(board);

		this.shade = new View(this.context);

		RelativeLayout.LayoutParams shadeParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		shadeParams.addRule(ALIGN_PARENT_TOP);

		this.shade.setLayoutParams(shadeParams);

		// Black at alpha 50 of 255, fading in over 1500 ms.
		this.shade.setBackgroundColor(Color.argb(50, 0, 0, 0));

		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);

		fadeIn.setDuration(1500);

		this.shade.setAnimation(fadeIn);

		this.addView(this.shade);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onMeasure(int, int)
	 */

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		int wsize = MeasureSpec.getSize(widthMeasureSpec);

		int hsize = MeasureSpec.getSize(heightMeasureSpec);

		com.umeng.socom.b_2.c("onMeasure", "ActionBoard, width = " + wsize + ", height = " + hsize);

		ViewGroup.LayoutParams brdParams = this.board.getLayoutParams();

		// Board height comes from board.e for the measured width, and the shade takes the rest. For
		// example, a height of 1280 with a 400 board leaves 880 for the shade.
		brdParams.height = this.board.e(wsize);

		brdParams.width = wsize;

		ViewGroup.LayoutParams shadeParams = this.shade.getLayoutParams();

		shadeParams.height = hsize - brdParams.height;

		shadeParams.width = wsize;

		// Measured after the params are set, so the children get this pass's sizes.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置面板监听器。
	 * 
	 * @param bl
	 *            面板监听器
	 */

	public void a(com.umeng.socialize.view.wigets.b_2 bl)
	{
		this.board.a(bl);
	}

	/**
	 * 设置遮罩点击时的回调监听器。
	 * 
	 * @param ocl
	 *            　回调监听器
	 */

	public void a(View.OnClickListener ocl)
	{

		this.shade.setOnClickListener(ocl);
	}

	/**
	 * 将面板显示出来，开始动画
	 */

	public void a()
	{
		this.board.startAnimation(this.slideIn);
	}
}
