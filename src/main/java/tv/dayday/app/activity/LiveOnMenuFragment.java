/*
 * Schedule tab listing a channel's programmes, each with a follow state. When the activity's
 * source request loads, onSourceLoaded zips four parallel lists from the PlayItem into LiveOnMenu
 * rows. It replaces the adapter's list in place and schedules LiveOnMenuRefreshRunnable. Tapping a
 * row or its follow control sends an add or cancel request through GuanZhuBusiness;
 * LiveOnMenuGuanZhuHandler receives the row and the message to use. The refresh runnable is posted
 * on resume and removed on stop.
 */
package tv.dayday.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tv.dayday.app.R;
import tv.dayday.app.adapter.LiveOnMenuAdapter;
import tv.dayday.app.business.GuanZhuBusiness;
import tv.dayday.app.model.PlayItem;
import tv.dayday.app.utils.DialogUtil;

public class LiveOnMenuFragment extends TTKTVFragment implements AdapterView.OnItemClickListener,LiveOnActivity.LiveOnSourceLoadedListener,LiveOnMenuAdapter.OnItemGuanZhuClickListener  {
	private Activity mActivity;
	/**
	 * The same list object is given to the adapter, so it is changed only with clear and addAll,
	 * never reassigned.
	 */
	List<LiveOnMenu> menus;
	LiveOnMenuAdapter adapter;
	ListView listView;
	/**
	 * One minute in milliseconds, 60 * 1000 = 60000.
	 */
	static final long DELAYEDTIME = 60*1000;
	Handler uiHandler;
	Runnable runnable;
	DialogUtil dialogUtils;
	
	public static LiveOnMenuFragment getInstance() {
		return new LiveOnMenuFragment();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		// The handler and runnable are created here, so onResume and onSourceLoaded depend on
		// onCreateView having already run.
		uiHandler = new Handler();
		mActivity = getActivity();
		dialogUtils = new DialogUtil(mActivity);
		View rootView = inflater.inflate(R.layout.listview, null);
		listView = (ListView) rootView.findViewById(R.id.mListView);
		menus = new ArrayList<LiveOnMenu>();
		adapter = new LiveOnMenuAdapter(this.getActivity(), menus);
		adapter.setOnItemGuanZhuClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		runnable = new LiveOnMenuRefreshRunnable(this);
		return rootView;
	}

	@Override
	public void onSourceLoaded(PlayItem playItem) {
		List<LiveOnMenu> newMenus = null;
		List<String> playItemUids = playItem.getPlayItemUids();
		List<String> playItemNames = playItem.getPlayItemNames();
		List<String> periods = playItem.getPeriods();
		List<Boolean> subscribeds = playItem.getSubscribeds();
		// All four lists must be non-null and of equal size; for example, 3 names, 3 periods and 2
		// flags leave the current rows unchanged and only notify the adapter.
		if (playItemNames != null && periods != null && subscribeds != null
				&& playItemUids !=null 
				&& periods.size()==playItemNames.size() && periods.size() ==subscribeds.size() 
				&& periods.size()==playItemUids.size()) {
			newMenus = new ArrayList<LiveOnMenu>();
			LiveOnMenu liveOnMenu = null;
			int len = periods.size();
			for (int i = 0; i < len; i++) {
				liveOnMenu = new LiveOnMenu();
				liveOnMenu.setPlayName(playItemNames.get(i));
				liveOnMenu.setPeriod(periods.get(i));
				liveOnMenu.setGuanZhu(subscribeds.get(i));
				liveOnMenu.setPlayUid(playItemUids.get(i));
				newMenus.add(liveOnMenu);
			}
			menus.clear();
			menus.addAll(newMenus);
			// Removing before posting keeps at most one refresh pending, and it runs 200 ms later.
			uiHandler.removeCallbacks(runnable);
			uiHandler.postDelayed(runnable, 200);
		}
		if (adapter!=null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		uiHandler.removeCallbacks(runnable);
		// On resume the refresh runs right away instead of after a delay.
		uiHandler.post(runnable);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		uiHandler.removeCallbacks(runnable);
	}

	@Override
	public void onItemGuanZhuClick(int position) {
		// The position indexes menus directly, since the adapter shows that same list.
		LiveOnMenu liveOnMenu = menus.get(position);
		// The handler holds this same buffer, so it sees the text appended below even though it is
		// created first.
		StringBuffer successMsg = new StringBuffer();
		LiveOnMenuGuanZhuHandler liveOnMenuGuanZhuHandler = new LiveOnMenuGuanZhuHandler(this,successMsg,liveOnMenu);
		GuanZhuBusiness guanZhuBusiness = new GuanZhuBusiness();
		// A followed row sends a cancel request, and an unfollowed row sends an add request.
		if (liveOnMenu.isGuanZhu()) {
			successMsg.append("删除关注");
			guanZhuBusiness.cancelByPlayItem(mActivity, liveOnMenu.getPlayUid(), liveOnMenuGuanZhuHandler);
		} else {
			successMsg.append("添加关注");
			guanZhuBusiness.addByPlayItem(mActivity, liveOnMenu.getPlayUid(), liveOnMenuGuanZhuHandler);
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows are subtracted so that the position matches menus; with one header, the
		// first item sits at position 1 and becomes 0.
		onItemGuanZhuClick(position-listView.getHeaderViewsCount());
	}
	
	/**
	 * One schedule row: the programme name, its airing period, whether it is followed, and the uid
	 * used for follow requests.
	 */
	public class LiveOnMenu {
		private String playName;
		private String period;//播出时间段
		private boolean guanZhu;
		private String playUid;
		
		public String getPlayName() {
			return playName;
		}
		public void setPlayName(String name) {
			this.playName = name;
		}
		public String getPeriod() {
			return period;
		}
		public void setPeriod(String period) {
			this.period = period;
		}
		public boolean isGuanZhu() {
			return guanZhu;
		}
		public void setGuanZhu(boolean guanZhu) {
			this.guanZhu = guanZhu;
		}
		public String getPlayUid() {
			return playUid;
		}

		public void setPlayUid(String playUid) {
			this.playUid = playUid;
		}
	}
}
