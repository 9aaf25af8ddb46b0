/*
 * Checks that a left shake moves imgX from 300 to 250 on its first call and, within thirty more
 * calls, stops shaking with imgX resting at 100.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgShakeTest {

	@Test
	public void shakeMovesToTheLastPointThenSettlesThere() {
		ImgShake s = new ImgShake(300, 0, 100, 0, 50, ImgShake.SHAKE_LEFT);
		s.shake();
		assertEquals(250, s.imgX);
		for (int i = 0; i < 30; i++) {
			s.shake();
		}
		assertFalse(s.isShake);
		assertEquals(100, s.imgX);
	}
}
