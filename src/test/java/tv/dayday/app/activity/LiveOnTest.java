/*
 * Tests LiveOnActivity under Robolectric against a backend that answers over HTTP. open builds the
 * page for a MediaItem, logs in a fresh guest and waits until the player has a URI, leaving
 * controller, activity and video for the helpers and tests. The tests then drive the page's views,
 * the popup source list, key events and configuration changes. They also call the page's response
 * handlers and menu fragment directly to check how source replies and schedules are handled.
 */
package tv.dayday.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.vov.vitamio.widget.VideoView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tv.dayday.app.R;
import tv.dayday.app.Waits;
import tv.dayday.app.business.LoginBusiness;
import tv.dayday.app.global.GlobalConstants;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.PlayItem;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;

/** Live play (sources, controls), today's schedule tab and the programme info of LiveOnActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiveOnTest {
	static final String BASE = "http://api.tvapp.example";
	/**
	 * The int values of the two media types: TV for a programme, PD for a channel.
	 */
	static final int TV = MediaItem.MediaType.TV.getValue(), PD = MediaItem.MediaType.PD.getValue();
	/**
	 * Set by open and read by every helper below.
	 */
	ActivityController<LiveOnActivity> controller;
	LiveOnActivity activity;
	VideoView video;

	/** A fresh guest (own device id, so no follows yet) opens the item; waits for the first source. */
	void open(int type, String name, String channel) {
		MediaItem item = new MediaItem();
		item.setType(type);
		item.setName(name);
		Label label = new Label();
		label.setText(channel);
		item.setFlags(label);
		controller = Robolectric.buildActivity(LiveOnActivity.class, new Intent().putExtra("video", item)).setup();
		activity = controller.get();
		// A new random device id, so the guest logged in below has no follows from earlier runs.
		GlobalConstants.deviceUuid = UUID.randomUUID().toString();
		new LoginBusiness(activity).loginByDeviceId();
		Waits.until("guest login", () -> ((MyApplication) activity.getApplication()).session != null);
		video = (VideoView) activity.findViewById(R.id.surface_view);
		// Advances the looper clock so work the page posts with a delay can run before the wait.
		idle(300);
		Waits.until("a source played", () -> video.getVideoURI() != null);
	}

	static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

	/**
	 * The player's URI as text, or "null" while none is set.
	 */
	String uri() { return String.valueOf(video.getVideoURI()); }

	View v(int id) { return activity.findViewById(id); }

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * The drawable resource the image was created from, as recorded by the Robolectric shadow.
	 */
	static int icon(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	static void clickAndWait(View view, String toast) {
		// Clearing toasts first keeps an earlier identical toast from satisfying the wait at once.
		ShadowToast.reset();
		view.performClick();
		Waits.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	void touchVideo() {
		long t = SystemClock.uptimeMillis();
		// A touch-down on the video shows the controller and the action bar.
		video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	void choose(int source) {
		v(R.id.mediacontroller_play_source).performClick();
		// The source list lives in the latest popup window, not in the activity's own views.
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.mListView);
		assertEquals("直连,DDTV,跳转", list.getAdapter().getItem(0) + "," + list.getAdapter().getItem(1) + ","
				+ list.getAdapter().getItem(2));
		// Picks by position: 0 is direct, 1 is DDTV and 2 is jump, per the order asserted above.
		list.performItemClick(null, source, source);
	}

	int volume(int key, int times) {
		for (int i = 0; i < times; i++) {
			activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}
		// Reads the music stream volume; volume(0, 0) only reads it.
		return ((AudioManager) activity.getSystemService(AudioManager.class)).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	@Test
	public void channelPlaysEachSourceAndTheControlsWork() throws Exception {
		open(PD, "1002", "1002");
		// The direct source plays the channel's plain m3u8 stream.
		assertEquals(BASE + "/live/stream/1002.m3u8", uri());
		assertEquals("CCTV-5 体育", text(activity.getWindow().getDecorView(), R.id.mediacontroller_file_name));
		// The follow button stays hidden for a channel.
		assertEquals(View.GONE, v(R.id.play_movie_guanzhu).getVisibility());
		touchVideo();
		assertEquals(View.VISIBLE, v(R.id.play_media_controller).getVisibility());
		assertEquals(View.VISIBLE, v(R.id.play_media_actionbar).getVisibility());
		// Moving the clock 3.1 s on hides both bars again.
		idle(3100);
		assertEquals(View.GONE, v(R.id.play_media_controller).getVisibility());
		assertEquals(View.GONE, v(R.id.play_media_actionbar).getVisibility());

		choose(1);
		// The DDTV source adds ia and tm query parameters, and the backend accepts the resulting
		// URL with 200.
		assertTrue(uri(), uri().startsWith(BASE + "/live/ddtv/1002.m3u8?ia=127.0.0.1&tm="));
		HttpURLConnection signed = (HttpURLConnection) new URL(uri()).openConnection();
		assertEquals("the backend accepts the signature", 200, signed.getResponseCode());
		choose(2);
		// The jump source ends on the same direct stream once its redirects are followed.
		Waits.until("the redirects followed", () -> uri().contains("/live/stream/"));
		assertEquals(BASE + "/live/stream/1002.m3u8", uri());

		int max = ((AudioManager) activity.getSystemService(AudioManager.class)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Pressing three more times than the maximum shows the volume clamps at both ends; at 0
		// the button shows the mute icon.
		assertEquals(max, volume(KeyEvent.KEYCODE_VOLUME_UP, max + 3));
		assertEquals(0, volume(KeyEvent.KEYCODE_VOLUME_DOWN, max + 3));
		assertEquals(R.drawable.btn_player_mute, icon(v(R.id.mediacontroller_play_volume)));
		assertEquals(2, volume(KeyEvent.KEYCODE_VOLUME_UP, 2));
		// Muting sets the volume to 0, and a second click restores the 2 it had.
		v(R.id.mediacontroller_play_volume).performClick();
		assertEquals(0, volume(0, 0));
		v(R.id.mediacontroller_play_volume).performClick();
		assertEquals(2, volume(0, 0));

		// The lock button pins portrait and releases it on the second click.
		v(R.id.mediacontroller_play_lock).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		v(R.id.mediacontroller_play_lock).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
		v(R.id.mediacontroller_play_full).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		Configuration land = new Configuration(activity.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Feeding in a landscape configuration makes the player root fill the height.
		controller.configurationChange(land);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, v(R.id.play_media_rootLayout).getLayoutParams().height);
		v(R.id.mediacontroller_play_full).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		v(R.id.play_movie_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void programmeOnAirShowsItsInfoAndFollowsFromTheActionBar() throws Exception {
		open(TV, "2", "1002");
		// The info tab is the fragment the activity keeps as its info listener.
		View info = ((LiveOnInfoFragment) activity.infoSourceLoadedListener).getView();
		Waits.until("the programme details", () -> text(info, R.id.tvShowPresenter).length() > 0);
		assertEquals("世界杯", text(info, R.id.tvShowName));
		assertTrue(text(info, R.id.tvShowSubscriptionCount).matches("\\+\\d+订阅"));
		assertEquals("贺炜", text(info, R.id.tvShowPresenter));
		assertEquals("赛事转播组", text(info, R.id.tvShowDirector));
		assertEquals("\t世界杯全部场次的现场直播与解说。", text(info, R.id.tvShowContent));
		int[] icons = { R.id.tvShowIcon_1, R.id.tvShowIcon_2, R.id.tvShowIcon_3, R.id.tvShowIcon_4, R.id.tvShowIcon_5 };
		// This programme has three icons, so only the first three slots show.
		for (int i = 0; i < 5; i++) {
			assertEquals("icon " + i, i < 3 ? View.VISIBLE : View.GONE, info.findViewById(icons[i]).getVisibility());
		}
		// For a programme the short info is shown, and the more button toggles the full table.
		assertEquals(View.VISIBLE, info.findViewById(R.id.itemsSimpleInfo).getVisibility());
		info.findViewById(R.id.more).performClick();
		assertEquals(View.VISIBLE, info.findViewById(R.id.tablelayout1).getVisibility());
		info.findViewById(R.id.more).performClick();
		assertEquals(View.GONE, info.findViewById(R.id.tablelayout1).getVisibility());

		touchVideo();
		View follow = v(R.id.play_movie_guanzhu);
		assertEquals(View.VISIBLE, follow.getVisibility());
		clickAndWait(follow, "添加关注成功");
		assertEquals(R.drawable.btn_follow_top_menu, icon(follow));
		clickAndWait(follow, "删除关注成功");
		assertEquals(R.drawable.icon_heart_white, icon(follow));

		// Calls the info handler's failure path directly; the test expects its toast text to be
		// onFailure.
		new LiveOnInfoResponseHandler((LiveOnInfoFragment) activity.infoSourceLoadedListener).onFailure(new java.io.IOException());
		assertEquals("a failed info request says so", "onFailure", ShadowToast.getTextOfLatestToast());

		// made again by the system, the info tab still has its programme
		LiveOnActivity again = controller.recreate().get();
		// The new activity's info fragment is looked up again, because recreate replaced the old
		// one.
		View infoAgain = ((LiveOnInfoFragment) again.infoSourceLoadedListener).getView();
		idle(300);
		Waits.until("the details again", () -> "贺炜".equals(text(infoAgain, R.id.tvShowPresenter)));
	}

	@Test
	public void scheduleStartsAtTheCurrentProgrammeAndTogglesFollows() throws Exception {
		open(PD, "1002", "1002");
		View info = ((LiveOnInfoFragment) activity.infoSourceLoadedListener).getView();
		assertEquals("CCTV-5 体育", text(info, R.id.tvShowName));
		// A channel has no short programme info.
		assertEquals(View.GONE, info.findViewById(R.id.itemsSimpleInfo).getVisibility());
		LiveOnMenuFragment menu = (LiveOnMenuFragment) activity.menuSourceLoadedListener;
		idle(300);
		ListView list = menu.listView;
		// Measuring and laying out the list at 480 x 800 makes it create its row views, so
		// getChildAt works.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertEquals("the ended 体育新闻 is dropped", 2, list.getChildCount());
		assertEquals("世界杯 巴西-德国", text(list.getChildAt(0), R.id.live_on_menu_items_name));
		assertEquals("体育新闻 夜间版", text(list.getChildAt(1), R.id.live_on_menu_items_name));
		assertTrue(text(list.getChildAt(1), R.id.live_on_menu_items_start).matches("\\d\\d:\\d\\d")
				&& text(list.getChildAt(1), R.id.live_on_menu_items_end).matches("~\\d\\d:\\d\\d"));

		// The row's follow button adds a follow; a click on the whole row then removes it.
		clickAndWait(list.getChildAt(1).findViewById(R.id.live_on_menu_items_guanzhu), "添加关注成功");
		assertTrue(menu.menus.get(1).isGuanZhu());
		ShadowToast.reset();
		list.performItemClick(list.getChildAt(1), 1, 1);
		Waits.until("unfollowed", () -> "删除关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(menu.menus.get(1).isGuanZhu());

		// the minute refresh: B ends 2.5 s from now, so the next run drops it and C comes first
		long now = System.currentTimeMillis();
		// periods holds start-end millisecond pairs, one per item: A ended 5 s ago, B ends 2.5 s
		// from now, and C runs on.
		menu.onSourceLoaded(PlayItem.fromJson(new JSONObject().put("playItemUids", "1,2,3").put("playItemNames", "A,B,C")
				.put("subscribeds", "0,0,0").put("periods", (now - 9000) + "-" + (now - 5000) + "," + (now - 5000) + "-"
						+ (now + 2500) + "," + (now + 2500) + "-" + (now + 60000000))));
		idle(300);
		// A is dropped at load, leaving B first of two.
		assertEquals("B", menu.menus.get(0).getPlayName());
		assertEquals(2, menu.menus.size());
		// The periods use wall-clock time, so real time must pass B's end; the minute of looper
		// time then runs the refresh.
		Thread.sleep(2600);
		idle(60000);
		assertEquals("C", menu.menus.get(0).getPlayName());
		assertEquals(1, menu.menus.size());
	}

	@Test
	public void missingLabelOrItemIsRefusedBeforeThePlayerIsBuilt() {
		MediaItem unlabelled = new MediaItem();
		unlabelled.setType(PD);
		unlabelled.setName("1002");
		// Checked twice: once for an item without a Label and once for an intent without any item.
		for (Intent intent : new Intent[] { new Intent().putExtra("video", unlabelled), new Intent() }) {
			ShadowToast.reset();
			// Only create runs, and the toast and the finish both come from it.
			LiveOnActivity refused = Robolectric.buildActivity(LiveOnActivity.class, intent).create().get();
			assertEquals("uid 不能为空", ShadowToast.getTextOfLatestToast());
			assertTrue(refused.isFinishing());
		}
	}

	static JSONObject reply(int kind, String url, String timestamp) throws Exception {
		// A source reply holding one source of the given kind, URL and timestamp, with a fixed ip
		// address.
		return new JSONObject().put("name", "x").put("ipAddress", "127.0.0.1").put("timestamp", timestamp)
				.put("sources", new JSONArray().put(new JSONObject().put("id", kind).put("typeName", "t").put("url", url)));
	}

	@Test
	public void sourceRules() throws Exception {
		open(PD, "1002", "1002");
		LiveOnSourceResponseHandler handler = new LiveOnSourceResponseHandler(activity);
		// An empty sources array takes the failure path.
		handler.onSuccess(new JSONObject().put("sources", new JSONArray()));
		assertEquals("onFailure", ShadowToast.getTextOfLatestToast());
		String played = uri();
		// A kind 2 source whose timestamp is not a number is refused with a toast and leaves the
		// played URI unchanged.
		handler.onSuccess(reply(2, BASE + "/live/ddtv/1002.m3u8", "soon"));
		assertEquals("视频地址解析失败", ShadowToast.getTextOfLatestToast());
		assertEquals(played, uri());
		// Kind 3 follows redirects; starting from step 7, the chain stops after five hops, at step
		// 2.
		handler.onSuccess(reply(3, BASE + "/live/redirect/1002/7", "1"));
		Waits.until("five redirects", () -> uri().contains("/redirect/"));
		assertEquals(BASE + "/live/redirect/1002/2", uri());
		handler.onSuccess(reply(3, "https://api.tvapp.example:443/live/stream/1002.m3u8", "1"));
		Waits.until("the last location", () -> uri().startsWith("https"));
		assertEquals("https://api.tvapp.example:80/live/stream/1002.m3u8", uri());
	}
}
