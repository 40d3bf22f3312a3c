/*
 * Plays the final address reached by the redirect chain once the request finishes.
 */
package tv.dayday.app.business;

import android.net.Uri;

import java.net.URI;

import org.json.JSONObject;

import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;
import tv.dayday.app.utils.DialogUtil;

/**
 * 视频地址获取
 * 
 */
class VideoUrlResponseHandler implements JsonAsyncHttpResponseHandler {
	final PlayBusiness owner;
	private final DialogUtil dialog;

	VideoUrlResponseHandler(PlayBusiness playBusiness, DialogUtil dialog) {
		this.owner = playBusiness;
		this.dialog = dialog;
	}

	/**
	 * The JSON body is ignored; the address comes from the redirect fields.
	 */
	@Override
	public void onSuccess(JSONObject json) throws Exception {
	}

	@Override
	public void onFailure(Throwable t) {
	}

	@Override
	public void onFinish() {
		dialog.dismissProgressDialog();
		// Only an explicit :443 port is rewritten, to :80, and the scheme stays the same. A URL
		// with no explicit port gives -1 and is left alone.
		if (443 == URI.create(owner.redirectUrl).getPort()) {
			owner.redirectUrl = owner.redirectUrl.replaceFirst(":443", ":80");
		}
		// Runs after failures as well, so the last stored hop is played.
		owner.videoView.setVideoURI(Uri.parse(owner.redirectUrl));
	}
}
