/*
 * Robolectric tests that load the shipped assets through the game's own loaders after Play.start:
 * every image id named in the list, the animation tables initBin fills, and the dialogue groups
 * the constructor reads. The frames helper checks the layout renderAnimPic2 and the hit checks
 * rely on. data[0] holds clips, data[1] holds eight box values per frame, and each later row is
 * one frame's parts.
 */
package com.jaldano.fankong;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shipped assets as the game's own loaders read them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsTest {
	MyGameCanvas game;

	@Before
	public void start() {
		// Play.start runs the MyGameCanvas constructor, which fills PAK_IMAGES.FILESNAME and the
		// talk tables the tests below read.
		Play.start();
		game = MyGameCanvas.me;
	}

	@Test
	public void everyImageIdLoadsFromTheListInFileBin() {
		// Ids 0 to 320 are all read, so the list needs at least 321 names; splitString drops
		// trailing empty pieces, so a final line break does not count.
		assertTrue(PAK_IMAGES.FILESNAME.length >= 321);
		for (int i = 0; i <= 320; i++) {
			Bitmap b = Tools.getImage(i);
			assertNotNull("image " + i, b);
			assertTrue(b.getWidth() > 0 && b.getHeight() > 0);
		}
	}

	/** Asserts at least min frames, each with parts, and body/head boxes for every frame. */
	static void frames(String name, short[][] data, int min) {
		assertNotNull(name, data);
		assertTrue(name, data.length - 2 >= min);
		// Frames are the rows after the first two, and each needs eight box values: a table with
		// 24 rows has 22 frames and so needs data[1].length 176.
		assertTrue(name, data[1].length == (data.length - 2) * 8);
		for (int i = 2; i < data.length; i++) {
			assertNotNull(name, data[i]);
		}
	}

	@Test
	public void initBinLoadsEveryAnimationWithTheFramesItsUsersAsk() {
		// initBin fills MyGameCanvas's static animation tables, which stay unset until it runs.
		game.initBin();
		short[][][] npcs = { MyGameCanvas.A1, MyGameCanvas.A2, MyGameCanvas.A3, MyGameCanvas.A4, MyGameCanvas.B1,
				MyGameCanvas.B3, MyGameCanvas.C2, MyGameCanvas.C3, MyGameCanvas.C4, MyGameCanvas.D1, MyGameCanvas.D3,
				MyGameCanvas.D4, MyGameCanvas.E1, MyGameCanvas.E3, MyGameCanvas.F2, MyGameCanvas.F4, MyGameCanvas.G1,
				MyGameCanvas.G3, MyGameCanvas.G4, MyGameCanvas.H1 };
		for (short[][] npc : npcs) {
			// Each character table must reach frame 21, the highest index this check requires of
			// it.
			frames("npc", npc, 22);
			// standing frame 0 has a body box and a head box (x2 > x1), so shots can land
			assertTrue(npc[1][2] > npc[1][0] && npc[1][6] > npc[1][4]);
		}
		frames("bird", MyGameCanvas.BIRD_BIN, 73);
		frames("renzhi", MyGameCanvas.RENZHI_BIN, 31);
		frames("boss1", MyGameCanvas.BOSS1_BIN, 150);
		frames("boss2", MyGameCanvas.BOSS2_BIN, 111);
		frames("boss3", MyGameCanvas.BOSS3_BIN, 21);
		frames("boss4", MyGameCanvas.BOSS4_BIN, 21);
		for (short[][] x : new short[][][] { MyGameCanvas.XUE1, MyGameCanvas.XUE2, MyGameCanvas.XUE3, MyGameCanvas.XUE4 }) {
			frames("blood", x, 7);
		}
		frames("blast", MyGameCanvas.ZHA1, 11);
		frames("reload", MyGameCanvas.ZIDAN_BIN, 8);
		frames("dust", MyGameCanvas.DUST_BIN, 5);
		frames("shell", MyGameCanvas.ZIDANFEI_BIN, 9);
		for (short[][] c : new short[][][] { MyGameCanvas.BIN_272, MyGameCanvas.BIN_276, MyGameCanvas.BIN_280,
				MyGameCanvas.BIN_284, MyGameCanvas.BIN_288 }) {
			frames("collect", c, 4);
		}
		// the worms Boss1 drops are hit on their head boxes at frames 51, 52, 55 and 56
		for (int f : new int[] { 51, 52, 55, 56 }) {
			short[] box = MyGameCanvas.BOSS1_BIN[1];
			// For frame 51 this compares box[414] with box[412]: the head box's x2 must exceed its
			// x1.
			assertTrue(box[f * 8 + 6] > box[f * 8 + 4]);
		}
	}

	@Test
	public void dialogHasEveryTalkTheScriptsStart() {
		// read by the MyGameCanvas constructor through GameEngine.readDialog
		assertTrue(GameEngine.TalkContent.length >= 25);
		// Groups 0 to 24 are required because they are the ones the scripts start.
		for (int g = 0; g <= 24; g++) {
			assertTrue("group " + g, GameEngine.TalkContent[g].length > 0);
			for (int e = 0; e < GameEngine.TalkContent[g].length; e++) {
				assertTrue(GameEngine.TalkContent[g][e].length() > 0);
				// Every entry needs a non-empty line and an icon id from 0 to 14.
				assertTrue(GameEngine.talkIcon[g][e] >= 0 && GameEngine.talkIcon[g][e] <= 14);
			}
		}
	}
}
