package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryTalkTest {
	Bitmap frame;

	MyGameCanvas playLevel(int changjin, int guanka) {
		frame = Play.level(changjin, guanka);
		return MyGameCanvas.me;
	}

	/** Taps (state 15 sets talkkeyPressed) until the talk ends; returns the number of taps. */
	int tapThrough(MyGameCanvas game) {
		int taps = 0;
		// The 200-tap cap keeps a talk that never ends from hanging the test; the status assert
		// that follows then fails instead.
		while (game.gameStatus == 15 && taps < 200) {
			game.paint();
			// Each tap is framed by paints, so the state-15 handler both sees the press and clears
			// it.
			game.pointerPressed(400, 240, 0);
			game.paint();
			taps++;
		}
		return taps;
	}

	@Test
	public void openingTalkShowsPagesOnTapAndPlayResumes() {
		MyGameCanvas game = playLevel(0, 0);
		game.paint(); // runGame -> checkScript -> toScript(0)
		assertEquals(15, game.gameStatus);
		assertEquals(0, game.engine.eventType);

		// A talk frame is drawn on a panel (or a picture) over the cleared screen: the text
		// area from (40,360) to the third row is not black.
		game.paint();
		assertNotEquals(Color.BLACK, frame.getPixel(30, 365));
		assertNotEquals(Color.BLACK, frame.getPixel(770, 465));

		assertTrue(tapThrough(game) > 0);
		assertEquals(2, game.gameStatus);
		assertFalse(game.engine.isScript);
		// Play goes on and the script is not started again.
		game.paint();
		assertEquals(2, game.gameStatus);
	}

	@Test
	public void sixKillsAtStage5EndWithAFreeSpecialAttack() {
		MyGameCanvas game = playLevel(0, 5);
		// Six kills is the count that starts event 8 at this stage; it is set directly, not played
		// out.
		game.engine.dieNpc = 6;
		game.paint();
		assertEquals(15, game.gameStatus);
		assertEquals(8, game.engine.eventType);
		// Read before the talk so a stock change from endTalk would show up.
		int stock = game.engine.role.bishajiNum;

		tapThrough(game);
		assertEquals(2, game.gameStatus);
		// endTalk case 8 adds one and fires it at once: the attack runs, the stock is unchanged.
		assertTrue(game.engine.useBiShaJi);
		// Unchanged stock means the added attack was spent at once, not kept.
		assertEquals(stock, game.engine.role.bishajiNum);
	}
}
