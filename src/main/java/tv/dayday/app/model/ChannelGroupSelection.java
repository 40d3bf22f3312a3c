/*
 * Parses the main-menu reply into the ChannelGroup list and the index of the group to open first.
 * Each group is read by ChannelGroup.fromJson.
 */
package tv.dayday.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main menu reply: the groups and the index of the group to open first.
 */
public class ChannelGroupSelection {
	private List<ChannelGroup> groups = new ArrayList<ChannelGroup>();
	private int selectedIndex;

	public List<ChannelGroup> getGroups() {
		return groups;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * A missing groups array gives an empty list; a missing selectedIndex gives 0.
	 */
	public static ChannelGroupSelection fromJson(JSONObject json) throws JSONException {
		ChannelGroupSelection selection = new ChannelGroupSelection();
		JSONArray array = json.optJSONArray("groups");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// A non-object element throws JSONException, so a single bad group fails the whole
				// menu.
				selection.groups.add(ChannelGroup.fromJson(array.getJSONObject(i)));
			}
		}
		// Taken as sent, and nothing here checks it against the size of groups.
		selection.selectedIndex = json.optInt("selectedIndex");
		return selection;
	}
}
