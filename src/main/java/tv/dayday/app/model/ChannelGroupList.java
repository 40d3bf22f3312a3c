/*
 * Parses the top-level groups array of a channel search reply. Each group entry in turn parses its
 * categories and channels.
 */
package tv.dayday.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel search reply: the matching channels grouped by channel group and category.
 */
public class ChannelGroupList {
	private List<ChannelGroupEntry> groups = new ArrayList<ChannelGroupEntry>();

	public List<ChannelGroupEntry> getGroups() {
		return groups;
	}

	public static ChannelGroupList fromJson(JSONObject json) throws JSONException {
		ChannelGroupList list = new ChannelGroupList();
		// A missing groups key yields an empty result, which reads the same as a search with no
		// matches.
		JSONArray array = json.optJSONArray("groups");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// A non-object element throws and aborts the whole reply.
				list.groups.add(ChannelGroupEntry.fromJson(array.getJSONObject(i)));
			}
		}
		return list;
	}
}
