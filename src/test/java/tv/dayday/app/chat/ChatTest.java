/*
 * Exercises a channel's chat end to end: a guest login fills MyApplication.session, a second STOMP
 * Client subscribes to the channel topic, and LiveOnActivity is opened with a channel MediaItem.
 * Messages cross the topic as URL-encoded JSON carrying user_uid, body, user_name and user_icon,
 * and the screen's list shows the user's own messages as view type 1 and others' as type 0. The
 * send button gets its click listener only once the chat is connected, which both tests check.
 * After pause no more rows are added, after stop the connection is closed, and when the broker
 * can't be reached a toast is shown while the screen stays open.
 */
package tv.dayday.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import net.ser1.stomp.Client;

import com.ab.view.sliding.AbSlidingTabView;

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
import tv.dayday.app.activity.LiveOnActivity;
import tv.dayday.app.activity.LiveOnInfoFragment;
import tv.dayday.app.activity.SettingActivity;
import tv.dayday.app.business.LoginBusiness;
import tv.dayday.app.global.GlobalConstants;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;

/**
 * The chat tab 大家爱吐槽 of a channel's LiveOnActivity against the stub broker; a second STOMP
 * client plays the other users.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * The screen and the other client must both use this topic for messages to reach each other.
	 */
	static final String TOPIC = "/topic/channel_1001";

	/** A channel's play screen, as ChannelItemClickListener opens it. */
	static ActivityController<LiveOnActivity> openChannel() {
		MediaItem video = new MediaItem();
		video.setType(MediaItem.MediaType.PD.getValue());
		video.setName("1001");
		Label label = new Label();
		label.setText("1001");
		video.setFlags(label);
		// The MediaItem goes in as the video extra, and setup() takes the screen through create,
		// start and resume.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveOnActivity.class).putExtra("video", video);
		return Robolectric.buildActivity(LiveOnActivity.class, intent).setup();
	}

	/**
	 * Builds a message in the same wire form the test decodes from the screen's own sends: JSON
	 * with four fields, URL-encoded as UTF-8.
	 */
	static String message(String uid, String body) throws Exception {
		return URLEncoder.encode(new JSONObject().put("user_uid", uid).put("body", body).put("user_name", "别人")
				.put("user_icon", "").toString(), "utf-8");
	}

	/** "0 name:text" for another user's row (chat_from_item), "1 ..." for the user's own. */
	static String row(ListView list, int i) {
		// A null convertView makes the adapter inflate a fresh row, so nothing from another
		// position is reused.
		View row = list.getAdapter().getView(i, null, list);
		return list.getAdapter().getItemViewType(i) + " " + ((TextView) row.findViewById(R.id.tv_username)).getText()
				+ ":" + ((TextView) row.findViewById(R.id.tv_content)).getText();
	}

	@Test
	public void sendsAndReceivesOnTheChannelTopicUntilPausedAndStopped() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// A fresh random device id keeps this run's guest login apart from earlier runs.
		GlobalConstants.deviceUuid = UUID.randomUUID().toString();
		// A SettingActivity is built just to give LoginBusiness an activity to work with.
		new LoginBusiness(Robolectric.buildActivity(SettingActivity.class).setup().get()).loginByDeviceId();
		Waits.until("guest login", () -> app.session != null);

		Client other = new Client("rbmq.liveapp.example", 61613, "other", "", "www.chatvhost.example");
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		// Queues every raw body published on the topic, including the screen's own sends.
		other.subscribe(TOPIC, (headers, body) -> heard.add(body));
		ActivityController<LiveOnActivity> screen = openChannel();
		LiveOnActivity activity = screen.get();
		Button send = activity.findViewById(R.id.LiveOnSendBTN);
		EditText input = activity.findViewById(R.id.liveOnContentET);
		ListView list = activity.findViewById(R.id.smsMainLV);
		Waits.until("subscribed", send::hasOnClickListeners);

		// Whitespace-only input is refused: had it been sent, the first body polled at 324 would
		// not be the one checked there.
		input.setText("   ");
		send.performClick();
		assertEquals("请填写吐槽内容！", ShadowToast.getTextOfLatestToast());
		input.setText("好看");
		send.performClick();
		// poll gives null after 10 seconds with nothing heard, and decoding null then throws.
		JSONObject sent = new JSONObject(URLDecoder.decode(heard.poll(10, TimeUnit.SECONDS), "utf-8"));
		assertEquals(app.session.getUid(), sent.getString("user_uid"));
		assertEquals("好看", sent.getString("body"));
		assertEquals(app.session.getShowName(), sent.getString("user_name"));
		assertEquals("", sent.getString("user_icon"));
		Waits.until("own row", () -> list.getAdapter().getCount() == 1);
		// The user's own message comes back as view type 1 under the session's show name, and the
		// input box is emptied after sending.
		assertEquals("1 " + app.session.getShowName() + ":好看", row(list, 0));
		assertEquals("", input.getText().toString());

		other.send(TOPIC, message("u-other", "来自别人"));
		// The empty body adds no row: three sends raise the count from 1 to 3, not 4.
		other.send(TOPIC, message("u-other", ""));
		other.send(TOPIC, message("u-other", "最后"));
		Waits.until("rows of others", () -> list.getAdapter().getCount() == 3);
		assertEquals("0 别人:来自别人", row(list, 1));
		assertEquals("0 别人:最后", row(list, 2));

		// The sleeps give the broker time to deliver the post-pause message, and idling runs
		// anything posted to the main thread, so a row added after pause would show in the count.
		screen.pause();
		Thread.sleep(500);
		other.send(TOPIC, message("u-other", "暂停后"));
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getAdapter().getCount());
		screen.stop();
		AbSlidingTabView tabs = activity.findViewById(R.id.live_on_mAbSlidingTabView);
		// The chat tab is the fragment that FragmentPagerAdapter tags with the pager's id and
		// position 0.
		Fragment chatTab = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + tabs.getViewPager().getId() + ":0");
		// chatManager is private in LiveOnInfoFragment, so it is read by reflection.
		Field field = LiveOnInfoFragment.class.getDeclaredField("chatManager");
		field.setAccessible(true);
		ChatManager chat = (ChatManager) field.get(chatTab);
		// The test takes IllegalStateException from send on the screen's client as the sign that
		// stop() has closed its connection.
		Waits.until("disconnected", () -> {
			try {
				chat.client.send(TOPIC, "");
				return false;
			} catch (IllegalStateException e) {
				return true;
			}
		});
		other.disconnect();
	}

	@Test
	public void brokerOutOfReachShowsToastAndScreenStays() throws Exception {
		// Kept so the finally block can restore it for the tests that follow.
		ProxySelector direct = ProxySelector.getDefault();
		// Only the chat's socket goes through a SOCKS proxy on a closed port: the broker can't be
		// reached, while the shared broker keeps running for the other tests.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return uri.getPort() == 61613
						? Collections.singletonList(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 1)))
						: direct.select(uri);
			}

			// Left empty: the failed connect is expected here.
			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			LiveOnActivity activity = openChannel().get();
			Waits.until("toast", () -> "无法连接网络，请检查网络配置".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(activity.isFinishing());
			// Without a connection the send button never gets its listener, and the screen stays
			// open.
			assertFalse(((Button) activity.findViewById(R.id.LiveOnSendBTN)).hasOnClickListeners());
		} finally {
			ProxySelector.setDefault(direct);
		}
	}
}
