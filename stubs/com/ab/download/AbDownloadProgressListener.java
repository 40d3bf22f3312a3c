package com.ab.download;

/**
 * Stand-in for the com.ab framework's AbDownloadProgressListener: told the bytes downloaded so
 * far, on the download thread.
 */
public interface AbDownloadProgressListener {

	void onDownloadSize(int loadedSize);
}
