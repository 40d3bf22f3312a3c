/*
 * Checks for a connected network before a request and, when there is none, offers a dialog whose
 * 继续 button lets the caller go on through a callback. The return value and the callback are two
 * separate paths. False tells the caller not to send now, and onContinue may run later, on the UI
 * thread, once the user taps 继续.
 */
package tv.dayday.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check done before each request.
 */
public class NetworkUtil {

	/**
	 * Called when the user chooses to go on without a network.
	 */
	public interface ContinueGoListener {
		void onContinue();
	}

	/**
	 * Returns true when a network is connected. Otherwise returns false and, when the context is
	 * an Activity, asks whether to go on: 继续 calls the listener, 取消 only closes the
	 * dialog.
	 */
	public static boolean checkNetwork(Context context, final ContinueGoListener listener) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		// Only an Activity can host the dialog; for any other context the method just returns
		// false and the listener is never called.
		if (context instanceof Activity) {
			new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage("当前没有可用的网络，请检查网络设置")
					.setPositiveButton("继续", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							listener.onContinue();
						}
					})
					.setNegativeButton("取消", null)
					.show();
		}
		return false;
	}
}
