package com.util;

import java.util.Vector;

public class StringExtension {

	/**
	 * Removes every occurrence of each token from src.
	 */
	public static String removeToken(String src, String[] tokens) {
		for (int i = 0; i < tokens.length; i++) {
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
		String s = src.toString();
		int start = 0;
		while (true) {
			int end = s.indexOf(delimiter, start);
			String piece = end < 0 ? s.substring(start) : s.substring(start, end);
			if (keepShort || piece.length() >= minLen) {
				v.addElement(piece);
			}
			if (end < 0) {
				break;
			}
			start = end + delimiter.length();
		}
		return v.toArray();
	}

	public static int[] objectArrayBatchToIntArray(Object[] objs) {
		int[] result = new int[objs.length];
		for (int i = 0; i < objs.length; i++) {
			result[i] = Integer.parseInt(objs[i].toString().trim());
		}
		return result;
	}
}
