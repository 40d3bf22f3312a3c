/*
 * Drives a cold start under Robolectric. The splash screen is set up, its delayed work gets a
 * second of clock time, and the test waits until the splash starts another activity. It then
 * builds the main screen from that same intent, so the screen is checked as the app would open it:
 * the title text and the three fragment slots holding the menu, the search and the hot-programme
 * content.
 */
package tv.dayday.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.view.titlebar.AbTitleBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tv.dayday.app.activity.SplashActivity;
import tv.dayday.app.global.MyApplication;

/**
 * The launcher starts in MyApplication, checks the version and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void splashGoesOnToMainScreenWithTitleAndMenus() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Advances the main looper's fake clock, so steps the splash posted with a delay actually
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		Waits.until("the next activity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("the version check leads on to the main screen", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup bar = (ViewGroup) main.findViewById(R.id.titleBar);
		// The AbTitleBar is the last child added to the titleBar frame, so the last index finds it
		// whatever views come before it.
		AbTitleBar titleBar = (AbTitleBar) bar.getChildAt(bar.getChildCount() - 1);
		TextView title = titleBar.getTitleTextButton();
		assertEquals(main.getString(R.string.sliding_menu_name), title.getText().toString());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_frame) instanceof MainMenuFragment);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two) instanceof SearchFragment);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContentReBoFragment);
	}
}
