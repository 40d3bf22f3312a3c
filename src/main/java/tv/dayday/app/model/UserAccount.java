/*
 * Parses the account object of a login or register reply into a holder that cannot change
 * afterwards: fromJson fills every field once and the getters only read them.
 */
package tv.dayday.app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account part of a login or register reply.
 */
public class UserAccount {
	private String userUid;
	private String userName;
	private String nickname;
	private String qqAccount;
	private String weiboAccount;

	public String getUserUid() {
		return userUid;
	}

	public String getUserName() {
		return userName;
	}

	public String getNickname() {
		return nickname;
	}

	public String getQqAccount() {
		return qqAccount;
	}

	public String getWeiboAccount() {
		return weiboAccount;
	}

	/**
	 * userUid is required; the other keys may be left out and then read as "".
	 */
	public static UserAccount fromJson(JSONObject json) throws JSONException {
		// Fields are set directly because there are no setters. getString throws JSONException
		// when userUid is absent, so fromJson returns either a complete account or nothing.
		UserAccount account = new UserAccount();
		account.userUid = json.getString("userUid");
		account.userName = json.optString("userName");
		account.nickname = json.optString("nickname");
		account.qqAccount = json.optString("qqAccount");
		account.weiboAccount = json.optString("weiboAccount");
		return account;
	}
}
