package com.ab.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the com.ab framework's AbFileDownloader: downloads a DownFile into the app's
 * external download folder on one AbDownloadThread.
 */
public class AbFileDownloader {

	private final DownFile downFile;
	private final File saveFile;
	private AbDownloadThread thread;

	/**
	 * @param suffix 保存文件的后缀 (e.g. ".apk"); the file is named after the package
	 * @param threadNum 下载线程数; this stand-in always downloads on one thread
	 */
	public AbFileDownloader(Context context, DownFile downFile, String suffix,
			int threadNum) {
		this.downFile = downFile;
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		dir.mkdirs();
		this.saveFile = new File(dir, downFile.getPakageName() + suffix);
	}

	/**
	 * 开始下载 (returns at once; progress goes to the listener from the download thread)
	 */
	public void download(AbDownloadProgressListener listener) {
		thread = new AbDownloadThread(downFile.getDownUrl(), saveFile, listener);
		thread.start();
	}

	public AbDownloadThread getThreads() {
		return thread;
	}

	public File getSaveFile() {
		return saveFile;
	}
}
