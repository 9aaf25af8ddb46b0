package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.galsalix.NPC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseShopTest {

	private static String saved(String key) {
		return MyGameCanvas.sql.fetchData(1, key);
	}

	@Test
	public void pauseHoldsThePlayAndItsSettingsSwitchTheMusicOff() {
		Play.level(0, 3);
		MyGameCanvas game = MyGameCanvas.me;
		View view = game.gameView;
		for (int i = 0; i < 5; i++) {
			game.paint();
		}
		// The intro clock moves one step per frame: five frames, beginIndex 5.
		assertEquals(5, game.engine.beginIndex);
		Play.tap(view, 40, 40);// pause button
		assertEquals(9, game.gameStatus);
		for (int i = 0; i < 10; i++) {
			game.paint();
		}
		assertEquals(9, game.gameStatus);
		// Ten frames while paused left the clock at 5.
		assertEquals(5, game.engine.beginIndex);
		// settings: music on, then off
		Play.tap(view, 405, 229);
		assertEquals(10, game.gameStatus);
		Play.tap(view, 349, 232);
		MediaPlayer music = MyGameCanvas.soundPlayer.mediaplayer;
		assertTrue(game.isMusic && music.isPlaying());
		Play.tap(view, 453, 232);
		assertFalse(game.isMusic);
		assertFalse(music.isPlaying());
		// Music off releases the player and clears the field.
		assertNull(MyGameCanvas.soundPlayer.mediaplayer);
		Play.tap(view, 525, 85);// close
		assertEquals(9, game.gameStatus);
		Play.tap(view, 405, 176);// resume
		assertEquals(2, game.gameStatus);
		// From 5, thirty frames bring the clock to 35.
		for (int i = 0; i < 30; i++) {
			game.paint();
		}
		// the intro ran on to its end, where the level's music would start
		assertEquals(35, game.engine.beginIndex);
		// Music is off, so no player was made at the intro's end.
		assertNull(MyGameCanvas.soundPlayer.mediaplayer);
	}

	@Test
	public void resupplyInTheLastWaveAddsToTheRolesCountRefusesWithTooLittleAndBackResumesPlay()
			throws InterruptedException {
		Play.level(0, 3);
		MyGameCanvas game = MyGameCanvas.me;
		GameEngine engine = game.engine;
		View view = game.gameView;
		int price = MyGameCanvas.DAODAN[0][4];
		// Worked: price + 100 after the first buy, 100 after the second, too little for a third.
		game.myMoney = 2 * price + 100;// earned in this level, not saved yet
		// Up to 400 frames for the first soldier to come out.
		for (int i = 0; i < 400 && GameEngine.npcs.isEmpty(); i++) {
			game.paint();
		}
		GameEngine.npc_notOut.clear();// the last wave: soldiers on the field, none to come
		Play.tap(view, 450, 45);
		assertEquals(11, game.gameStatus);
		Play.tap(view, 575, 265);// a missile
		assertEquals(price + 100, game.myMoney);
		assertEquals(1, engine.role.daodanNum);
		assertEquals("1", saved("at49_num"));
		// The money earned in the level is saved at the buy, less the price.
		assertEquals("" + (price + 100), saved("myMoney"));
		Play.tap(view, 65, 445);// back to play, where the soldiers go on moving
		assertEquals(2, game.gameStatus);
		NPC soldier = GameEngine.npcs.get(0);
		int x = soldier.co.getX();
		for (int i = 0; i < 10; i++) {
			game.paint();
		}
		assertEquals(2, game.gameStatus);
		// Play ran again after the shop: the soldier moved.
		assertNotEquals(x, soldier.co.getX());
		// the missile fired, another bought: the role has the one paid for
		Play.tap(view, 760, 370);
		// Holds the finger until the missile has fired.
		Play.hold(game, 400, 180, () -> engine.role.daodanNum == 0);
		assertEquals(0, engine.role.daodanNum);
		Play.tap(view, 450, 45);
		Play.tap(view, 575, 265);
		assertEquals(1, engine.role.daodanNum);
		assertEquals("1", saved("at49_num"));
		Play.tap(view, 575, 265);// another, with too little money left
		assertEquals(100, game.myMoney);
		assertEquals(1, engine.role.daodanNum);
		assertEquals("1", saved("at49_num"));
		// A refused buy changes neither the money nor the count, in play or in the save.
		assertEquals("100", saved("myMoney"));
	}

	@Test
	public void shopBuysTheRifleDraggedIntoTheLightAndSavesItOwnedAndEquipped() throws InterruptedException {
		Play.start();
		MyGameView.canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		MyGameCanvas game = MyGameCanvas.me;
		View view = game.gameView;
		MyGameCanvas.sql.updateData(1, "shopTeach", "no");
		MyGameCanvas.sql.updateData(1, "myMoney", "5000");
		// Level index 1 is opened, so the tap at 275,140 is not refused.
		MyGameCanvas.sql.updateData(1, "changjin0_guanka", "1");
		// level 0-2 from the level choice goes through the shop
		game.setST(12);
		Play.tap(view, 275, 140);
		Play.waitForLoading(game);
		assertEquals(3, game.gameStatus);
		assertEquals(0, game.lightEquip);
		// drag the list up one item (90 px): the fmp comes into the light
		Play.touch(view, MotionEvent.ACTION_DOWN, 690, 300);
		// From 300 to 210: 90 px up, one item.
		Play.touch(view, MotionEvent.ACTION_MOVE, 690, 210);
		game.paint();
		Play.touch(view, MotionEvent.ACTION_UP, 690, 210);
		assertEquals(1, game.lightEquip);
		assertEquals("0", saved("fmp"));
		Play.tap(view, 385, 265);// buy and equip
		assertEquals("能装备", saved("fmp"));
		assertEquals("1", saved("shop_buqiang"));
		// BUQIANG[1][8] is the fmp's price; nothing else left the saved money.
		assertEquals("" + (5000 - MyGameCanvas.BUQIANG[1][8]), saved("myMoney"));
		assertEquals(3, game.gameStatus);
	}
}
