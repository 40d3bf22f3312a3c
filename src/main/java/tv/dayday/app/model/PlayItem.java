/*
 * Parses a play reply into the channel's name, the values used for signing, an array of
 * ChannelSource objects and today's schedule. The schedule arrives as four parallel
 * comma-separated strings, and StringUtil turns each into a list. The entries at the same index in
 * the four lists describe one programme.
 */
package tv.dayday.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.dayday.app.utils.StringUtil;

/**
 * A channel ready to play: its sources, the values that sign DDTV urls and today's schedule. The
 * four schedule lists line up index by index.
 */
public class PlayItem {
	private String name;
	/** The account id a DDTV url is signed with. */
	private String ipAddress;
	/** Epoch millis as text, signed together with ipAddress. */
	private String timestamp;
	/**
	 * Starts empty, so a reply without sources yields an empty list rather than null.
	 */
	private List<ChannelSource> sources = new ArrayList<ChannelSource>();
	private List<String> playItemUids;
	private List<String> playItemNames;
	/** Each "start-end" in epoch millis. */
	private List<String> periods;
	private List<Boolean> subscribeds;

	public String getName() {
		return name;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Never null.
	 */
	public List<ChannelSource> getSources() {
		return sources;
	}

	public List<String> getPlayItemUids() {
		return playItemUids;
	}

	public List<String> getPlayItemNames() {
		return playItemNames;
	}

	public List<String> getPeriods() {
		return periods;
	}

	public List<Boolean> getSubscribeds() {
		return subscribeds;
	}

	/**
	 * sources is an array of objects. The schedule lists arrive as comma-separated strings,
	 * subscribeds as 1 (followed) or 0; a missing key gives an empty list.
	 */
	public static PlayItem fromJson(JSONObject json) throws JSONException {
		PlayItem item = new PlayItem();
		item.name = json.optString("name");
		item.ipAddress = json.optString("ipAddress");
		item.timestamp = json.optString("timestamp");
		// A missing or non-array sources value leaves the list empty.
		JSONArray array = json.optJSONArray("sources");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// A non-object element throws JSONException and aborts the whole play item.
				item.sources.add(ChannelSource.fromJson(array.getJSONObject(i)));
			}
		}
		// Example: playItemUids "u1,u2" with periods "s1-e1,s2-e2" describes two programmes, u1
		// airing during s1-e1 and u2 during s2-e2.
		item.playItemUids = StringUtil.splitToList(json.optString("playItemUids"));
		item.playItemNames = StringUtil.splitToList(json.optString("playItemNames"));
		item.periods = StringUtil.splitToList(json.optString("periods"));
		// Parsed separately because its entries are flags rather than text. Index i tells whether
		// the programme at index i is followed.
		item.subscribeds = StringUtil.splitToBooleanList(json.optString("subscribeds"));
		return item;
	}
}
