/*
 * Checks the server for a newer app version, asks the user whether to update, downloads the APK
 * and hands it to the package installer. checkVersion sends the installed versionCode and
 * versionName, and VersionCheckResponseHandler then either calls showUpdateDialog or moves on to
 * MainActivity. After the user agrees, showDownloadDialog opens the progress fragment, and
 * checkStorageAndStart runs DownloadStartCallback, which creates fileDownloader with the shared
 * progressListener. DownloadProgressHandler posts progress and completion back to the UI.
 * setProgressBar and setStatusText must be called before progress arrives, because the handler
 * tasks read those fields directly.
 */
package tv.dayday.app.business;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ab.download.AbDownloadProgressListener;
import com.ab.download.AbDownloadThread;
import com.ab.download.AbFileDownloader;
import com.ab.download.DownFile;
import com.ab.http.RequestParams;
import com.ab.task.AbAsyncThread;
import com.ab.task.AbTaskItem;

import java.io.File;
import java.util.Arrays;

import tv.dayday.app.R;
import tv.dayday.app.activity.DownloadDialogFragment;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

/**
 * App升级
 * 
 * 
 */
public class AppUpdater {
	/**
	 * Supplied through the setters; ProgressUpdateTask writes the percentage into both, and
	 * DownloadProgressHandler compares against the bar's current value.
	 */
	ProgressBar progressBar;
	TextView statusText;
	Context context;
	/**
	 * Null until showDownloadDialog runs; DownloadCompleteTask and the failed-start path dismiss
	 * it, so they rely on that call coming first.
	 */
	DownloadDialogFragment dialogFragment;
	DialogUtil dialog;
	/**
	 * Stays null until DownloadStartCallback.get creates it on the background task; stopDownload
	 * and DownloadCompleteTask read it.
	 */
	AbFileDownloader fileDownloader;
	/**
	 * Describes the APK to fetch; its total length is filled in before the download starts, and
	 * DownloadProgressHandler divides by it.
	 */
	DownFile downFile;

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public void setStatusText(TextView statusText) {
		this.statusText = statusText;
	}

	public DownFile getDownFile() {
		return downFile;
	}

	public void setDownFile(DownFile downFile) {
		this.downFile = downFile;
	}

	/**
	 * A single listener instance for the updater's lifetime; it reaches back into this object's
	 * fields through its owner reference.
	 */
	final AbDownloadProgressListener progressListener = new DownloadProgressHandler(this);

	@SuppressLint("NewApi")
	public AppUpdater(FragmentActivity context) {
		this.context = context;
		this.dialog = new DialogUtil(context);
		this.downFile = buildDownFile();
	}

	/**
	 * Each call returns a new descriptor in state 0; DownloadCompleteTask moves it to 1. The icon
	 * is stored as the drawable's resource id converted to text.
	 */
	public DownFile buildDownFile() {// 文件信息
		DownFile downFile = new DownFile();
		downFile.setName("天天看电视");
		downFile.setPakageName("tv.dayday.app");
		downFile.setDescription("最新版天天看电视");
		downFile.setState(0);
		downFile.setIcon(String.valueOf(R.drawable.image_bg));
		downFile.setDownUrl("http://api.tvapp.example/live/dynamic/in/android/TvApp.apk");
		downFile.setSuffix(".apk");
		return downFile;

	}

	/**
	 * 安装应用
	 */
	public void installApk(File apkFile) {
		// The installer is launched only when the archive's signatures match the running app's;
		// any mismatch or read failure stops here with a toast.
		if (!hasSameSignature(apkFile)) {
			dialog.showToast("安装包校验失败");
			return;
		}
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		// The file URI plus the package-archive MIME type let the system installer handle the
		// intent.
		intent.setDataAndType(Uri.fromFile(apkFile), type);
		context.startActivity(intent);
	}

	/**
	 * Returns false for a null file, an archive that cannot be parsed or has no signatures, or a
	 * failed lookup of the running app. It returns true only when both signature arrays are equal
	 * element by element, in the same order.
	 */
	private boolean hasSameSignature(File file) {
		if (file == null) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			// Looks up this app's own installed package, so the check compares the download
			// against the app doing the update.
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 从服务器下载最新更新文件
	 */
	public void checkStorageAndStart() {
		String storageState = Environment.getExternalStorageState();
		// Without mounted external storage the download never starts and only a toast appears.
		if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
			dialog.showToast("没找到存储卡");
			return;
		} else {
			AbAsyncThread asyncThread = new AbAsyncThread();
			AbTaskItem item = new AbTaskItem();
			// The callback's get does the network work off the UI thread; update reports a failed
			// start afterwards.
			item.callback = new DownloadStartCallback(this);
			asyncThread.execute(item);
		}

	}

	public void stopDownload() {
		// fileDownloader is only set once the download has started; before that there is nothing
		// to stop.
		if (fileDownloader == null) {
			// Calling this before a download has begun is a no-op.
			return;
		}
		AbDownloadThread thread = fileDownloader.getThreads();
		if (thread != null) {
			thread.setFlag(false);
		}
	}

	/**
	 * 查服务器检测版本
	 */
	public void checkVersion() {
		PackageInfo pack = getPackageInfo();
		// versionCode is an int and is sent as text, for example 12 becomes "12".
		String androidCode = pack.versionCode + "";
		String androidName = pack.versionName;
		RequestParams params = new RequestParams();
		params.put("androidCode", androidCode);
		params.put("androidName", androidName);
		// 显示进度对话框
		dialog.showProgressDialog();
		CookieHttpUtil.get(context,
				"http://api.tvapp.example/live/f/getAndroidVersion", params, new VersionCheckResponseHandler(this));

	}

	/**
	 * 获取软件版本号，作为客户端与服务器端版本参考
	 * 
	 */
	public PackageInfo getPackageInfo() {

		// Flags 0 requests only the basic package fields, which include the version code and name;
		// any failure is printed, and null is returned.
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(), 0);

		} catch (Exception e) {
			e.printStackTrace();

		}

		return pi;
	}

	/**
	 * 升级提示框
	 * 
	 */
	public void showUpdateDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("版本更新").setMessage("是否更新?");

		// "是" goes on to the download dialog; "否" opens MainActivity and finishes the current
		// screen.
		builder.setPositiveButton("是", new UpdateConfirmListener(this)).setNegativeButton("否",
				new UpdateCancelListener(this)).show();
	}

	/**
	 * Called from UpdateConfirmListener; the cast holds because the constructor only accepts a
	 * FragmentActivity. It assigns dialogFragment before the download can complete and dismiss it.
	 */
	final void showDownloadDialog() {
		dialogFragment = new DownloadDialogFragment();
		FragmentTransaction beginTransaction = ((FragmentActivity) context).getSupportFragmentManager()
				.beginTransaction();
		beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Makes the fragment appear in its own dialog window rather than embedded in a layout.
		dialogFragment.setShowsDialog(true);
		dialogFragment.show(beginTransaction, "df");
	}
}
