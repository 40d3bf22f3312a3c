/*
 * Settings screen. It requests a custom window title filled from title_bar, loads the setting
 * layout, then builds an AbTitleBar with back logo, title text and a search icon and adds it to
 * the titleBar container. Taps on the right view reach onClick, which acts on no id.
 */
package tv.dayday.app.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.view.titlebar.AbTitleBar;

import tv.dayday.app.R;

public class SettingActivity extends TTKTVFragmentActivity implements
		OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView, otherwise Android rejects it
		// with an exception.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.setting);

		// Following Android's order for custom titles, the title layout is set after
		// setContentView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_bar);

		initTitleBar();

	}

	private void initTitleBar() {
		// 设置titlebar的各个控件及属性
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 0;
		layoutParams.gravity = Gravity.CENTER;
		// Height and width both come from slidingmenu_offset, so the views are square, and this
		// one params object is reused for both the left and right views.
		layoutParams.height = (int) getResources().getDimension(
				R.dimen.slidingmenu_offset);
		layoutParams.width = (int) getResources().getDimension(
				R.dimen.slidingmenu_offset);

		AbTitleBar mAbTitleBar = new AbTitleBar(this);
		mAbTitleBar.setTitleText(R.string.sliding_menu_name);
		mAbTitleBar.getTitleTextButton().setTextColor(
				this.getResources().getColor(R.color.black_dark));
		mAbTitleBar.setLogo(R.drawable.button_selector_back);
		mAbTitleBar.getLeftView().setLayoutParams(layoutParams);

		mAbTitleBar.setTitleLayoutBackground(R.color.yellow);

		mAbTitleBar.getLogoView().setBackgroundResource(
				R.drawable.button_selector_menu);

		// 右侧搜索图标
		ImageView searchImageView = new ImageView(this);
		LinearLayout.LayoutParams layoutParamsRight = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsRight.gravity = Gravity.CENTER_VERTICAL;
		searchImageView.setBackgroundResource(R.drawable.icon_search);
		mAbTitleBar.addRightView(searchImageView, layoutParamsRight);
		mAbTitleBar.getRightView().setLayoutParams(layoutParams);
		mAbTitleBar.getRightView().setOnClickListener(this);

		LinearLayout mLinearLayout = (LinearLayout) this
				.findViewById(R.id.titleBar);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// The built bar fills the titleBar container in both directions.
		mLinearLayout.addView(mAbTitleBar, params);


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

}
