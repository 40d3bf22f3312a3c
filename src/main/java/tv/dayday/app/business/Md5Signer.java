/*
 * Signs text with a lowercase hex MD5 of the salt, the text and the hexadecimal timestamp,
 * concatenated in that order.
 */
package tv.dayday.app.business;

import java.security.MessageDigest;

public class Md5Signer {

	protected MessageDigest digest;
	protected String salt = "YOUR_SIGN_SALT";

	// md5(盐 + 原文 + 时间戳的十六进制)
	public String sign(String primal, long timestamp) {
		// For example, a timestamp of 255 becomes "ff", with no padding and no prefix.
		String hexTimestamp = Long.toHexString(timestamp);
		String result = md5Hex((this.salt + primal + hexTimestamp).getBytes());

		return result;
	}

	public String md5Hex(byte[] src) {
		char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String ret = null;

		try {
			if (digest == null) {
				// The digest is created on first use and then reused; each call to digest() resets
				// it.
				digest = MessageDigest.getInstance("MD5");
			}
			digest.update(src);
			byte[] bytes = digest.digest();

			int cnt = 0;
			char[] chars = new char[32];
			for (int i = 0; i < 16; i++) {
				byte b = bytes[i];
				// Each byte yields two hex characters, high nibble first. The mask removes sign
				// extension, so byte -1 gives "ff".
				chars[cnt++] = hexDigits[b >>> 4 & 0xf];
				chars[cnt++] = hexDigits[b & 0xf];
			}

			ret = new String(chars);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

}
