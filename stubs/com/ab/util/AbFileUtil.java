package com.ab.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the com.ab framework's AbFileUtil: the size of a file on a web server.
 */
public class AbFileUtil {

	/**
	 * 获取网络文件的大小 (the response's Content-Length, 0 when the server sends none); a server
	 * that can't be reached, or that answers with an error, throws
	 */
	public static int getContentLengthFormUrl(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (conn.getResponseCode() >= 400) {
				throw new IOException(url + ": HTTP " + conn.getResponseCode());
			}
			return Math.max(conn.getContentLength(), 0);
		} finally {
			conn.disconnect();
		}
	}
}
