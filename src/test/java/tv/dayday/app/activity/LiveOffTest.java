/*
 * Drives the off-air programme page end to end under Robolectric. MainActivity loads the hot list,
 * and a click on one programme yields the intent for LiveOffActivity. The page is then built from
 * that intent and checked for details, icons, the large-icon dialog, follow toggling and chat. The
 * helpers read views by id; rows returns null until the list holds real rows, and callers poll on
 * it. The second test covers a page with no programme and a recreate while the large-icon dialog
 * is open.
 */
package tv.dayday.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.titlebar.AbTitleBar;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

import net.ser1.stomp.Client;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.dayday.app.MainActivity;
import tv.dayday.app.R;
import tv.dayday.app.Waits;
import tv.dayday.app.global.GlobalConstants;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.User;
import tv.dayday.app.model2.Label;
import tv.dayday.app.model2.MediaItem;
import tv.dayday.app.model2.TvShow;

/**
 * The off-air page of 新闻联播 (programme 1, not on air), opened from the hot list of the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveOffTest {
	/**
	 * The five icon slots in order; shownIcons counts how many of them are visible.
	 */
	static final int[] ICONS = { R.id.tvShowIcon_1, R.id.tvShowIcon_2, R.id.tvShowIcon_3, R.id.tvShowIcon_4, R.id.tvShowIcon_5 };

	/** The hot list once its rows came (the content fragment is replaced when the menu loads). */
	static ListView rows(MainActivity main) {
		ListView list = main.findViewById(R.id.content_frame).findViewById(R.id.mListView);
		// Returns null both when the list is absent and when the adapter holds only header and
		// footer entries. For example, one header, no footer and a count of 1 gives null.
		return list != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() ? list : null;
	}

	static String text(LiveOffActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	static int shownIcons(LiveOffActivity page) {
		int shown = 0;
		for (int id : ICONS) {
			shown += page.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return shown;
	}

	@Test
	public void offAirPageShowsDetailsIconsFollowAndChat() throws Exception {
		// A fresh device id, so this run does not inherit follows from earlier ones.
		GlobalConstants.deviceUuid = UUID.randomUUID().toString();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Up to 300 rounds of 50 ms each: the real sleep lets the HTTP reply arrive, and the
		// looper advance runs what it posts.
		for (int i = 0; i < 300 && rows(main) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		ListView hot = rows(main);
		// Data rows start after the header views, so the search begins there.
		int position = hot.getHeaderViewsCount();
		while (!((tv.dayday.app.model.TvShow) hot.getAdapter().getItem(position)).getName().equals("新闻联播")) {
			position++;
		}
		hot.performItemClick(hot.getAdapter().getView(position, null, hot), position, position);
		// The click starts the page for a result; its intent is reused to build the page directly.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(LiveOffActivity.class.getName(), intent.getComponent().getClassName());

		LiveOffActivity page = Robolectric.buildActivity(LiveOffActivity.class, intent).setup().get();
		Waits.until("programme details", () -> text(page, R.id.tvShowName).length() > 0);
		ViewGroup bar = page.findViewById(R.id.titleBar);
		// The AbTitleBar is the last child of the bar layout.
		AbTitleBar titleBar = (AbTitleBar) bar.getChildAt(bar.getChildCount() - 1);
		assertEquals("新闻联播", titleBar.getTitleTextButton().getText().toString());
		assertEquals("新闻联播", text(page, R.id.tvShowName));
		assertTrue(text(page, R.id.tvShowSubscriptionCount).matches("\\+\\d+订阅"));
		assertEquals("康辉 李梓萌", text(page, R.id.tvShowPresenter));
		assertEquals("王导", text(page, R.id.tvShowDirector));
		assertEquals("\t每天的国内外要闻。", text(page, R.id.tvShowContent));
		assertEquals(2, shownIcons(page));
		ImageView image = page.findViewById(R.id.tvShowImageUrl);
		// Waits for the loaded image, recognised by its intrinsic width of 100.
		Waits.until("programme image", () -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 100);

		// icon 2 opens its large icon (320 x 240, shown at 100 x 75), the close button closes it
		page.findViewById(R.id.tvShowIcon_2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The large icon is a dialog fragment added under the tag liveOff; closing it removes that
		// fragment.
		LiveOffDialogFragment dialog = (LiveOffDialogFragment) page.getSupportFragmentManager().findFragmentByTag("liveOff");
		assertTrue(dialog.getDialog().isShowing());
		ImageView big = dialog.getDialog().findViewById(R.id.bigIcon);
		Waits.until("large icon", () -> big.getDrawable() != null && big.getDrawable().getIntrinsicHeight() == 75);
		dialog.bigClose.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(page.getSupportFragmentManager().findFragmentByTag("liveOff"));

		// The follow icon is the first child of the right view, and the shadow reports which
		// drawable resource it was made from.
		ImageView heart = (ImageView) titleBar.getRightView().getChildAt(0);
		assertEquals(R.drawable.icon_heart_black, shadowOf(heart.getDrawable()).getCreatedFromResId());
		// A click on the right view toggles following, and each reply is shown as a toast.
		titleBar.getRightView().performClick();
		Waits.until("followed", () -> "添加关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.btn_follow_top_menu, shadowOf(heart.getDrawable()).getCreatedFromResId());
		titleBar.getRightView().performClick();
		Waits.until("unfollowed", () -> "删除关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.icon_heart_black, shadowOf(heart.getDrawable()).getCreatedFromResId());

		// the programme's chat: sent until the page's subscription hears it
		ListView chat = page.findViewById(R.id.smsMainLV);
		// A second STOMP client, on the usual STOMP port, publishes to programme 1's topic as
		// another user.
		Client other = new Client("rbmq.liveapp.example", 61613, "other", "", "www.chatvhost.example");
		// The message is URL-encoded JSON with the sender's uid, name and text, which the chat row
		// is expected to show.
		String message = URLEncoder.encode(new JSONObject().put("user_uid", "u-other").put("body", "重播呢")
				.put("user_name", "别人").toString(), "utf-8");
		// Resent every 100 ms up to 50 times, because a topic message sent before the page
		// subscribes is not delivered to it.
		for (int i = 0; i < 50 && chat.getAdapter().getCount() == 0; i++) {
			other.send("/topic/tvshow_1", message);
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		other.disconnect();
		View row = chat.getAdapter().getView(0, null, chat);
		assertEquals("别人", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
		assertEquals("重播呢", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

		// at most five icons; no list hides them all
		TvShow show = new TvShow();
		// Seven icons fill only the five slots.
		show.setIcons(Collections.nCopies(7, "http://api.tvapp.example/live/img/show-1-1.png"));
		page.updateAllUi(show);
		assertEquals(5, shownIcons(page));
		show.setIcons(null);
		page.updateAllUi(show);
		assertEquals(0, shownIcons(page));
	}

	@Test
	public void withoutAProgrammeNothingBreaksAndTheBigImageOutlivesARecreate() throws Exception {
		// Built without any intent extra, so the page has no programme.
		ActivityController<LiveOffActivity> empty = Robolectric.buildActivity(LiveOffActivity.class).setup();
		ViewGroup bar = empty.get().findViewById(R.id.titleBar);
		((AbTitleBar) bar.getChildAt(bar.getChildCount() - 1)).getRightView().performClick();
		assertTrue("no follow request", ShadowDialog.getShownDialogs().isEmpty());
		empty.pause().stop().destroy();

		User user = new User();
		user.setUid("u-1001");
		((MyApplication) RuntimeEnvironment.getApplication()).session = user;
		MediaItem item = new MediaItem();
		item.setType(MediaItem.MediaType.TV.getValue());
		item.setName("1");
		item.setFlags(new Label());
		ActivityController<LiveOffActivity> controller = Robolectric
				.buildActivity(LiveOffActivity.class, new Intent().putExtra("video", item)).setup();
		Waits.until("programme details", () -> text(controller.get(), R.id.tvShowName).length() > 0);
		controller.get().findViewById(R.id.tvShowIcon_2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate tears the activity down and builds a new one; the fragment manager restores the
		// liveOff dialog, so it is looked up on the new instance.
		LiveOffActivity again = controller.recreate().get();
		LiveOffDialogFragment dialog = (LiveOffDialogFragment) again.getSupportFragmentManager().findFragmentByTag("liveOff");
		ImageView big = dialog.getDialog().findViewById(R.id.bigIcon);
		// The restored dialog is expected to load the icon at its full height of 240, not the 75
		// shown before.
		Waits.until("the large icon again", () -> big.getDrawable() != null && big.getDrawable().getIntrinsicHeight() == 240);
	}
}
