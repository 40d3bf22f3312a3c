/*
 * Checks three helpers with a SettingActivity as host: DialogUtil's progress dialog shows the
 * given message in R.id.message, showMonitor attaches monitorView to a parent and hideMonitor
 * detaches it again, and StringUtil.joinList joins strings with a separator.
 */
package tv.dayday.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.dayday.app.R;
import tv.dayday.app.activity.SettingActivity;

/** The progress message, the floating monitor and joining with a separator. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void progressMessageMonitorAndJoin() {
		DialogUtil dialogUtil = new DialogUtil(Robolectric.buildActivity(SettingActivity.class).setup().get());
		dialogUtil.showProgressDialogWithMessage("请稍候...");
		assertEquals("请稍候...", ((TextView) dialogUtil.progressDialog.findViewById(R.id.message)).getText().toString());

		dialogUtil.showMonitor();
		assertNotNull(dialogUtil.monitorView.getParent());
		dialogUtil.hideMonitor();
		assertNull(dialogUtil.monitorView.getParent());

		// Two items give one separator and nothing trailing: "a" and "b" with ", " make "a, b".
		assertEquals("a, b", StringUtil.joinList(new ArrayList<String>(Arrays.asList("a", "b")), ", "));
	}
}
