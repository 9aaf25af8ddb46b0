package com.jaldano.fankong;

/**
 * Image file names under assets/images/, indexed by image id. The MyGameCanvas constructor fills
 * it from the lines of file.bin.
 */
public final class PAK_IMAGES {
	/**
	 * Null until the MyGameCanvas constructor fills it; an image id indexes this array.
	 */
	public static String[] FILESNAME;
}
