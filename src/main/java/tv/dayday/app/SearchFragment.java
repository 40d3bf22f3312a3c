/*
 * Provides the search screen: a text box, a type selector for shows or channels, and three stacked
 * lists of which only one is visible at a time. Pressing Enter (SearchKeyListener) sends the text
 * to one of two search requests, chosen by the integer tag on typeView. Their response handlers
 * refill the shared tvResults or channelResults lists in place and switch the visible list through
 * setListVisibility. The type selector is a PopupWindow built again each time it opens, and
 * typePopupShowing is kept up to date by TypePopupDismissListener. Tapping a show row or its
 * follow control goes to onGuanZhuClick, which sends a follow or unfollow request reported by
 * GuanZhuCallback.
 */
package tv.dayday.app;

import android.app.Instrumentation;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ab.http.RequestParams;
import com.ab.view.slidingmenu.SlidingMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.dayday.app.activity.TTKTVFragment;
import tv.dayday.app.adapter.ImageListTimeAdapter;
import tv.dayday.app.adapter.SearchTvResultListViewAdapter;
import tv.dayday.app.business.GuanZhuBusiness;
import tv.dayday.app.model.ChannelInfo;
import tv.dayday.app.model.TvShow;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class SearchFragment extends TTKTVFragment implements View.OnClickListener,
		SlidingMenu.OnCloseListener, SearchTvResultListViewAdapter.ContentReBoGuanZhuListener {
	private MyApplication app;
	DialogUtil dialogUtil;

	/**
	 * Set in onCreate, so the helper classes that reach into it work only after the fragment is
	 * created.
	 */
	MainActivity mainActivity = null;

	private Button cancelButton;
	ImageButton clearButton;

	EditText searchEditText;

	/**
	 * These three lists fill the same area; setListVisibility takes their visibilities in the
	 * order search, channel, show.
	 */
	ListView tvListView;
	ListView channelListView;
	private ListView searchListView;

	private ViewGroup headerView;

	TextView typeView;
	/**
	 * The tag on typeView is an index into this array: SearchKeyListener sends 0 to the show
	 * search and 1 to the channel search.
	 */
	private String[] typeNames = { "节目", "频道" };

	private Handler handler;

	private List<Map<String, String>> searchResults;
	/**
	 * The same list objects are passed to the adapters, so handlers must clear and add rather than
	 * reassign.
	 */
	List<TvShow> tvResults;
	List<ChannelInfo> channelResults;
	private SimpleAdapter searchAdapter;
	SearchTvResultListViewAdapter tvAdapter;
	ImageListTimeAdapter channelAdapter;
	PopupWindow typePopup;
	/**
	 * Set to true when the popup opens and back to false only by TypePopupDismissListener.
	 */
	boolean typePopupShowing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		dialogUtil = new DialogUtil(mainActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		app = (MyApplication) mainActivity.getApplication();
		handler = new Handler();
		// Views must exist before the bind methods attach adapters and listeners to them.
		View view = inflateViews(inflater);
		initSearchResults();
		bindSearchResults(searchResults);
		initTvResults();
		bindTvResults(tvResults);
		initChannelResults();
		bindChannelResults(channelResults);
		// The tag must be an Integer index into typeNames, because the next line casts it and
		// SearchKeyListener switches on it.
		typeView.setTag(MediaItem.MediaType.TV.getValue());
		typeView.setText(typeNames[(Integer) typeView.getTag()]);
		return view;
	}

	private void bindSearchResults(List<Map<String, String>> items) {
		searchAdapter = new SimpleAdapter(
				getActivity(),
				items,
				R.layout.search_list_items,
				new String[] { "name", "top1", "top2" },
				new int[] { R.id.search_items_name, R.id.search_items_top1,
						R.id.search_items_top2 });
		searchListView.setAdapter(searchAdapter);
		// The list is new and empty at this point, so the header starts hidden.
		if (items.size() < 1)
			headerView.setVisibility(View.GONE);
		else
			headerView.setVisibility(View.VISIBLE);
	}

	private void initSearchResults() {
		searchResults = new ArrayList<Map<String, String>>();
	}

	private void bindTvResults(List<TvShow> items) {
		tvAdapter = new SearchTvResultListViewAdapter(mainActivity, items,
				R.layout.search_tv_result_list_item);
		tvAdapter.setGuanZhuListener(this);
		tvListView.setAdapter(tvAdapter);
		// Passes tvResults itself, so the listener reads the rows the response handler has just
		// filled.
		tvListView.setOnItemClickListener(new TvItemClickListener(this, items));
	}

	private void initTvResults() {
		tvResults = new ArrayList<TvShow>();
	}

	private void bindChannelResults(List<ChannelInfo> items) {
		channelAdapter = new ImageListTimeAdapter(mainActivity, items,
				R.layout.search_pd_result_list_item);
		channelListView.setAdapter(channelAdapter);
		channelListView
				.setOnItemClickListener(new ChannelItemClickListener(this));
	}

	private void initChannelResults() {
		channelResults = new ArrayList<ChannelInfo>();
	}

	private View inflateViews(LayoutInflater inflater) {
		View result = inflater.inflate(R.layout.search, null);
		// Inflated without a parent and then added to the search list as a header.
		headerView = (ViewGroup) inflater.inflate(R.layout.search_header, null);

		cancelButton = (Button) result.findViewById(R.id.search_cancel);
		cancelButton.setOnClickListener(this);

		clearButton = (ImageButton) result
				.findViewById(R.id.desktop_list_child_clear);
		clearButton.setOnClickListener(this);

		typeView = (TextView) result.findViewById(R.id.desktop_list_child_icon);
		typeView.setOnClickListener(this);

		searchEditText = (EditText) result
				.findViewById(R.id.desktop_list_child_name);
		searchEditText.setOnKeyListener(new SearchKeyListener(this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));

		searchListView = (ListView) result.findViewById(R.id.search_list);
		tvListView = (ListView) result.findViewById(R.id.search_list_tvshow);
		channelListView = (ListView) result
				.findViewById(R.id.search_list_pindao);

		// The header is added before bindSearchResults sets the adapter, which older ListView
		// versions require, and false makes it not selectable.
		searchListView.addHeaderView(headerView, null, false);

		// The search list is shown first; the response handlers switch to the show or channel
		// list.
		setListVisibility(View.VISIBLE, View.GONE, View.GONE);
		return result;
	}

	final void searchPlayItems() {
		// The progress dialog is dismissed by SearchTvResponseHandler.onFinish.
		dialogUtil.showProgressDialog();
		RequestParams params = new RequestParams();
		// Only the current text is sent, under "key"; SearchKeyListener makes sure it is not empty
		// first.
		params.put("key", searchEditText.getText().toString());
		CookieHttpUtil.post(mainActivity, "http://api.tvguide.example/live/f/channel/searchPlayItemsJson", params,
				new SearchTvResponseHandler(this));
	}

	final void searchChannelInfos() {
		// Dismissed by SearchChannelResponseHandler.onFinish.
		dialogUtil.showProgressDialog();
		RequestParams params = new RequestParams();
		params.put("key", searchEditText.getText().toString());
		CookieHttpUtil.post(mainActivity, "http://api.tvguide.example/live/f/channel/searchChannelInfosJson", params,
				new SearchChannelResponseHandler(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	final void setListVisibility(int searchVisibility, int channelVisibility,
			int tvVisibility) {
		searchListView.setVisibility(searchVisibility);
		channelListView.setVisibility(channelVisibility);
		tvListView.setVisibility(tvVisibility);
	}

	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			// simulate a back key press off the UI thread
			new Thread(new BackKeyRunnable(this, new Instrumentation())).start();
		} else if (v == typeView) {
			toggleTypePopup();
		} else if (v == clearButton) {
			searchEditText.setText("");
		}

	}

	private void toggleTypePopup() {
		// Dismissing also runs TypePopupDismissListener, which clears the showing flag.
		if (typePopup != null && typePopupShowing)
			typePopup.dismiss();
		else {
			int num = typeNames.length;
			if (num > 0) {
				// A new popup is made on every open, which replaces the old dismiss listener too.
				initTypePopup();
				Rect size = getTypeViewRect();
				ViewGroup layout = createTypeMenu(typeView, num);
				typePopup
						.setAnimationStyle(android.R.style.Animation_Dialog);
				typePopup.setWidth(typeView.getWidth());
				// One row height per type, so two types on a 48 px view give 96 px.
				typePopup.setHeight(num * typeView.getHeight());
				typePopup.setContentView(layout);
				// Centers the popup under typeView: x = left - (popupWidth - viewWidth) / 2. Since
				// popupWidth is set to the view's width, with left 100 and width 80 this gives 100
				// - 0 / 2 = 100.
				int x = size.left
						- (typePopup.getWidth() - size.right + size.left)
						/ 2;
				// The popup's top is placed at the view's bottom edge, just below the selector.
				int y = size.bottom;
				typePopup.showAtLocation(typeView, Gravity.NO_GRAVITY, x, y);
				typePopupShowing = true;
			}
		}
	}

	private Rect getTypeViewRect() {
		int[] location = new int[2];
		typeView.getLocationOnScreen(location);
		// Builds the view's bounds in screen coordinates from its on-screen location and current
		// size.
		return new Rect(location[0], location[1], location[0]
				+ typeView.getWidth(), location[1] + typeView.getHeight());
	}

	private void initTypePopup() {
		typePopup = new PopupWindow(mainActivity);
		// Not focusable, so the search box keeps input focus while the popup is open.
		typePopup.setFocusable(false);
		// A background is set together with outside touchable so that touches outside the popup
		// close it.
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setOutsideTouchable(true);
		typePopup.setOnDismissListener(new TypePopupDismissListener(this));
	}

	private ViewGroup createTypeMenu(final TextView view, int num) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout result = new LinearLayout(mainActivity);
		result.setLayoutParams(params);
		result.setOrientation(LinearLayout.VERTICAL);
		result.setBackgroundResource(R.color.search_popu_bg);
		for (int i = 0; i < num; i++) {
			TextView menu = new TextView(mainActivity);
			menu.setText(typeNames[i]);
			// The tag is the type index that TypeMenuClickListener copies to typeView.
			menu.setTag(i);
			menu.setGravity(Gravity.CENTER);
			// Rows are 1.5 times the selector's width, while the popup itself is set to the
			// selector's width.
			menu.setWidth((int) (view.getWidth() * 1.5));
			menu.setHeight(view.getHeight());
			menu.setBackgroundResource(R.drawable.mediacontroller_button);
			result.addView(menu);
			// A 1 px gray divider goes after the first row only, so with two types it separates
			// them.
			if (i == 0) {
				TextView line = new TextView(mainActivity);
				line.setBackgroundColor(Color.GRAY);
				line.setWidth((int) (view.getWidth() * 1.5));
				line.setHeight(1);
				result.addView(line);
			}
			menu.setOnClickListener(new TypeMenuClickListener(this, menu));
		}
		return result;
	}

	@Override
	public void onClose() {
		// Checks the popup itself rather than typePopupShowing, so it also works when the popup
		// was never created.
		if (typePopup != null && typePopup.isShowing())
			typePopup.dismiss();
	}

	@Override
	public void onGuanZhuClick(View view, TvShow tvItem) {
		boolean subscribed = false;
		// Any status other than the Subscribed value counts as not subscribed, so the add request
		// is sent.
		if (tvItem.getIsSubscribed() == TvShow.SubscribeStatus.Subscribed.getValue())
			subscribed = true;
		// Shared with the callback, which appends the result word to this prefix for the toast.
		StringBuffer buffer = new StringBuffer();
		GuanZhuCallback callback = new GuanZhuCallback(this, buffer, tvItem,
				subscribed);
		GuanZhuBusiness business = new GuanZhuBusiness();
		if (subscribed) {
			buffer.append("删除关注");
			// The show is identified by its subtitle turned into a string, in both branches.
			business.cancelByPlayItem(mainActivity,
					String.valueOf(tvItem.getSubTitle()), callback);
		} else {
			buffer.append("添加关注");
			business.addByPlayItem(mainActivity,
					String.valueOf(tvItem.getSubTitle()), callback);
		}

	}

}
