package com.ab.http;

import java.io.File;

/**
 * Stand-in for the com.ab framework's FileAsyncHttpResponseHandler: loopj's handler that saves
 * the response body to a file.
 */
public abstract class FileAsyncHttpResponseHandler extends
		com.loopj.android.http.FileAsyncHttpResponseHandler {

	public FileAsyncHttpResponseHandler(File file) {
		super(file);
	}
}
