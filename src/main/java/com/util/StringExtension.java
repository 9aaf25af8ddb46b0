package com.util;

import java.util.Vector;

public class StringExtension {

	/**
	 * Removes every occurrence of each token from src.
	 */
	public static String removeToken(String src, String[] tokens) {
		for (int i = 0; i < tokens.length; i++) {
			// replace is literal and runs in order: removing "ab" then "b" from "abb" leaves "",
			// the other order leaves "a".
			src = src.replace(tokens[i], "");
		}
		return src;
	}

	/**
	 * Splits src at each delimiter into Strings. Pieces shorter than minLen are dropped unless
	 * keepShort is true, so split(sb, ",", 1, false) skips empty pieces.
	 */
	public static Object[] split(StringBuffer src, String delimiter, int minLen, boolean keepShort) {
		Vector v = new Vector();
		// Limit -1 keeps trailing empty pieces for minLen to judge: "1,2," gives "1", "2", "" and
		// minLen 1 drops the last.
		String[] pieces = src.toString().split(java.util.regex.Pattern.quote(delimiter), -1);
		for (int i = 0; i < pieces.length; i++) {
			if (keepShort || pieces[i].length() >= minLen) {
				v.addElement(pieces[i]);
			}
		}
		return v.toArray();
	}

	public static int[] objectArrayBatchToIntArray(Object[] objs) {
		int[] result = new int[objs.length];
		for (int i = 0; i < objs.length; i++) {
			// trim allows spaces around a number; anything else that is not an integer throws
			// NumberFormatException.
			result[i] = Integer.parseInt(objs[i].toString().trim());
		}
		return result;
	}
}
