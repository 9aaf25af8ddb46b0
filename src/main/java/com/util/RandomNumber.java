/*
 * Draws a random int from 0 to number minus 1, drawing again while it matches a value in except;
 * number must be positive, and except must leave some value free or the loop never ends.
 */
package com.util;

import java.util.Random;

public class RandomNumber {

	private static boolean isExcept(int result, int[] except) {
		for (int i = 0; i < except.length; i++) {
			if (result == except[i]) {
				return true;
			}
		}
		return false;
	}

	public static int genRandomlyNumber(int number, int[] except) {

		int result;

		Random random = new Random();

		result = random.nextInt(number);

		if (except != null) {
			while (isExcept(result, except)) {
				result = random.nextInt(number);
			}
		}
		return result;
	}

}
