package com.ab.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the com.ab framework's AbDownloadThread: downloads one URL into a file, telling
 * the listener the bytes loaded after every block, until done or until setFlag(false).
 */
public class AbDownloadThread extends Thread {

	private final String downUrl;
	private final File saveFile;
	private final AbDownloadProgressListener listener;
	/** false 停止下载 */
	private volatile boolean flag = true;

	public AbDownloadThread(String downUrl, File saveFile,
			AbDownloadProgressListener listener) {
		this.downUrl = downUrl;
		this.saveFile = saveFile;
		this.listener = listener;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(downUrl).openConnection();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(saveFile);
			try {
				byte[] buffer = new byte[8192];
				int loaded = 0;
				int n;
				while (flag && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					loaded += n;
					listener.onDownloadSize(loaded);
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
