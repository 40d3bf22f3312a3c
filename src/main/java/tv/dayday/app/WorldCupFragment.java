/*
 * Hosts three tab pages in an AbSlidingTabView, and every page is created with this fragment's
 * category. onCreate keeps the MainActivity host and a dialog helper. onCreateView inflates the
 * layout, builds the page fragments and titles, and hands both lists to the tab view. The category
 * therefore has to be set through newInstance before the view is created.
 */
package tv.dayday.app;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.sliding.AbSlidingTabView;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.activity.SJBFragment1;
import tv.dayday.app.activity.SJBFragment2;
import tv.dayday.app.activity.SJBFragment3;
import tv.dayday.app.activity.TTKTVFragment;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.utils.DialogUtil;

public class WorldCupFragment extends  TTKTVFragment {
	private MyApplication app;
	private DialogUtil dialogUtil;
	private String category;
	private MainActivity activity = null;
	private AbSlidingTabView tabView;
	
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	/**
	 * The category set here is read in onCreateView and passed to every page, so create this
	 * fragment through this factory.
	 */
	public static WorldCupFragment newInstance(String category) {
		WorldCupFragment sjbfragment = new WorldCupFragment();
		sjbfragment.setCategory(category);
		return sjbfragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be MainActivity; any other host throws ClassCastException
		// here.
		activity = (MainActivity) getActivity();
		dialogUtil = new DialogUtil(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		app = (MyApplication) activity.getApplication();
		View view = inflater.inflate(R.layout.shijiebei, null);

		this.tabView = (AbSlidingTabView) view.findViewById(R.id.live_on_mAbSlidingTabView);
		
		// The pager keeps one page on each side of the current one alive. With three tabs, viewing
		// the middle tab keeps all three pages.
		this.tabView.getViewPager().setOffscreenPageLimit(1);
		
		SJBFragment1 page1 = SJBFragment1.getInstance(category);
		SJBFragment2 page2 = SJBFragment2.getInstance(category);
		SJBFragment3 page3 = SJBFragment3.getInstance(category);
		
		// Pages and titles are matched by index: title i labels page i. Adding or reordering a tab
		// means changing both lists together.
		List<Fragment> mFragmentList = new ArrayList<Fragment>();
		mFragmentList.add(page1);
		mFragmentList.add(page2);
		mFragmentList.add(page3);
		
		//将Fragment加入到集合中
		//选项卡
		List<String> tabs = new ArrayList<String>();
		tabs.add("未开始");
		tabs.add("已结束");
		tabs.add("用户竞猜排行");
		
		//初始化View
		
		tabView.setTabColor(Color.BLACK);
		// Selected tabs use RGB 86,186,70, and unselected tabs stay black.
		tabView.setTabSelectColor(Color.rgb(86,186,70));
		tabView.addItemViews(tabs, mFragmentList);
		tabView.setTabLayoutBackground(R.drawable.slide_top);

		return view;
	}
}
