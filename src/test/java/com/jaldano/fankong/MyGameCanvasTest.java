package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyGameCanvasTest {

	private static MyGameCanvas start() {
		Play.start();
		MyGameView.canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		return MyGameCanvas.me;
	}

	/** A touch as MyGameView passes it on: press, then release at the same point. */
	private static void tap(MyGameCanvas game, int x, int y) {
		// pressY is set first, as MyGameView does before passing the press on.
		game.pressY = y;
		game.pointerPressed(x, y, 0);
		game.pointerReleased(x, y, 0);
	}

	/** One frame; drawAll only resets the queue's counters, so the texts it held stay readable. */
	private static void frame(MyGameCanvas game) {
		// Emptied first so queued() sees only this frame's texts.
		Arrays.fill(Tools.str, null);
		game.paint();
	}

	private static boolean queued(String text) {
		return Arrays.asList(Tools.str).contains(text);
	}

	@Test
	public void introBriefingRevealsItsTextOverFrames() throws InterruptedException {
		MyGameCanvas game = start();
		// Straight to the menu, without the logo frame.
		game.setST(0);// the menu
		tap(game, 700, 420);// menu row 0 before the story was shown: the intro (16)
		assertEquals(16, game.gameStatus);
		for (int i = 1; i <= 2; i++) {
			frame(game);// starts firstCal's 300 ms
			// Longer than firstCal's 300 ms, so the next frame counts it as run out.
			Thread.sleep(350);
			frame(game);// ran out: one more piece of the briefing
			assertEquals(i, game.firstIndex);
		}
		assertTrue(queued("代") && queued("号"));
	}

	@Test
	public void buyingWithoutEnoughMoneyShowsThePromptAndCloseReturnsToTheShop() {
		MyGameCanvas game = start();
		MyGameCanvas.sql.updateData(1, "shopTeach", "no");
		// No money, so any gem costs more than there is.
		MyGameCanvas.sql.updateData(1, "myMoney", "0");
		// the shop as loadData opens it
		game.initShop("mp5_x", "mp5_y", "shop_buqiang", 9, 4);
		game.setST(3);
		tap(game, 60, 340);// gem tab
		tap(game, 390, 420);// buy a gem
		assertTrue(game.moneyNoEnough);
		frame(game);
		assertTrue(queued("金币包一") && queued("金币包二") && queued("关闭"));
		tap(game, 414, 327);// close
		assertFalse(game.moneyNoEnough);
		assertEquals(3, game.gameStatus);
		frame(game);
		// Once closed, the prompt's texts are no longer queued.
		assertFalse(queued("关闭"));
	}
}
