/*
 * Exercises the main screen through its menu, title bar, keys and list rows with the app's real
 * requests. start gives each test a fresh guest and sets the fields controller, main and menu,
 * which every helper reads, so it must run first. Most checks wait with until, which advances the
 * main looper in 50 ms steps between polls so delayed loads and network callbacks can land. opened
 * reads the screen launched for request 100 and keeps its intent, so receiveResult can answer that
 * same request later.
 */
package tv.dayday.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AsyncHttpClient;
import com.ab.view.sliding.AbSlidingTabView;
import com.ab.view.slidingmenu.SlidingMenu;
import com.ab.view.titlebar.AbTitleBar;

import java.io.File;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.apache.http.conn.params.ConnRoutePNames;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import tv.dayday.app.activity.LiveOffActivity;
import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.activity.SettingActivity;
import tv.dayday.app.activity.login.LoginActivity;
import tv.dayday.app.activity.login.RegisterActivity;
import tv.dayday.app.global.GlobalConstants;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.User;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.utils.ActivityUtil;
import tv.dayday.app.utils.CookieHttpUtil;

/** The main screen: menu, content by group type, title bar and keys, follow and open a row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainScreenTest {

	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private MainMenuFragment menu;
	/**
	 * Intent of the last screen opened for a result, kept so a test can feed a result back to the
	 * request that started it.
	 */
	private Intent opened;

	/** Starts the main screen on a new device, so a new guest who follows nothing. */
	private void start() {
		// Set before the activity is built, because the guest name shown in the menu (游客 plus the
		// id's first six characters) is taken from it.
		GlobalConstants.deviceUuid = UUID.randomUUID().toString();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		menu = main.getMenuFragment();
		// Ready once the menu holds five groups and the default hot list has items; clickGroup and
		// the tests rely on those five groups.
		until("groups and hot programmes", () -> menu.channels.size() == 5 && content() instanceof ContentReBoFragment
				&& ((ContentReBoFragment) content()).items.size() > 0);
	}

	/** Waits.until with the clock running, so that the delayed first loads start. */
	private static void until(String what, BooleanSupplier condition) {
		Waits.until(what, () -> {
			// idleFor moves the fake clock forward; a plain idle would only run what is already
			// due, and the delayed first loads would never start.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return condition.getAsBoolean();
		});
	}

	private Fragment content() {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private AbTitleBar bar() {
		ViewGroup frame = main.findViewById(R.id.titleBar);
		return (AbTitleBar) frame.getChildAt(frame.getChildCount() - 1);
	}

	private String title() {
		return bar().getTitleTextButton().getText().toString();
	}

	/** Opens the menu and taps group i (row 0 is the refresh bar). */
	private void clickGroup(int i) {
		main.getSlidingMenu().showMenu();
		// With the refresh bar at row 0, group 1 is clicked at list position 2.
		click(menu.pullListView, i + 1);
		shadowOf(Looper.getMainLooper()).idle();
		// A tap on a group closes the menu and sets the title to that group's name.
		assertFalse(main.getSlidingMenu().isMenuShowing());
		assertEquals(menu.channels.get(i).getCnName(), title());
	}

	private static void click(ListView list, int position) {
		// getChildAt takes an index among the views on screen, so the adapter position is shifted
		// by the first visible one. For example, position 3 with position 1 at the top is child 2.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	private static int rows(ListView list) {
		// Counts data rows only. For example, a count of 4 with one header and one footer gives 2.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static int rowOf(ContentReBoFragment f, int id) {
		int i = 0;
		// Linear search by id; if no item has the id, get throws IndexOutOfBoundsException and the
		// test fails.
		while (f.items.get(i).getId() != id) {
			i++;
		}
		// Turns an item index into a list position. In the hot list there are two headers, so item
		// 0 is position 2; the follow test subtracts 2 for the same reason.
		return i + f.listView.getHeaderViewsCount();
	}

	private static View followButton(ContentReBoFragment f, int id) {
		// Reads the button from the row view currently on screen, so the row must be visible.
		return f.listView.getChildAt(rowOf(f, id) - f.listView.getFirstVisiblePosition()).findViewById(R.id.itemsNotice);
	}

	private static void drag(View view, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		// Twelve events: DOWN at step 0, MOVE for steps 1 to 10 and UP at step 11. k stops at 1,
		// so the UP lands on the end point. Events are 10 ms apart, so step 5 sits halfway at t +
		// 50.
		for (int i = 0; i <= 11; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			float k = Math.min(i, 10) / 10f;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x0 + (x1 - x0) * k, y0 + (y1 - y0) * k, 0));
		}
	}

	private void back() {
		// A full press, down then up, as a hardware key delivers it.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The item of the screen just opened for request code 100 (kept in opened). */
	private MediaItem opened(Class<?> screen) {
		IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		opened = next.intent;
		assertEquals(screen.getName(), opened.getComponent().getClassName());
		// Only the low 16 bits are compared because they hold the request code; higher bits can
		// carry a fragment index when a fragment started the screen.
		assertEquals(100, next.requestCode & 0xffff);
		return (MediaItem) opened.getSerializableExtra("video");
	}

	@Test
	public void guestLoginGroupsSelectedGroupBlurOnceAndPullRefresh() throws Exception {
		start();
		assertEquals("游客" + GlobalConstants.deviceUuid.substring(0, 6), ((TextView) main.findViewById(R.id.user_name)).getText());
		assertEquals("热播节目", title());
		assertEquals(1, menu.adapter.getSelectedIndex());
		ImageView blur = main.findViewById(R.id.menu_image_blur);
		// The blurred image is made in the background; wait for it before touching its file.
		until("blurred background", () -> blur.getDrawable() != null);
		File blurred = new File(main.getFilesDir(), "blurred_image.png");
		// Stamps a known time on the file, so a later rewrite would show as a changed modified
		// time.
		assertTrue(blurred.setLastModified(1000000L));

		Fragment before = content();
		// Dragging down from near the top of the menu list pulls to refresh, which reloads the
		// groups and replaces the content fragment.
		drag(menu.pullListView, 50, 20, 50, 600);
		until("groups reloaded", () -> content() != before && content() instanceof ContentReBoFragment);

		// A second main screen has the blurred image at once, read from the saved file with no
		// wait.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(((ImageView) again.findViewById(R.id.menu_image_blur)).getDrawable());
		until("second menu", () -> again.getMenuFragment().channels.size() == 5);
		assertEquals("read, not made again", 1000000L, blurred.lastModified());

		// a first answer with only one group selects it and shows its content
		menu.adapter.setSelectedIndex(-1);
		// A reply fed straight to the handler while no row is selected. Its single group of type 4
		// gets selected and shown.
		new MainMenuJsonHandler(menu, true).onSuccess(new JSONObject()
				.put("groups", new JSONArray().put(new JSONObject().put("uid", 5).put("cnName", "卫视频道").put("type", 4))));
		assertEquals(1, menu.adapter.getSelectedIndex());
		// Type 4 content is a channel list; the server gives this group three channels.
		until("the only group", () -> content() instanceof ChannelListFragment && ((ChannelListFragment) content()).items.size() == 3);
	}

	@Test
	public void savedSessionLoadsGroupsWithoutLogin() {
		User saved = new User();
		saved.setName("lisi");
		((MyApplication) RuntimeEnvironment.getApplication()).session = saved;
		// A session already in the application makes start skip the login, so no login reply fills
		// the saved user's uid.
		start();
		assertNull("no login answer was taken into the session", saved.getUid());
	}

	@Test
	public void groupRowsSwitchContentByType() {
		start();
		ContentReBoFragment rebo = (ContentReBoFragment) content();
		// The default hot list fills both live slots of its header.
		assertEquals(View.VISIBLE, rebo.headerView.findViewById(R.id.itemsLive_left).getVisibility());
		assertEquals(View.VISIBLE, rebo.headerView.findViewById(R.id.itemsLive_right).getVisibility());

		ShadowToast.reset();
		clickGroup(1);
		// The newly selected row (position 2 for group 1) gets the dark highlight, and the row
		// selected before it is reset to colour 0.
		assertEquals(0xFF222222, ((ColorDrawable) menu.pullListView.getChildAt(2).getBackground()).getColor());
		assertEquals(0, ((ColorDrawable) menu.pullListView.getChildAt(1).getBackground()).getColor());
		// A new guest follows nothing, so the subscription list comes back empty and a toast says
		// so.
		until("no subscriptions", () -> ShadowToast.showedToast("没有查到数据"));
		assertTrue(content() instanceof ContentReBoFragment && content() != rebo);

		clickGroup(2);
		// This group's content is a sliding tab view whose first child is the row of tab labels.
		AbSlidingTabView tabs = content().getView().findViewById(R.id.live_on_mAbSlidingTabView);
		ViewGroup tabRow = (ViewGroup) tabs.getChildAt(0);
		String[] names = { "未开始", "已结束", "用户竞猜排行" };
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], ((TextView) tabRow.getChildAt(i)).getText().toString());
			tabRow.getChildAt(i).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Pages of a ViewPager adapter are tagged android:switcher:<pager id>:<index>, so each
			// tab's page is found by its index.
			ListView page = main.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + tabs.getViewPager().getId() + ":" + i).getView()
					.findViewById(R.id.mListView);
			until("tab " + i, () -> rows(page) == 2);
			// Position 0 is the refresh header, so the click opens no screen.
			page.performItemClick(null, 0, 0);
			assertNull("the refresh row opens nothing", shadowOf(main).getNextStartedActivityForResult());
		}
		// a topic group loads its own uid
		main.showCategoryGroup("央视频道", 4);
		shadowOf(Looper.getMainLooper()).idle();
		ListView first = content().getView().findViewById(R.id.mListView);
		// Four data rows: the channels of group uid 4.
		until("the chosen group's channels", () -> rows(first) == 4);

		clickGroup(3);
		until("央视频道", () -> ((ChannelListFragment) content()).items.size() == 4);
	}

	@Test
	public void titleViewDragAndBackKeys() {
		start();
		SlidingMenu sliding = main.getSlidingMenu();
		// The title bar's right view toggles the search menu: the first tap opens it, the second
		// closes it.
		View search = bar().getRightView();
		search.performClick();
		assertTrue(main.findViewById(R.id.menu_frame_two).isShown());
		search.performClick();
		assertFalse(sliding.isMenuShowing());

		// A drag from the left edge to the right opens the left menu. The reverse drag opens the
		// search menu. Back closes whichever menu is open.
		drag(sliding, 30, 500, sliding.getWidth() - 20, 510);
		assertTrue(main.findViewById(R.id.menu_frame).isShown());
		back();
		assertFalse(sliding.isMenuShowing());
		drag(sliding, sliding.getWidth() - 20, 500, 30, 510);
		assertTrue(main.findViewById(R.id.menu_frame_two).isShown());
		back();
		assertFalse(sliding.isMenuShowing());

		// A second tracked activity, so the final exit can be seen to finish every activity, not
		// only the main screen.
		Activity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ShadowToast.reset();
		// With no menu open, the first back press only warns.
		back();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// 2.1 s is past the two-second window, so the next press counts as a first press again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		ShadowToast.reset();
		back();
		assertEquals("after two seconds a press is the first", "再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A second press inside the window exits.
		back();
		assertTrue(main.isFinishing());
		assertTrue(other.isFinishing());
		assertTrue("finished activities are let go", ActivityUtil.activities.isEmpty());
	}

	@Test
	public void followFromRowTogglesAndAFailureKeepsTheState() {
		start();
		ContentReBoFragment f = (ContentReBoFragment) content();
		// Item 3 starts unfollowed for a new guest; tapping its button follows it.
		followButton(f, 3).performClick();
		until("followed", () -> ShadowToast.showedToast("添加关注成功") && f.items.get(rowOf(f, 3) - 2).getIsSubscribed() == 1
				&& !f.dialogUtil.progressDialog.isShowing());
		View button = followButton(f, 3);
		assertEquals(R.drawable.btn_follow_on, shadowOf(button.getBackground()).getCreatedFromResId());
		View row = f.listView.getChildAt(rowOf(f, 3) - f.listView.getFirstVisiblePosition());
		assertEquals("何炅 谢娜", ((TextView) row.findViewById(R.id.itemsYanYuan)).getText().toString());
		// The count reads +N人订阅 with N at least 1, because this guest now follows the programme.
		assertTrue(((TextView) row.findViewById(R.id.itemsDingYue)).getText().toString().matches("\\+[1-9]\\d*人订阅"));
		ImageView icon = row.findViewById(R.id.itemsIcon);
		// -1 means the drawable no longer comes from a resource, so the loaded picture has
		// replaced the placeholder.
		until("the programme's picture", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == -1);

		AsyncHttpClient client = CookieHttpUtil.getClient();
		// Routes the shared client through a local port where nothing is expected to answer and
		// turns off retries, so the unfollow request fails quickly.
		client.setProxy("127.0.0.1", 9);
		client.setMaxRetriesAndTimeout(0, 0);
		try {
			button.performClick();
			until("failure", () -> ShadowToast.showedToast("删除关注失败"));
		} finally {
			client.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
			client.setMaxRetriesAndTimeout(AsyncHttpClient.DEFAULT_MAX_RETRIES, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
		}
		// After the failed unfollow, the item still counts as followed.
		assertEquals(1, f.items.get(rowOf(f, 3) - 2).getIsSubscribed());

		// 我的关注 lists it; its one channel leaves the header's right slot hidden.
		clickGroup(1);
		// The followed programme is now the only row of the subscription list.
		until("subscriptions", () -> content() instanceof ContentReBoFragment && ((ContentReBoFragment) content()).items.size() == 1);
		ContentReBoFragment mine = (ContentReBoFragment) content();
		assertEquals(View.VISIBLE, mine.headerView.findViewById(R.id.itemsLive_left).getVisibility());
		assertEquals(View.GONE, mine.headerView.findViewById(R.id.itemsLive_right).getVisibility());
		// Unfollowing from the subscription list removes the row as well.
		followButton(mine, 3).performClick();
		until("unfollowed", () -> ShadowToast.showedToast("删除关注成功") && mine.items.isEmpty());
	}

	@Test
	public void rowsOpenLiveScreensAndTheirResultReloads() {
		start();
		ContentReBoFragment f = (ContentReBoFragment) content();
		// Item 1 opens the off-air screen and item 2 the live one; each launch is read from the
		// request-100 intent.
		click(f.listView, rowOf(f, 1));
		assertEquals("1", opened(LiveOffActivity.class).getName());
		click(f.listView, rowOf(f, 2));
		MediaItem tv = opened(LiveOnActivity.class);
		assertEquals(MediaItem.MediaType.TV.getValue(), tv.getType());
		assertEquals("1002", ((Label) tv.getFlags()).getText());
		((View) f.headerView.findViewById(R.id.itemsTitle_right).getParent().getParent()).performClick();
		// The header's right slot, clicked just above through the clickable area two levels up,
		// opens a channel labelled 1004.
		MediaItem pd = opened(LiveOnActivity.class);
		assertEquals(MediaItem.MediaType.PD.getValue(), pd.getType());
		assertEquals("1004", ((Label) pd.getFlags()).getText());
		// Emptying the list first makes the reload visible: the wait only passes once new items
		// arrive.
		f.items.clear();
		// A result for request 100 reloads the content, both with OK here and with CANCELED below.
		shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
		until("hot list reloaded", () -> f.items.size() > 0);

		clickGroup(4);
		ChannelListFragment channels = (ChannelListFragment) content();
		until("卫视频道", () -> channels.items.size() == 3);
		// Position 1 is the first channel, after the refresh header.
		click(channels.listView, 1);
		assertEquals("1004", opened(LiveOnActivity.class).getName());
		channels.items.clear();
		shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
		until("channels reloaded", () -> channels.items.size() == 3);

		clickGroup(2);
		ListView page = content().getView().findViewById(R.id.mListView);
		until("世界杯", () -> rows(page) == 2);
		click(page, 1);
		assertEquals("1002", ((Label) opened(LiveOnActivity.class).getFlags()).getText());
	}

	/** Fills the name and password of a login or register screen and taps its button. */
	private static void submit(Activity a, String name, String password, int button) {
		((EditText) a.findViewById(R.id.userName)).setText(name);
		((EditText) a.findViewById(R.id.userPwd)).setText(password);
		a.findViewById(button).performClick();
	}

	@Test
	public void userAreaOpensLoginAndTheMenuShowsTheNameLoggedInOrRegistered() {
		start();
		MyApplication app = (MyApplication) main.getApplication();
		TextView name = main.findViewById(R.id.user_name);
		main.findViewById(R.id.login_layout).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		// The main screen is paused and stopped as it would be under the login screen, so restart
		// and resume refresh the name from the session.
		controller.pause().stop();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		submit(login, "lisi", "abcdef", R.id.loginBtn);
		// A successful login stores the user in the application's session.
		until("logged in", () -> "lisi".equals(app.session.getName()));
		controller.restart().resume();
		assertEquals("lisi", name.getText().toString());

		login.findViewById(R.id.registerBtn).performClick();
		controller.pause().stop();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		// A base-36 time stamp gives a user name that has not been registered before.
		String newName = "m" + Long.toString(System.nanoTime(), 36);
		submit(register, newName, "secret1", R.id.registerBtn);
		until("registered", () -> ShadowToast.showedToast("注册成功"));
		controller.restart().resume();
		assertEquals(newName, name.getText().toString());
	}
}
