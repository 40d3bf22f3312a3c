package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.titlebar.AbTitleBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.dayday.app.MainActivity;
import tv.dayday.app.R;
import tv.dayday.app.activity.SplashActivity;
import tv.dayday.app.model.ChannelGroup;

/**
 * A tour of the app, not one of the tests (its name matches none of surefire's patterns): runs it
 * from its launcher under Robolectric against the stand-in backend (started by BackendListener) and
 * prints what it reaches. Run: mvn -B -q test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

	@Test
	public void tour() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		System.out.println("started: " + SplashActivity.class.getName());
		Intent next = null;
		for (int i = 0; i < 600 && (next == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())); i++) {
			idle();
			next = startedActivity(next);
		}
		if (next == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
			System.out.println("MainActivity was not started");
			return;
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		final ListView menu = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame)
				.getView().findViewById(R.id.menu_list);
		final ViewGroup content = main.findViewById(R.id.content_frame);
		waitFor(() -> items(menu.getAdapter()) > 0 && filledList(content) != null);
		startedActivity(null);

		ViewGroup bar = main.findViewById(R.id.titleBar);
		TextView title = ((AbTitleBar) bar.getChildAt(bar.getChildCount() - 1)).getTitleTextButton();
		System.out.println("title: " + title.getText());
		System.out.println("user: " + ((TextView) main.findViewById(R.id.user_name)).getText());

		List<String> names = new ArrayList<String>();
		ListAdapter groups = menu.getAdapter();
		for (int i = 0; i < groups.getCount(); i++) {
			if (groups.getItem(i) instanceof ChannelGroup) {
				names.add(((ChannelGroup) groups.getItem(i)).getCnName());
			}
		}
		System.out.println("menu: " + String.join(", ", names));

		ListView list = filledList(content);
		if (list == null) {
			System.out.println("the content list stayed empty");
			return;
		}
		System.out.println("content rows:");
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			List<String> texts = new ArrayList<String>();
			View row = rows.getView(i, null, list);
			texts(row, texts);
			View live = row.findViewById(R.id.itemsLive);
			if (live != null && live.getVisibility() == View.VISIBLE) {
				texts.add("直播中");
			}
			if (!texts.isEmpty()) {
				System.out.println("  " + String.join(" | ", texts));
			}
		}
	}

	private static void idle() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Prints every activity started since the last call; returns the last one (or last). */
	private static Intent startedActivity(Intent last) {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("started: " + intent.getComponent().getClassName());
			last = intent;
		}
		return last;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			idle();
		}
	}

	private static int items(ListAdapter adapter) {
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	/** The first list under view that has items, or null. */
	private static ListView filledList(View view) {
		if (view instanceof ListView && items(((ListView) view).getAdapter()) > 0) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView list = filledList(((ViewGroup) view).getChildAt(i));
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}

	/** The shown, non-empty texts of a row. */
	private static void texts(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
