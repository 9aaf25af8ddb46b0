package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;

import android.view.View;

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
		// 35 is where the level's intro ends, so this paint is already play.
		game.engine.beginIndex = 35;
		game.paint();
		// What drawItem does when a Boss2 plane lands: after this tick's end check.
		game.engine.cutRole(1000);
		// The next tick has to pick up the death and still end on the loss screen.
		game.paint();
		assertEquals(8, game.gameStatus);
		assertEquals(2, game.engine.overStatus);
	}

	private static int saved(String key) {
		// Throws NumberFormatException if the saved value isn't a number.
		return Integer.parseInt(MyGameCanvas.sql.fetchData(1, key));
	}

	@Test
	public void wonLevelSavesTheBoardsStarMoneyAndHighScoreOnceAndOpensTheNextLevel() {
		Play.level(0, 3);
		MyGameCanvas game = MyGameCanvas.me;
		GameEngine engine = game.engine;
		engine.beginIndex = 35;
		// The last soldier is down: 10 kills, no damage taken, 1000 in hand.
		GameEngine.npc_notOut.clear();
		GameEngine.npcs.clear();
		engine.dieNpc = 10;
		game.myMoney = 1000;
		game.paint();// runGame's end check
		assertEquals(8, game.gameStatus);
		// Sixty frames let the board run through to its save.
		for (int i = 0; i < 60; i++) {
			game.paint();// the board: 100 + 0 + 10 points, 1 star
		}
		assertEquals(1, engine.starNum);
		// The 1000 in hand plus 200 more with the win.
		assertEquals(1000 + 200, saved("myMoney"));
		assertEquals(110, saved("maxMark"));
		assertEquals(4, saved("changjin0_guanka"));
		// BUY on the board, one missile, back: the price is all that leaves the saved money.
		View view = game.gameView;
		Play.tap(view, 610, 360);
		assertEquals(11, game.gameStatus);
		Play.tap(view, 575, 265);
		Play.tap(view, 65, 445);
		game.paint();
		assertEquals(8, game.gameStatus);
		assertEquals(1, engine.overStatus);// the won board again
		// Exactly one price less than 1200: coming back to the board does not save the won level's
		// money a second time.
		assertEquals(1200 - MyGameCanvas.DAODAN[0][4], saved("myMoney"));
		assertEquals(1, saved("at49_num"));
	}
}
