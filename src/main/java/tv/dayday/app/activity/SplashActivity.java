/*
 * Splash screen that creates an AppUpdater on create. Each time it resumes, it queues
 * SplashBusinessTask to run one second later, and stopping the activity cancels the queued task.
 */
package tv.dayday.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import tv.dayday.app.R;
import tv.dayday.app.business.AppUpdater;

public class SplashActivity extends TTKTVFragmentActivity {
	Runnable runnable;
	AppUpdater updateBusiness;
	private Handler handler = new Handler();

	public AppUpdater getUpdateBusiness() {
		return updateBusiness;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		updateBusiness = new AppUpdater(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A task still queued from an earlier resume is dropped first, so only one check runs.
		handler.removeCallbacks(runnable);
		runnable = new SplashBusinessTask(this);
		handler.postDelayed(runnable, 1000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving before the second passes means the task never runs, and the next resume queues a
		// fresh one.
		handler.removeCallbacks(runnable);
	}

}
