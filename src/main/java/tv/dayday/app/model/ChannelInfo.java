/*
 * Holds one channel and the show it airs now, all as strings read from JSON. The three show fields
 * belong to the current show only. An empty field means the server sent nothing for it.
 */
package tv.dayday.app.model;

import org.json.JSONObject;

/**
 * A channel and the show it is airing now.
 */
public class ChannelInfo {
	/** Sent back as channelInfoUid when the channel is played. */
	private String infoUid;
	private String cnName;
	private String iconUrl;
	private String currentShowImageUrl;
	private String tvShowTitle;
	/** Epoch millis as text, "" when unknown. */
	private String tvShowStartDate;
	/**
	 * Same form as tvShowStartDate. The two are formatted separately, so one can be empty while
	 * the other is set.
	 */
	private String tvShowEndDate;

	public String getInfoUid() {
		return infoUid;
	}

	public String getCnName() {
		return cnName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getCurrentShowImageUrl() {
		return currentShowImageUrl;
	}

	public String getTvShowTitle() {
		return tvShowTitle;
	}

	public String getTvShowStartDate() {
		return tvShowStartDate;
	}

	public String getTvShowEndDate() {
		return tvShowEndDate;
	}

	/**
	 * Every key may be left out and then reads as "".
	 */
	public static ChannelInfo fromJson(JSONObject json) {
		ChannelInfo info = new ChannelInfo();
		// optString returns "" for a missing key, which is why callers test these fields with
		// TextUtils.isEmpty rather than for null.
		info.infoUid = json.optString("infoUid");
		info.cnName = json.optString("cnName");
		info.iconUrl = json.optString("iconUrl");
		// When this is empty, the channel lists show iconUrl instead.
		info.currentShowImageUrl = json.optString("currentShowImageUrl");
		info.tvShowTitle = json.optString("tvShowTitle");
		info.tvShowStartDate = json.optString("tvShowStartDate");
		info.tvShowEndDate = json.optString("tvShowEndDate");
		return info;
	}
}
