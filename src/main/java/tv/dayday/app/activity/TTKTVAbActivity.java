/*
 * Ties the activity's lifetime to ActivityUtil's shared registry. onCreate pushes the activity
 * after the AbActivity setup runs, and onDestroy removes it after teardown. The registry therefore
 * holds exactly the activities of this kind that have been created and not yet destroyed.
 */
package tv.dayday.app.activity;

import android.os.Bundle;

import com.ab.activity.AbActivity;

import tv.dayday.app.utils.ActivityUtil;

/**
 * Base of the app's AbActivity screens (title bar and content set through AbActivity). Each one
 * is pushed on ActivityUtil while it lives, so ActivityUtil.finishAllActivities can close it.
 */
public class TTKTVAbActivity extends AbActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the activity by reference from the same shared collection that pushActivity
		// added it to, so it can no longer be reached when all activities are finished.
		ActivityUtil.activities.remove(this);
	}
}
