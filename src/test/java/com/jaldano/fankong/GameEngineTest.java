package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameEngineTest {

	@Test
	public void deathDealtWhileDrawingStillEndsInTheLossScreen() {
		Play.level(0, 1);
		MyGameCanvas game = MyGameCanvas.me;
		game.engine.biginIndex = 35;
		game.paint();
		// What drawItem does when a Boss2 plane lands: after this tick's end check.
		game.engine.cutRole(1000);
		game.paint();
		assertEquals(8, game.gameStatus);
		assertEquals(2, game.engine.overStatus);
	}
}
