/*
 * Holds the fields of the logged-in user, all as strings, with a plain getter and setter for each.
 * Login code fills it field by field, and uType holds a LoginType value. Nothing here checks the
 * fields or how they relate.
 */
package tv.dayday.app.model;

/**
 * The logged-in user kept as the application session. Filled from a login or register reply and
 * from the saved name and password, never straight from JSON.
 */
public class User {

	/**
	 * How the user logged in; the value is what setUType stores.
	 */
	public enum LoginType {

		/**
		 * Values are strings because uType is stored as text. setUType should receive getValue()
		 * rather than the enum's name.
		 */
		you_ke("0"), sina_weibo("1"), qq("2"), user_name("3");

		private String value;

		private LoginType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Set from the login or register reply, not chosen locally.
	 */
	private String uid;
	private String name;
	private String password;
	private String nickName;
	private String qqAccount;
	private String weiboAccount;
	/** A LoginType value. */
	private String uType;
	/** The name shown in the menu and sent with chat messages. */
	private String showName;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getQqAccount() {
		return qqAccount;
	}

	public void setQqAccount(String qqAccount) {
		this.qqAccount = qqAccount;
	}

	public String getWeiboAccount() {
		return weiboAccount;
	}

	public void setWeiboAccount(String weiboAccount) {
		this.weiboAccount = weiboAccount;
	}

	public String getUType() {
		return uType;
	}

	public void setUType(String uType) {
		this.uType = uType;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}
}
