/*
 * Builds a group entry from its categories array. Each category parses its own channels, so one
 * call fills the group, its categories and all their channels.
 */
package tv.dayday.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A channel group with its categories, as viewChannelGroupJson answers and as each entry of a
 * channel search.
 */
public class ChannelGroupEntry {
	private List<ChannelCategory> categories = new ArrayList<ChannelCategory>();

	/**
	 * Never null.
	 */
	public List<ChannelCategory> getCategories() {
		return categories;
	}

	public static ChannelGroupEntry fromJson(JSONObject json) throws JSONException {
		ChannelGroupEntry entry = new ChannelGroupEntry();
		// A missing or non-array value leaves the categories list empty.
		JSONArray array = json.optJSONArray("categories");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// A non-object element throws JSONException and ends the parse.
				entry.categories.add(ChannelCategory.fromJson(array.getJSONObject(i)));
			}
		}
		return entry;
	}
}
