package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameEngineTest {

	@Test
	public void deathDealtWhileDrawingStillEndsInTheLossScreen() {
		Play.start();
		MyGameCanvas game = MyGameCanvas.me;
		MyGameView.canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		game.initBin();
		game.curGuanka = 1;
		game.initShop("mp5_x", "mp5_y", "shop_buqiang", 9, 4);
		game.initGame();
		game.setST(2);
		game.engine.biginIndex = 35;
		game.paint();
		// What drawItem does when a Boss2 plane lands: after this tick's end check.
		game.engine.cutRole(1000);
		game.paint();
		assertEquals(8, game.gameStatus);
		assertEquals(2, game.engine.overStatus);
	}
}
