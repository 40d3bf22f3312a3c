/*
 * Reads a main-menu group from JSON and exposes its uid, Chinese name and type. The type is kept
 * as a raw int. Callers match it against ChannelGroupType.getValue to decide what the row opens.
 */
package tv.dayday.app.model;

import org.json.JSONObject;

/**
 * One row of the main menu. Its type says which content the row opens.
 */
public class ChannelGroup {

	/**
	 * The server sends the type as an int; callers compare getType with getValue.
	 */
	public enum ChannelGroupType {

		/**
		 * The numbers are the server's type codes. A group whose JSON has no type reads 0, which
		 * matches none of these.
		 */
		ZhuanTi(1), GuanZhu(2), ReBo(3), PinDao(4);

		private int value;

		private ChannelGroupType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	private int uid;
	private String cnName;
	private int type;

	public int getUid() {
		return uid;
	}

	public String getCnName() {
		return cnName;
	}

	/**
	 * A ChannelGroupType value.
	 */
	public int getType() {
		return type;
	}

	public static ChannelGroup fromJson(JSONObject json) {
		ChannelGroup group = new ChannelGroup();
		group.uid = json.optInt("uid");
		group.cnName = json.optString("cnName");
		// optInt returns 0 for a missing or non-numeric type instead of throwing.
		group.type = json.optInt("type");
		return group;
	}
}
