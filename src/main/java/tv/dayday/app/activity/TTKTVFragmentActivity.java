/*
 * Keeps the same ActivityUtil registry as TTKTVAbActivity, for screens built on FragmentActivity.
 * The activity is pushed after super.onCreate and removed after super.onDestroy. The registry
 * therefore lists only live screens of this kind.
 */
package tv.dayday.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import tv.dayday.app.utils.ActivityUtil;

/**
 * Base of the app's FragmentActivity screens. Each one is pushed on ActivityUtil while it lives,
 * so ActivityUtil.finishAllActivities can close it.
 */
public class TTKTVFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityUtil.activities.remove(this);
	}
}
