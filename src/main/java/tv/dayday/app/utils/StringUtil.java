/*
 * Small string helpers: splitting delimited text into a list of strings or booleans, joining a
 * list with a separator, an empty check, and converting text to and from backslash-u hex escapes.
 * Each one-argument split method delegates to its two-argument form with a comma separator.
 */
package tv.dayday.app.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

	private static final String SEPARATOR_COMMA = ",";
	private static final String ZERO_STRING = "0";
	private static final String ONE_STRING = "1";

	public static List<String> splitToList(String source) {
		return splitToList(source, SEPARATOR_COMMA);
	}

	/**
	 * A null or empty source gives an empty list, and a source without the separator gives a
	 * one-item list. The separator is passed to String.split, so it is read as a regular
	 * expression and trailing empty parts are dropped: "a,b," gives ["a","b"].
	 */
	public static List<String> splitToList(String source, String separator) {
		final List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(source)) {
			if (source.contains(separator)) {
				final String[] parts = source.split(separator);
				int partCount = parts.length;
				if (partCount > 0) {
					for (int i = 0; i < partCount; i++) {
						list.add(parts[i]);
					}
				}
			} else {
				list.add(source);
			}

		}

		return list;
	}

	public static List<Boolean> splitToBooleanList(String source) {
		return splitToBooleanList(source, SEPARATOR_COMMA);

	}

	/**
	 * Splits the same way as splitToList, but a part maps to true only when it is exactly "1":
	 * "1,0,yes" gives [true,false,false].
	 */
	public static List<Boolean> splitToBooleanList(String source,
			String separator) {
		final List<Boolean> list = new ArrayList<Boolean>();
		if (!TextUtils.isEmpty(source)) {
			if (source.contains(separator)) {
				final String[] parts = source.split(separator);
				int partCount = parts.length;
				if (partCount > 0) {
					for (int i = 0; i < partCount; i++) {
						if (ONE_STRING.equals(parts[i])) {
							list.add(true);
						} else {
							list.add(false);
						}
					}
				}
			} else {
				if (ONE_STRING.equals(source)) {
					list.add(true);
				} else {
					list.add(false);
				}
			}

		}

		return list;
	}
	

	/**
	 * A null or empty list yields an empty string.
	 */
	public static String joinList(ArrayList<String> strings, String sep) {
		StringBuffer sb = new StringBuffer();
		if (strings != null && strings.size() > 0) {
			for (String string : strings) {
				sb.append(string);
				sb.append(sep);
			}
			// Drops the separator appended after the last item, so ["a","b"] with ", " gives
			// "a, b".
			sb.delete(sb.length() - sep.length(), sb.length());

		}
		return sb.toString();
	}

  public static boolean isNullOrEmpty(String s){
      return s==null||s.length()==0;
  }

  /**
   * Each char becomes a backslash, the letter u and four lowercase hex digits, so "A" gives the
   * digits 0041. A character outside the basic plane gives two escapes, one per UTF-16 unit.
   */
  public static String toUnicodeEscaped(String str){  
      char ch[] = str.toCharArray();  
      String ret = "";  
      for (char c : ch)  
      {  
          ret += String.format("\\u%04x", (int) c);  
      }  
      return ret;  
  } 
  /**
   * The input must begin with the backslash-u marker. At each marker the loop skips two characters
   * and reads hex up to the next marker or the end. For "A" then "B" escaped: i=0, next marker at
   * 6, hex 0041; then i=6, no marker left, hex 0042; result "AB". Non-hex text makes
   * Integer.parseInt throw NumberFormatException.
   */
  public static String fromUnicodeEscaped(String escaped){  
      StringBuffer sb = new StringBuffer();  
      int i = 0;  
      int j = 0;  
      while (i > -1 && i < escaped.length())  
      {  
          j = escaped.indexOf("\\u", i + 2);  
          String hex;  
          if (j == -1)  
              hex = escaped.substring(i + 2, escaped.length());  
          else  
              hex = escaped.substring(i + 2, j);  
          char ch = (char) Integer.parseInt(hex, 16);  
          sb.append(new Character(ch).toString());  
          i = j;  
      }  
      return sb.toString();  
  }  
}
