/*
 * Runs SettingActivity through setup() under Robolectric and checks that its title bar shows the
 * app_name string.
 */
package tv.dayday.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.ab.view.titlebar.AbTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.dayday.app.R;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void settingScreenShowsTitleBarWithAppName() {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ViewGroup bar = a.findViewById(R.id.titleBar);
		// The AbTitleBar is taken as the last child of the titleBar container, so a view added
		// after it would break this cast.
		AbTitleBar titleBar = (AbTitleBar) bar.getChildAt(bar.getChildCount() - 1);
		assertEquals(a.getString(R.string.app_name), titleBar.getTitleTextButton().getText().toString());
	}
}
