package com.jaldano.fankong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuFrameTest {

	@Test
	public void menuFrameDrawsItsImagesThroughTheQueue() {
		Play.start();
		MyGameCanvas game = MyGameCanvas.me;
		Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		// paint draws into MyGameView.canvas, so the frame can be read back from this bitmap.
		MyGameView.canvas = new Canvas(frame);

		// Frame 1 is the logo (23), which hands over to the menu (0); the menu's two title pieces
		// show from its 21st frame on.
		for (int i = 0; i < 22; i++) {
			game.paint();
		}
		assertEquals(0, game.gameStatus);
		// Black like the expected bitmap, so earlier frames' pixels cannot make them differ.
		frame.eraseColor(Color.BLACK);
		game.paint();

		// The same images composed by hand, in the order drawMenu adds them on level 1.
		Bitmap expected = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		expected.eraseColor(Color.BLACK);
		Canvas c = new Canvas(expected);
		// Each row: image number, x, y.
		int[][] menu = { { 5, 0, 0 }, { 250, 125, 10 }, { 251, 550, 52 }, { 195, 0, 175 } };
		for (int[] m : menu) {
			c.drawBitmap(Tools.getImage(m[0]), m[1], m[2], null);
		}
		int[] got = new int[800 * 480], want = new int[800 * 480];
		frame.getPixels(got, 0, 800, 0, 0, 800, 480);
		expected.getPixels(want, 0, 800, 0, 0, 800, 480);
		assertArrayEquals(want, got);
		int lit = 0;
		for (int p : got) {
			// The low 24 bits are RGB; alpha is ignored, so only non-black counts as lit.
			if ((p & 0xFFFFFF) != 0) {
				lit++;
			}
		}
		// 10% of 384,000 is 38,400 lit pixels; two blank frames would otherwise compare equal.
		assertTrue("the menu frame is black", lit > 800 * 480 / 10);
		// drawAll emptied the queue after drawing it.
		assertEquals(0, Tools.max_obj);
	}
}
