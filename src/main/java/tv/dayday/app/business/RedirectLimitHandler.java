/*
 * Follows at most five redirect hops for a video address and records each accepted location in the
 * player's shared fields.
 */
package tv.dayday.app.business;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.RedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 重定向限制
 * 
 * 
 */
class RedirectLimitHandler implements RedirectHandler {

	final PlayBusiness owner;

	RedirectLimitHandler(PlayBusiness business) {
		this.owner = business;
	}

	public boolean isRedirectRequested(HttpResponse response,
			HttpContext context) {
		// Only the first Location header is considered.
		Header[] headers = response.getHeaders("location");
		String url = null;
		boolean isRedirect = false;
		if (headers != null && headers.length > 0) {
			url = headers[0].getValue();
			// Counts 0 to 4 allow a hop. After the fifth hop the count is 5, so a sixth Location
			// header is refused.
			if (url != null && owner.redirectCount < 5) {
				isRedirect = true;
			}
		}
		if (isRedirect) {
			owner.redirectCount++;
			owner.redirectUrl = url;
		} else {
			// A refusal, or a response with no redirect, resets the counter; the client then stops
			// and keeps the last stored URL.
			owner.redirectCount = 0;
		}
		return isRedirect;
	}

	@Override
	public URI getLocationURI(HttpResponse response, HttpContext context)
			throws ProtocolException {
		// Returns the location stored just before by isRedirectRequested; a malformed value makes
		// URI.create throw.
		return URI.create(owner.redirectUrl);
	}
}
