/*
 * Holds a show read from JSON. It has three parallel lists split by StringUtil from
 * comma-separated strings, and a subscription flag that callers can change in place. The same
 * class serves the hot list, the subscription list and search results. A search hit that is only a
 * play item has id 0 and carries its uid in subTitle.
 */
package tv.dayday.app.model;

import java.util.List;

import org.json.JSONObject;

import tv.dayday.app.utils.StringUtil;

/**
 * A show in the hot, subscription and search lists. The channel and period lists line up: the
 * channel at index i airs the show during the period at index i.
 */
public class TvShow {

	/**
	 * Values of getIsSubscribed.
	 */
	public enum SubscribeStatus {

		/**
		 * Only the subscribed value is named. Any other value of isSubscribed, such as 0, means
		 * not followed.
		 */
		Subscribed(1);

		private int value;

		private SubscribeStatus(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** 0 for a search hit that is only a play item. */
	private int id;
	private String name;
	/** Sent as playItemUid when a search hit is followed. */
	private String subTitle;
	private String imageUrl;
	private String presenter;
	/**
	 * Kept as the server's text, with no number parsing.
	 */
	private String subscriptionCount;
	/** 1 when followed, 0 when not. */
	private int isSubscribed;
	private List<String> channelInfoUids;
	private List<String> channelInfoCnNames;
	/** Each "start-end" in epoch millis. */
	private List<String> periods;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPresenter() {
		return presenter;
	}

	public String getSubscriptionCount() {
		return subscriptionCount;
	}

	public int getIsSubscribed() {
		return isSubscribed;
	}

	public void setIsSubscribed(int isSubscribed) {
		// Changes only this object; nothing here sends the change to the server.
		this.isSubscribed = isSubscribed;
	}

	public List<String> getChannelInfoUids() {
		return channelInfoUids;
	}

	public List<String> getChannelInfoCnNames() {
		return channelInfoCnNames;
	}

	public List<String> getPeriods() {
		return periods;
	}

	/**
	 * The three lists arrive as comma-separated strings; a missing key gives an empty list. The
	 * other keys may be left out and then read as "" or 0.
	 */
	public static TvShow fromJson(JSONObject json) {
		TvShow tvShow = new TvShow();
		// optInt gives 0 when id is missing, which reads the same as the play-item-only case.
		tvShow.id = json.optInt("id");
		tvShow.name = json.optString("name");
		tvShow.subTitle = json.optString("subTitle");
		tvShow.imageUrl = json.optString("imageUrl");
		tvShow.presenter = json.optString("presenter");
		tvShow.subscriptionCount = json.optString("subscriptionCount");
		tvShow.isSubscribed = json.optInt("isSubscribed");
		// Example: channelInfoUids "c1,c2" with periods "p1,p2" means the show airs on c1 during
		// p1 and on c2 during p2. channelInfoCnNames must then hold the names in the same order.
		tvShow.channelInfoUids = StringUtil.splitToList(json.optString("channelInfoUids"));
		tvShow.channelInfoCnNames = StringUtil.splitToList(json.optString("channelInfoCnNames"));
		tvShow.periods = StringUtil.splitToList(json.optString("periods"));
		return tvShow;
	}
}
