/*
 * A serializable media entry holding a numeric type, a name, a subtitle and a separate StateFlags
 * object; getPrefix maps the type to a key prefix.
 */
package tv.dayday.app.model2;

import java.io.Serializable;

public class MediaItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Gives each media kind its integer code; the type field stores that int, not the enum.
	 */
	public enum MediaType {

		TV(0), PD(1);

		private int value = 0;

		public int getValue() {
			return value;
		}

		private MediaType(int value) {
			this.value = value;
		}
	}

	public static final String VIDEO = "video";

	private int type;
	private String name;
	private String subtitle;

	/**
	 * Held by reference and null until setFlags is called.
	 */
	private StateFlags flags;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public StateFlags getFlags() {
		return flags;
	}

	public void setFlags(StateFlags flags) {
		this.flags = flags;
	}

	/**
	 * Compares against the enum codes: type 1 (PD) gives "channel_", 0 (TV) gives "tvshow_", and
	 * any other value gives an empty string.
	 */
	public String getPrefix() {
		if (type == MediaType.PD.getValue()) {
			return "channel_";
		} else if (type == MediaType.TV.getValue()) {
			return "tvshow_";
		}
		return "";
	}
}
