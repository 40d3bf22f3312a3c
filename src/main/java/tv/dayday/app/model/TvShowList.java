/*
 * Parses two independent arrays, tvShows and channelInfos, into lists. Both lists are created
 * empty up front, so a reply missing either key still yields a usable list. A non-object element
 * in either array fails the whole parse.
 */
package tv.dayday.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of shows, with the channels the hot list shows in its header.
 */
public class TvShowList {
	private List<TvShow> tvShows = new ArrayList<TvShow>();
	/**
	 * Only the hot list fills its header from this; other replies may leave it empty.
	 */
	private List<ChannelInfo> channelInfos = new ArrayList<ChannelInfo>();

	/**
	 * Never null. Callers copy it and then clear it, so it is a list of its own.
	 */
	public List<TvShow> getTvShows() {
		return tvShows;
	}

	public List<ChannelInfo> getChannelInfos() {
		return channelInfos;
	}

	public static TvShowList fromJson(JSONObject json) throws JSONException {
		TvShowList list = new TvShowList();
		// A missing or non-array tvShows value gives an empty show list.
		JSONArray shows = json.optJSONArray("tvShows");
		if (shows != null) {
			for (int i = 0; i < shows.length(); i++) {
				list.tvShows.add(TvShow.fromJson(shows.getJSONObject(i)));
			}
		}
		// Parsed after the shows. If a show element is bad, the exception stops the parse before
		// any channel is read.
		JSONArray channels = json.optJSONArray("channelInfos");
		if (channels != null) {
			for (int i = 0; i < channels.length(); i++) {
				list.channelInfos.add(ChannelInfo.fromJson(channels.getJSONObject(i)));
			}
		}
		return list;
	}
}
