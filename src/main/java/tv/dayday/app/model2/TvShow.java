/*
 * Models one TV show, built from a server JSON object by fromJson. fromJson copies scalar fields
 * one by one, copies two JSON arrays into lists and passes three string fields through
 * StringUtil.splitToList. Because the class extends StateFlags, each show also carries selected
 * and enabled flags. Required scalar keys make fromJson throw if they are absent, while the list
 * fields stay null when their keys are null or missing.
 */
package tv.dayday.app.model2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.dayday.app.utils.StringUtil;

public class TvShow extends StateFlags {
	private static final long serialVersionUID = 1L;

	/**
	 * Copied from the "code" key, the same key name ProtocolResponseHandler reads as the protocol
	 * status.
	 */
	private int code;
	private int tvShowId;

	/**
	 * Filled from "tvShowName"; the JSON keys differ from these field names, so fromJson is the
	 * only place that maps one to the other.
	 */
	private String title;
	private String subtitle;
	private String imageUrl;
	private int subscriptionCount;

	private String director;
	private String presenter;

	/**
	 * Filled from "tvShowEpisode".
	 */
	private int episodeCount;
	private String content;
	private int messageCount;

	/**
	 * Both icon lists stay null, never empty, when the JSON array is null, missing or has no
	 * entries.
	 */
	private List<String> icons;
	private List<String> largeIcons;
	private String playItemName;
	/**
	 * Kept as the raw int from "isSubscribed" rather than a boolean.
	 */
	private int subscribed;

	/**
	 * Filled by StringUtil.splitToList from single string values; each list is null when its key
	 * is absent or JSON null.
	 */
	private List<String> channelUids;
	private List<String> channelNames;
	private List<String> periods;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getTvShowId() {
		return tvShowId;
	}

	public void setTvShowId(int tvShowId) {
		this.tvShowId = tvShowId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getSubscriptionCount() {
		return subscriptionCount;
	}

	public void setSubscriptionCount(int subscriptionCount) {
		this.subscriptionCount = subscriptionCount;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getPresenter() {
		return presenter;
	}

	public void setPresenter(String presenter) {
		this.presenter = presenter;
	}

	public int getEpisodeCount() {
		return episodeCount;
	}

	public void setEpisodeCount(int episodeCount) {
		this.episodeCount = episodeCount;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}

	public List<String> getIcons() {
		return icons;
	}

	public void setIcons(List<String> icons) {
		this.icons = icons;
	}

	public List<String> getLargeIcons() {
		return largeIcons;
	}

	public void setLargeIcons(List<String> largeIcons) {
		this.largeIcons = largeIcons;
	}

	public String getPlayItemName() {
		return playItemName;
	}

	public void setPlayItemName(String playItemName) {
		this.playItemName = playItemName;
	}

	public int getSubscribed() {
		return subscribed;
	}

	public void setSubscribed(int subscribed) {
		this.subscribed = subscribed;
	}

	public List<String> getChannelUids() {
		return channelUids;
	}

	public void setChannelUids(List<String> channelUids) {
		this.channelUids = channelUids;
	}

	public List<String> getChannelNames() {
		return channelNames;
	}

	public void setChannelNames(List<String> channelNames) {
		this.channelNames = channelNames;
	}

	public List<String> getPeriods() {
		return periods;
	}

	public void setPeriods(List<String> periods) {
		this.periods = periods;
	}

	/**
	 * Every key read with getInt or getString is required: a missing key throws JSONException and
	 * no partial TvShow is returned. Only the five keys guarded by isNull are optional.
	 */
	public static TvShow fromJson(JSONObject jsonObject) throws JSONException {

		TvShow tvShow = new TvShow();
		tvShow.setCode(jsonObject.getInt("code"));
		tvShow.setTvShowId(jsonObject.getInt("tvShowId"));
		tvShow.setTitle(jsonObject.getString("tvShowName"));
		tvShow.setSubtitle(jsonObject.getString("tvShowSubTitle"));
		tvShow.setImageUrl(jsonObject.getString("tvShowImageUrl"));
		tvShow.setSubscriptionCount(jsonObject.getInt("tvShowSubscriptionCount"));
		tvShow.setDirector(jsonObject.getString("tvShowDirector"));
		tvShow.setPresenter(jsonObject.getString("tvShowPresenter"));
		tvShow.setEpisodeCount(jsonObject.getInt("tvShowEpisode"));
		tvShow.setContent(jsonObject.getString("tvShowContent"));
		tvShow.setMessageCount(jsonObject.getInt("tvShowMessageCount"));

		// isNull is true both for a missing key and for an explicit JSON null, so either case
		// skips the array.
		if (!jsonObject.isNull("tvShowIcons")) {
			JSONArray jsonArray = jsonObject.getJSONArray("tvShowIcons");
			int len = jsonArray.length();

			// An empty array leaves icons null instead of setting an empty list, so callers must
			// null-check.
			if (len > 0) {
				List<String> icons = new ArrayList<>();
				for (int i = 0; i < len; i++) {
					// Keeps the order of the JSON array.
					icons.add(jsonArray.getString(i));
				}
				tvShow.setIcons(icons);
			}
		}
		if (!jsonObject.isNull("tvShowLargeIcons")) {
			JSONArray jsonArray = jsonObject.getJSONArray("tvShowLargeIcons");
			int len = jsonArray.length();

			if (len > 0) {
				List<String> largeIcons = new ArrayList<>();
				for (int i = 0; i < len; i++) {
					largeIcons.add(jsonArray.getString(i));
				}
				tvShow.setLargeIcons(largeIcons);
			}
		}

		// These two keys are read after the arrays but are just as required as the scalars above.
		tvShow.setPlayItemName(jsonObject.getString("playItemName"));
		tvShow.setSubscribed(jsonObject.getInt("isSubscribed"));

		// The three lists are split independently; nothing here checks that the uids and names
		// have the same length.
		if (!jsonObject.isNull("channelInfoUids")) {
			tvShow.setChannelUids(StringUtil.splitToList(jsonObject.getString("channelInfoUids")));
		}
		if (!jsonObject.isNull("channelInfoNames")) {
			tvShow.setChannelNames(StringUtil.splitToList(jsonObject.getString("channelInfoNames")));
		}
		if (!jsonObject.isNull("periods")) {
			tvShow.setPeriods(StringUtil.splitToList(jsonObject.getString("periods")));
		}

		return tvShow;
	}

}
