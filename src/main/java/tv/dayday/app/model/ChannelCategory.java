/*
 * Parses one category object into its list of ChannelInfo entries, keeping the order they were
 * sent in.
 */
package tv.dayday.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One category of a channel group and its channels.
 */
public class ChannelCategory {
	private List<ChannelInfo> channels = new ArrayList<ChannelInfo>();

	/**
	 * Never null. Callers copy it and then clear it, so it is a list of its own.
	 */
	public List<ChannelInfo> getChannels() {
		return channels;
	}

	public static ChannelCategory fromJson(JSONObject json) throws JSONException {
		ChannelCategory category = new ChannelCategory();
		// optJSONArray yields null for a missing or non-array value, and the category is then left
		// with no channels.
		JSONArray array = json.optJSONArray("channels");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// getJSONObject throws JSONException if an element is not an object. That fails
				// the whole parse rather than skipping the element.
				category.channels.add(ChannelInfo.fromJson(array.getJSONObject(i)));
			}
		}
		return category;
	}
}
