package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuScreensTest {

	/** Starts the game and draws its first frame: the logo hands over to the menu and its music. */
	private static MyGameCanvas menu() {
		Play.start();
		MyGameView.canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		MyGameCanvas game = MyGameCanvas.me;
		game.paint();
		assertEquals(0, game.gameStatus);
		return game;
	}

	private static int savedMoney() {
		// Throws NumberFormatException if the saved money isn't a number.
		return Integer.parseInt(MyGameCanvas.sql.fetchData(1, "myMoney"));
	}

	@Test
	public void startGoesThroughTheIntroToTheFirstSceneAndLevelRefusingLockedOnes() throws Exception {
		MyGameCanvas game = menu();
		View view = game.gameView;
		Play.tap(view, 700, 420);// START on a fresh save: the intro
		assertEquals(16, game.gameStatus);
		Play.tap(view, 400, 240);// the first tap turns to the briefing, the second leaves it
		game.paint();
		Play.tap(view, 400, 240);
		// Leaving the intro goes through the loading screen, which loads on its own thread.
		Play.waitForLoading(game);
		assertEquals(14, game.gameStatus);

		// A locked scene keeps the scene choice (14) open.
		Play.tap(view, 327, 127);// scene 2 is locked
		assertEquals(14, game.gameStatus);
		Play.tap(view, 167, 127);// scene 1
		Play.waitForLoading(game);
		assertEquals(12, game.gameStatus);
		assertEquals(0, game.curChangjin);

		game.paint();
		Play.tap(view, 275, 140);// level 2 is locked
		assertEquals(12, game.gameStatus);
		Play.tap(view, 150, 140);// level 1
		Play.waitForLoading(game);
		assertEquals(2, game.gameStatus);
		assertEquals(0, game.curGuanka);
	}

	@Test
	public void settingsSwitchMusicAndSoundAndHelpTurnsPagesUntilBack() {
		MyGameCanvas game = menu();
		View view = game.gameView;
		// Records each sound the pool plays.
		ShadowSoundPool effects = shadowOf(MyGameCanvas.soundPlayer.soundPool);
		MediaPlayer music = MyGameCanvas.soundPlayer.mediaplayer;
		assertTrue(music.isPlaying());

		Play.tap(view, 753, 330);// settings
		assertEquals(19, game.gameStatus);
		assertTrue(effects.wasResourcePlayed(R.raw.button));
		game.paint();
		Play.tap(view, 453, 232);// music off
		assertFalse(game.isMusic);
		assertFalse(music.isPlaying());
		// END means music off released the player rather than just pausing it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());// released
		Play.tap(view, 349, 232);// music on: the menu track again
		assertTrue(game.isMusic);
		// Read again: the old player was released, so music on plays on a new one.
		assertTrue(MyGameCanvas.soundPlayer.mediaplayer.isPlaying());
		Play.tap(view, 453, 335);// sound off
		assertFalse(game.isSound);
		Play.tap(view, 525, 85);// close
		assertEquals(0, game.gameStatus);

		// From here on no button sound may play, since sound is off.
		effects.clearPlayed();
		Play.tap(view, 60, 330);// help, its button now silent
		assertEquals(21, game.gameStatus);
		for (int page = 1; page <= 8; page++) {
			Play.tap(view, 400, 300);
			game.paint();
			// Pages 1 to 7, then 0 after the eighth turn.
			assertEquals(page % 8, game.helpStatus);// 8 pages, then the first again
		}
		// One more turn, to page 1, which Back must leave as it is.
		Play.tap(view, 400, 300);
		Play.tap(view, 635, 55);// back: no page turn
		assertEquals(0, game.gameStatus);
		assertEquals(1, game.helpStatus);
		assertFalse(effects.wasResourcePlayed(R.raw.button));
	}

	@Test
	public void dailyRewardPaysOnceIn12Hours() {
		MyGameCanvas game = menu();
		View view = game.gameView;
		int before = savedMoney();
		Play.tap(view, 67, 426);
		assertEquals(22, game.gameStatus);
		int[] reward = {200, 300, 500};
		// everyDayIndex picks the reward: 200, 300 or 500.
		assertEquals(before + reward[game.everyDayIndex], savedMoney());
		game.paint();
		Play.tap(view, 525, 85);// close
		assertEquals(0, game.gameStatus);
		// Opening it again in the same run pays nothing more.
		Play.tap(view, 67, 426);// again in this run
		assertEquals(22, game.gameStatus);
		int paid = savedMoney();
		assertEquals(before + reward[game.everyDayIndex], paid);

		// The app started again with the same save, still within 12 hours.
		game = menu();
		Play.tap(game.gameView, 67, 426);
		assertEquals(22, game.gameStatus);
		assertTrue(game.isGetEveryDayMoney);
		game.paint();
		// Drawing the screen with the reward already taken adds nothing.
		assertEquals(paid, savedMoney());
	}
}
