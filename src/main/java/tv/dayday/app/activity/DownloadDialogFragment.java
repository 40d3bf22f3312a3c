/*
 * Shows an untitled, fixed-size dialog that reports app update download progress. When its view is
 * built it hands a fresh progress bar and percent label to the AppUpdater owned by the hosting
 * SplashActivity and starts the storage check and download; when destroyed it stops the download.
 */
package tv.dayday.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.dayday.app.R;
import tv.dayday.app.business.AppUpdater;

public class DownloadDialogFragment extends TTKTVDialogFragment {
	AppUpdater business;
	private ProgressBar bar;
	private TextView textView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.update_dialog, container, false);
		bar = (ProgressBar) view.findViewById(R.id.update_dialog_progressBar);
		textView = (TextView) view.findViewById(R.id.update_dialog_textView);
		bar.setProgress(0);
		textView.setText("0%");
		// The cast means this fragment may only be shown from a SplashActivity.
		business = ((SplashActivity) this.getActivity()).getUpdateBusiness();
		business.setProgressBar(bar);
		business.setStatusText(textView);
		business.checkStorageAndStart();

		getDialog().setCanceledOnTouchOutside(false);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		// Width 500 and height 200, in pixels.
		window.setLayout(500, 200);
		getDialog().setOnDismissListener(new DownloadDismissListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		business.stopDownload();
	}

}
