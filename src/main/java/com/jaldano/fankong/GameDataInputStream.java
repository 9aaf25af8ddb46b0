package com.jaldano.fankong;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads text assets.
 */
public final class GameDataInputStream {

	/**
	 * Returns the whole asset file as UTF-8 text, or null if it cannot be read. The flag is false
	 * at the only call and is not used.
	 */
	public static String loadTxt(String name, boolean flag) {
		AssetManager am = MyGameCanvas.context.getResources().getAssets();
		try {
			// If the asset is missing or a read fails, the catch below returns null.
			InputStream is = am.open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			is.close();
			// Decoding once at the end keeps multi-byte UTF-8 characters whole across 1024-byte
			// reads.
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Splits str at every sep; empty pieces at the end are dropped, so a final line break adds
	 * no name.
	 */
	public static String[] splitString(String str, String sep) {
		// quote makes sep literal, so "." or "|" are not read as regex.
		return str.split(java.util.regex.Pattern.quote(sep));
	}
}
