/*
 * Tests the search menu. openSearchMenu opens it from the title bar's right view, keeps its field
 * and three lists, and focuses the field so an Enter key starts a search. The lists take turns:
 * first shows while there is no search, tvList holds programme hits, pdList holds channel hits,
 * and the other two are GONE. Results come from the backend, so tests wait for row counts instead
 * of idling once.
 */
package tv.dayday.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.input.InputManagerGlobal;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.view.titlebar.AbTitleBar;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.adapter.SearchTvResultListViewAdapter;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.TvShow;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;

/** The search menu (SearchFragment), opened from the main screen's right title view. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** The host drops injected input; deliver it to the focused window, as the device would. */
	@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
	public static class InjectingInputManagerGlobal extends ShadowInputManagerGlobal {
		@Implementation
		protected boolean injectInputEvent(InputEvent event, int mode) {
			// Posts the event to the main looper rather than handling it at once, so it runs in
			// order with the other queued work.
			return new Handler(Looper.getMainLooper()).post(() -> ShadowUiAutomation.injectInputEvent(event));
		}
	}

	private MainActivity main;
	private View menu;
	private EditText field;
	private ListView first;
	private ListView tvList;
	private ListView pdList;

	private void openSearchMenu() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup bar = (ViewGroup) main.findViewById(R.id.titleBar);
		((AbTitleBar) bar.getChildAt(bar.getChildCount() - 1)).getRightView().performClick();
		assertTrue(main.slidingMenu.isMenuShowing());
		menu = main.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two).getView();
		field = (EditText) menu.findViewById(R.id.desktop_list_child_name);
		first = (ListView) menu.findViewById(R.id.search_list);
		tvList = (ListView) menu.findViewById(R.id.search_list_tvshow);
		pdList = (ListView) menu.findViewById(R.id.search_list_pindao);
		field.requestFocus();
		// Focus is set both on the view and as the activity's current focus, so key events reach
		// the field as on a device.
		shadowOf(main).setCurrentFocus(field);
	}

	private void search(String key) {
		// Cleared so toast checks only see this search's toasts.
		ShadowToast.reset();
		field.setText(key);
		// Only a key-down is sent; the field starts the search on it.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	private void waitRows(ListView list, int count) {
		// Checks both visibility and count, because a list can be visible while still holding an
		// older count.
		Waits.until(count + " rows", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == count);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int icon(View row) {
		// Gives the drawable resource the follow icon was made from, which tells followed from
		// unfollowed.
		return shadowOf(((ImageView) row.findViewById(R.id.itemsNotice)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void programmeSearchListsMatchesAndSaysWhenNoneMatch() throws Exception {
		openSearchMenu();
		search("新闻");
		waitRows(tvList, 5);
		assertEquals(View.GONE, first.getVisibility());
		assertEquals(View.GONE, pdList.getVisibility());
		// Rows are built from the adapter directly, so hits off screen can still be read.
		View row = tvList.getAdapter().getView(3, null, tvList);
		assertEquals("新闻直播间", text(row, R.id.itemsTitle));
		assertEquals("CCTV 新闻", text(row, R.id.itemsTvName));
		// A period shows as two date-time stamps joined by " - ".
		assertTrue(text(row, R.id.itemsTvTime), text(row, R.id.itemsTvTime)
				.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d - \\d\\d-\\d\\d \\d\\d:\\d\\d"));

		search("没有这个节目");
		Waits.until("no-match toast", () -> "没有查到数据".equals(ShadowToast.getTextOfLatestToast()));
		// A search without hits also empties the adapter.
		assertEquals(0, tvList.getAdapter().getCount());

		// A hit with id 0 shows its name too; no period reads " - ".
		TvShow countOnly = TvShow.fromJson(new JSONObject()
				.put("id", 0).put("name", "x").put("subscriptionCount", "12").put("channelInfoCnNames", "CCTV-1"));
		// An adapter built by hand shows how a row renders a hit that has no start or end time.
		row = new SearchTvResultListViewAdapter(main, Arrays.asList(countOnly), R.layout.search_tv_result_list_item)
				.getView(0, null, tvList);
		assertEquals("x", text(row, R.id.itemsTitle));
		assertEquals(" - ", text(row, R.id.itemsTvTime));
	}

	@Test
	public void channelTypeFromPopupSearchesChannelsAndOpensOne() throws Exception {
		openSearchMenu();
		// The type label next to the field picks what to search, programmes or channels.
		TextView type = (TextView) menu.findViewById(R.id.desktop_list_child_icon);
		assertEquals("节目", type.getText().toString());
		field.setText("abc");
		type.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup items = (ViewGroup) popup.getContentView();
		assertEquals("节目", ((TextView) items.getChildAt(0)).getText().toString());
		assertEquals("频道", ((TextView) items.getChildAt(2)).getText().toString());
		items.getChildAt(2).performClick();
		assertEquals("频道", type.getText().toString());
		// Choosing a type clears the field and closes the popup.
		assertEquals("", field.getText().toString());
		assertFalse(popup.isShowing());

		// "CCTV" hits channels in two groups (世界杯 and 央视频道), each channel once.
		search("CCTV");
		waitRows(pdList, 4);
		assertEquals(View.GONE, first.getVisibility());
		assertEquals(View.GONE, tvList.getVisibility());
		String[] names = new String[4];
		for (int i = 0; i < 4; i++) {
			names[i] = text(pdList.getAdapter().getView(i, null, pdList), R.id.itemsTitle);
		}
		// The order follows the reply, group by group, and no channel is repeated.
		assertEquals("[CCTV-5 体育, CCTV-5+ 体育赛事, CCTV-1 综合, CCTV 新闻]", Arrays.toString(names));

		// The channel list has no header, so position 2 is index 2, CCTV-1 综合.
		pdList.performItemClick(pdList.getAdapter().getView(2, null, pdList), 2, 2);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(LiveOnActivity.class.getName(), started.getComponent().getClassName());
		MediaItem video = (MediaItem) started.getSerializableExtra("video");
		assertEquals(MediaItem.MediaType.PD.getValue(), video.getType());
		// The channel's uid is used both as the item name and as the label text.
		assertEquals("1001", video.getName());
		assertEquals("1001", ((Label) video.getFlags()).getText());
		assertEquals("CCTV-1 综合", video.getSubtitle());
	}

	@Test
	public void enterWithEmptyFieldAsksForAKeyAndSendsNothing() {
		openSearchMenu();
		search("");
		// An empty key is caught before any request is made.
		assertEquals("请输入检索内容", ShadowToast.getTextOfLatestToast());
		SearchFragment fragment = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two);
		// The progress dialog is only created when a request starts, so null shows that none was
		// sent.
		assertNull("no request was started", fragment.dialogUtil.progressDialog);
		assertEquals(View.VISIBLE, first.getVisibility());
	}

	@Test
	public void clearButtonEmptiesFieldAndResults() {
		openSearchMenu();
		View clear = menu.findViewById(R.id.desktop_list_child_clear);
		// The clear button stays hidden while the field is empty and shows as soon as it has text.
		assertEquals(View.INVISIBLE, clear.getVisibility());
		search("新闻");
		assertEquals(View.VISIBLE, clear.getVisibility());
		waitRows(tvList, 5);
		clear.performClick();
		assertEquals("", field.getText().toString());
		assertEquals(View.INVISIBLE, clear.getVisibility());
		// Clearing also empties the results and brings the first list back.
		assertEquals(0, tvList.getAdapter().getCount());
		assertEquals(View.VISIBLE, first.getVisibility());
		assertEquals(View.GONE, tvList.getVisibility());
		assertEquals(View.GONE, pdList.getVisibility());
	}

	@Test
	public void followAndUnfollowAProgrammeResult() {
		openSearchMenu();
		// Lets the delayed guest login start, since the follow request needs its session.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		MyApplication app = (MyApplication) main.getApplication();
		Waits.until("the guest session", () -> app.session != null);
		search("足球之夜");
		waitRows(tvList, 1);
		View row = tvList.getAdapter().getView(0, null, tvList);
		// An unfollowed hit shows the unfollow icon.
		assertEquals(R.drawable.btn_unfollow_top_channel_menu, icon(row));

		ShadowToast.reset();
		row.findViewById(R.id.itemsNotice).performClick();
		Waits.until("follow toast", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("添加关注成功", ShadowToast.getTextOfLatestToast());
		// The icon flips in place without a new search.
		assertEquals(R.drawable.btn_follow_top_channel_menu, icon(tvList.getAdapter().getView(0, null, tvList)));

		// The backend now has the play item followed, and a new search says so.
		Object before = tvList.getAdapter().getItem(0);
		search("足球之夜");
		// Waits for a different item object, so the check reads the new reply and not the old row.
		Waits.until("a new reply", () -> tvList.getAdapter().getCount() == 1 && tvList.getAdapter().getItem(0) != before);
		// The fresh reply marks the programme as followed.
		assertEquals(1, ((TvShow) tvList.getAdapter().getItem(0)).getIsSubscribed());
		row = tvList.getAdapter().getView(0, null, tvList);
		ShadowToast.reset();
		// Tapping a followed row, not its button, unfollows it.
		tvList.performItemClick(row, 0, 0);
		Waits.until("unfollow toast", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("删除关注成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_unfollow_top_channel_menu, icon(tvList.getAdapter().getView(0, null, tvList)));
	}

	@Test
	@Config(shadows = InjectingInputManagerGlobal.class)
	public void cancelButtonClosesTheSearchMenu() {
		openSearchMenu();
		menu.findViewById(R.id.search_cancel).performClick();
		// The menu closes once the posted event has run, so the test waits for it instead of
		// asserting at once.
		Waits.until("the menu closes", () -> !main.slidingMenu.isMenuShowing());
	}
}
