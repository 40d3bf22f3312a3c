/*
 * Reads a play source from JSON. Its int id is matched against SourceKind values to choose how the
 * url is played.
 */
package tv.dayday.app.model;

import org.json.JSONObject;

/**
 * One play source of a channel. Its id is a SourceKind value that says how the url is played.
 */
public class ChannelSource {

	/**
	 * DIRECT_ID plays the url as it is, DDTV_ID signs it with the account and timestamp, and
	 * REDIRECT_ID follows its redirects first.
	 */
	public enum SourceKind {

		/**
		 * The numbers are the server's id codes; an id read as 0 from a missing key matches none
		 * of them.
		 */
		DIRECT_ID(1), DDTV_ID(2), REDIRECT_ID(3);

		private int value;

		private SourceKind(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	private int id;
	private String url;
	/** The name shown in the source switcher. */
	private String typeName;

	public int getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getTypeName() {
		return typeName;
	}

	public static ChannelSource fromJson(JSONObject json) {
		ChannelSource source = new ChannelSource();
		// optInt gives 0 for a missing or non-numeric id.
		source.id = json.optInt("id");
		source.url = json.optString("url");
		// Falls back to "" when missing, so the switcher then shows an empty name.
		source.typeName = json.optString("typeName");
		return source;
	}
}
