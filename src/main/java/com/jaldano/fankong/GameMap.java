/*
 * Places each level's scenery into the GameDraw queue and keeps the horizontal scroll offset
 * Tools.setOffX inside the map. loadProperties stores the map size in statics that the tiling
 * helpers and adjustScreen read later, so it has to run before them. setMapFG picks one of eight
 * fixed layouts by MyGameCanvas.me.curChangjin; each layout is a run of GameDraw.addObject calls
 * giving an image index, a position, a 0 or 1 byte and a final level number. The static tiling
 * helpers fill a row with copies of one image: scrolled by a per-call speed, shifted against
 * setOffX for parallax, or laid from x 0 across the map.
 */
package com.jaldano.fankong;

import android.graphics.Bitmap;

import java.util.Vector;

public class GameMap {

	final int SCREEN_WIDTH = 800;
	final int SCREEN_HEIGHT = 480;

	/**
	 * Scroll position shared by every drawFullScreenBG3 call, whatever the image, and kept across
	 * frames because it is static. drawFullScreenBG declares a local with the same name, which
	 * hides this field there.
	 */
	static int startPos = 0;

	/**
	 * Copied once from MyGameCanvas when this object is built, so later changes there are not seen
	 * here; the layouts multiply design coordinates by these factors.
	 */
	float dw = MyGameCanvas.dw;
	float dh = MyGameCanvas.dh;

	// 地图信息.
	static int mapWidth;
	/**
	 * Written only by loadProperties. mapWidth sets the scroll clamp in adjustScreen and the tile
	 * counts in the helpers.
	 */
	static int mapHeight;
	int stopX1 = 0;
	int stopX2 = 0;

	// 设置地图数据.
	public void loadProperties(Vector mapInfor) {

		// Element 0 is the width and element 1 the height, both as decimal strings. A non-String
		// element throws ClassCastException and a non-numeric one NumberFormatException; if
		// element 1 fails, mapWidth has already changed.
		mapWidth = Integer.parseInt((String) (mapInfor.elementAt(0)));
		mapHeight = Integer.parseInt((String) (mapInfor.elementAt(1)));
	}

	// 根据具体关卡 设置 前景..
	public void setMapFG() {

		// Values 0 to 7 select a layout and any other value adds nothing. Cases 0 and 4, 1 and 5,
		// 2 and 6, and 3 and 7 place the same items and differ only in their first backdrop images
		// and one extra image near the origin that one of each pair adds last, so an edit to one
		// usually belongs in its partner too.
		switch (MyGameCanvas.me.curChangjin) {

		case 0:
			drawChangjin_1();
			break;
		case 1:
			drawChangjin_2();
			break;
		case 2:
			drawChangjin_3();
			break;
		case 3:
			drawChangjin_4();
			break;
		case 4:
			drawChangjin_5();
			break;
		case 5:
			drawChangjin_6();
			break;
		case 6:
			drawChangjin_7();
			break;
		case 7:
			drawChangjin_8();
			break;
		}
	}

	// 具体关卡前景效果..
	void drawChangjin_1() {

		// Only the first two backdrop images depend on screen height; every call after this branch
		// is the same for both.
		if (GameActivity.VMHeight <= 240) {
			GameDraw.addObject(247, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
			GameDraw.addObject(247, (int) (dw * 400), 0, 0, (byte) 1, 1);
		} else {
			GameDraw.addObject(33, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
			GameDraw.addObject(31, (int) (dw * 0), (int) (dh * 85), 0, (byte) 1, 1);

		}

		// Items that start at the left edge use Tools.setOffX + 0, while the rest use plain scaled
		// coordinates without the offset.
		GameDraw.addObject(37, Tools.setOffX + 0, (int) (dh * 263), 0, (byte) 0, 1);
		GameDraw.addObject(42, (int) (dw * 290), (int) (dh * 230), 0, (byte) 0, 1);
		GameDraw.addObject(41, (int) (dw * 480), (int) (dh * 180), 0, (byte) 0, 1);

		GameDraw.addObject(38, (int) (dw * 25), (int) (dh * 177), 0, (byte) 0, 11);
		GameDraw.addObject(32, Tools.setOffX + 0, (int) (dh * 80), 0, (byte) 0, 21);
		GameDraw.addObject(44, (int) (dw * 30), (int) (dh * 253), 0, (byte) 0, 21);
		GameDraw.addObject(12, Tools.setOffX + 0, (int) (dh * 69), 0, (byte) 0, 31);
		GameDraw.addObject(47, (int) (dw * 74), (int) (dh * 294), 0, (byte) 0, 31);
		GameDraw.addObject(43, (int) (dw * 544), (int) (dh * 226), 0, (byte) 0, 11);
		GameDraw.addObject(35, (int) (dw * 662), (int) (dh * 127), 0, (byte) 0, 21);
		GameDraw.addObject(40, (int) (dw * 686), (int) (dh * 224), 0, (byte) 0, 11);
		GameDraw.addObject(36, (int) (dw * 744), (int) (dh * 108), 0, (byte) 0, 31);
		GameDraw.addObject(48, (int) (dw * 488), (int) (dh * 236), 0, (byte) 0, 31);

	}

	// 具体关卡前景效果..
	void drawChangjin_2() {

		// Unlike the scaled layouts, the remaining positions here are raw pixel values added to
		// Tools.setOffX with no dw or dh factor.
		GameDraw.addObject(247, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		GameDraw.addObject(247, (int) (dw * 400), 0, 0, (byte) 1, 1);

		GameDraw.addObject(56, Tools.setOffX + 0, 325, 0, (byte) 0, 1);
		if (GameActivity.VMHeight > 240) {
			GameDraw.addObject(1, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		}

		GameDraw.addObject(137, Tools.setOffX + 625, 166, 0, (byte) 0, 1);
		GameDraw.addObject(28, Tools.setOffX + 303, 247, 0, (byte) 0, 1);
		GameDraw.addObject(220, Tools.setOffX + 183, 207, 0, (byte) 0, 11);
		GameDraw.addObject(11, Tools.setOffX + 303, 294, 0, (byte) 0, 21);
		GameDraw.addObject(7, Tools.setOffX + 480, 280, 0, (byte) 0, 21);
		GameDraw.addObject(2, Tools.setOffX + 414, 181, 0, (byte) 0, 21);
		GameDraw.addObject(198, Tools.setOffX + 0, 144, 0, (byte) 0, 21);
		GameDraw.addObject(34, Tools.setOffX + 548, 250, 0, (byte) 0, 11);
		GameDraw.addObject(230, Tools.setOffX + 535, 197, 0, (byte) 0, 30);
		GameDraw.addObject(238, Tools.setOffX + 0, 198, 0, (byte) 0, 31);
		GameDraw.addObject(45, Tools.setOffX + 82, 209, 0, (byte) 0, 21);
		GameDraw.addObject(14, Tools.setOffX + 186, 295, 0, (byte) 0, 21);
		GameDraw.addObject(16, Tools.setOffX + 666, 125, 0, (byte) 0, 31);
		GameDraw.addObject(209, Tools.setOffX + 723, 234, 0, (byte) 0, 31);
		GameDraw.addObject(18, Tools.setOffX + 722, 123, 0, (byte) 0, 41);
		GameDraw.addObject(13, Tools.setOffX + 623, 287, 0, (byte) 0, 31);
		GameDraw.addObject(7, Tools.setOffX + 0, 320, 0, (byte) 0, 41);

	}

	// 具体关卡前景效果..
	void drawChangjin_3() {

		GameDraw.addObject(15, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		// Several images come in mirrored pairs, with the right copy passed byte 1, for example 61
		// at 255 and 403 and 58 at -2 and 555.
		GameDraw.addObject(62, (int) (dw * 0), (int) (dh * 290), 0, (byte) 1, 1);
		GameDraw.addObject(61, (int) (dw * 255), (int) (dh * 179), 0, (byte) 0, 1);
		GameDraw.addObject(61, (int) (dw * 403), (int) (dh * 179), 0, (byte) 1, 1);
		GameDraw.addObject(60, (int) (dw * 230), (int) (dh * 158), 0, (byte) 0, 11);
		GameDraw.addObject(60, (int) (dw * 403), (int) (dh * 158), 0, (byte) 1, 11);
		GameDraw.addObject(55, (int) (dw * 329), (int) (dh * 278), 0, (byte) 0, 21);
		GameDraw.addObject(54, (int) (dw * 490), (int) (dh * 228), 0, (byte) 0, 11);
		GameDraw.addObject(53, (int) (dw * 235), (int) (dh * 274), 0, (byte) 0, 21);
		GameDraw.addObject(58, (int) (dw * -2), (int) (dh * 128), 0, (byte) 0, 31);
		GameDraw.addObject(59, (int) (dw * 38), (int) (dh * 230), 0, (byte) 0, 21);
		GameDraw.addObject(57, (int) (dw * 0), (int) (dh * 121), 0, (byte) 0, 41);
		GameDraw.addObject(49, (int) (dw * 0), (int) (dh * 280), 0, (byte) 0, 41);

		GameDraw.addObject(58, (int) (dw * 555), (int) (dh * 128), 0, (byte) 1, 31);
		GameDraw.addObject(59, (int) (dw * 590), (int) (dh * 230), 0, (byte) 1, 21);
		GameDraw.addObject(57, (int) (dw * 764), (int) (dh * 121), 0, (byte) 1, 41);
		GameDraw.addObject(50, (int) (dw * 730), (int) (dh * 280), 0, (byte) 0, 41);
		GameDraw.addObject(51, (int) (dw * 454), (int) (dh * 330), 0, (byte) 0, 41);
		GameDraw.addObject(52, (int) (dw * 632), (int) (dh * 300), 0, (byte) 0, 31);

		// Image 160 is the only call that drawChangjin_7 does not repeat.
		GameDraw.addObject(160, (int) (dw * 0), (int) (dh * 0), 0, (byte) 0, 41);

	}

	// 具体关卡前景效果..
	void drawChangjin_4() {

		// Every call after this first image is repeated unchanged in drawChangjin_8.
		GameDraw.addObject(78, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		GameDraw.addObject(73, (int) (dw * 0), (int) (dh * 263), 0, (byte) 0, 1);
		GameDraw.addObject(69, (int) (dw * 232), (int) (dh * 214), 0, (byte) 0, 11);
		GameDraw.addObject(75, (int) (dw * 90), (int) (dh * 110), 0, (byte) 0, 11);
		GameDraw.addObject(64, (int) (dw * 30), (int) (dh * 157), 0, (byte) 0, 21);
		GameDraw.addObject(77, (int) (dw * 283), (int) (dh * 269), 0, (byte) 0, 21);
		GameDraw.addObject(65, (int) (dw * 0), (int) (dh * 80), 0, (byte) 0, 31);
		GameDraw.addObject(80, (int) (dw * 131), (int) (dh * 292), 0, (byte) 0, 31);
		GameDraw.addObject(76, (int) (dw * 30), (int) (dh * 250), 0, (byte) 0, 31);
		GameDraw.addObject(71, (int) (dw * 645), (int) (dh * 188), 0, (byte) 0, 31);
		GameDraw.addObject(72, (int) (dw * 700), (int) (dh * 220), 0, (byte) 0, 51);
		GameDraw.addObject(66, (int) (dw * 595), (int) (dh * 168), 0, (byte) 0, 41);
		GameDraw.addObject(79, (int) (dw * 517), (int) (dh * 259), 0, (byte) 0, 41);
		GameDraw.addObject(67, (int) (dw * 695), (int) (dh * 205), 0, (byte) 0, 51);
		GameDraw.addObject(68, (int) (dw * 748), (int) (dh * 285), 0, (byte) 0, 61);
		GameDraw.addObject(74, (int) (dw * 569), (int) (dh * 330), 0, (byte) 0, 61);

	}

	// 具体关卡前景效果..
	void drawChangjin_5() {

		if (GameActivity.VMHeight <= 240) {
			GameDraw.addObject(247, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
			GameDraw.addObject(247, (int) (dw * 400), 0, 0, (byte) 1, 1);
		} else {
			GameDraw.addObject(9, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
			GameDraw.addObject(8, (int) (dw * 0), (int) (dh * 85), 0, (byte) 1, 1);
		}

		GameDraw.addObject(37, Tools.setOffX + 0, (int) (dh * 263), 0, (byte) 0, 1);
		GameDraw.addObject(42, (int) (dw * 290), (int) (dh * 230), 0, (byte) 0, 1);
		GameDraw.addObject(41, (int) (dw * 480), (int) (dh * 180), 0, (byte) 0, 1);

		GameDraw.addObject(38, (int) (dw * 25), (int) (dh * 177), 0, (byte) 0, 11);
		GameDraw.addObject(32, Tools.setOffX + 0, (int) (dh * 80), 0, (byte) 0, 21);
		GameDraw.addObject(44, (int) (dw * 30), (int) (dh * 253), 0, (byte) 0, 21);
		GameDraw.addObject(12, Tools.setOffX + 0, (int) (dh * 69), 0, (byte) 0, 31);
		GameDraw.addObject(47, (int) (dw * 74), (int) (dh * 294), 0, (byte) 0, 31);
		GameDraw.addObject(43, (int) (dw * 544), (int) (dh * 226), 0, (byte) 0, 11);
		GameDraw.addObject(35, (int) (dw * 662), (int) (dh * 127), 0, (byte) 0, 21);
		GameDraw.addObject(40, (int) (dw * 686), (int) (dh * 224), 0, (byte) 0, 11);
		GameDraw.addObject(36, (int) (dw * 744), (int) (dh * 108), 0, (byte) 0, 31);
		GameDraw.addObject(48, (int) (dw * 488), (int) (dh * 236), 0, (byte) 0, 31);

		// This last image is what sets this layout apart from drawChangjin_1, apart from the
		// tall-screen backdrops.
		GameDraw.addObject(159, (int) (dw * 0), (int) (dh * 0), 0, (byte) 0, 31);

	}

	// 具体关卡前景效果..
	void drawChangjin_6() {

		GameDraw.addObject(82, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		GameDraw.addObject(82, (int) (dw * 400), 0, 0, (byte) 1, 1);

		GameDraw.addObject(56, Tools.setOffX + 0, 325, 0, (byte) 0, 1);
		if (GameActivity.VMHeight > 240) {
			GameDraw.addObject(1, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		}

		GameDraw.addObject(137, Tools.setOffX + 625, 166, 0, (byte) 0, 1);
		GameDraw.addObject(28, Tools.setOffX + 303, 247, 0, (byte) 0, 1);
		GameDraw.addObject(220, Tools.setOffX + 183, 207, 0, (byte) 0, 11);
		GameDraw.addObject(11, Tools.setOffX + 303, 294, 0, (byte) 0, 21);
		GameDraw.addObject(7, Tools.setOffX + 480, 280, 0, (byte) 0, 21);
		GameDraw.addObject(2, Tools.setOffX + 414, 181, 0, (byte) 0, 21);
		GameDraw.addObject(198, Tools.setOffX + 0, 144, 0, (byte) 0, 21);
		GameDraw.addObject(34, Tools.setOffX + 548, 250, 0, (byte) 0, 11);
		GameDraw.addObject(230, Tools.setOffX + 535, 197, 0, (byte) 0, 30);
		GameDraw.addObject(238, Tools.setOffX + 0, 198, 0, (byte) 0, 31);
		GameDraw.addObject(45, Tools.setOffX + 82, 209, 0, (byte) 0, 21);
		GameDraw.addObject(14, Tools.setOffX + 186, 295, 0, (byte) 0, 21);
		GameDraw.addObject(16, Tools.setOffX + 666, 125, 0, (byte) 0, 31);
		GameDraw.addObject(209, Tools.setOffX + 723, 234, 0, (byte) 0, 31);
		GameDraw.addObject(18, Tools.setOffX + 722, 123, 0, (byte) 0, 41);
		GameDraw.addObject(13, Tools.setOffX + 623, 287, 0, (byte) 0, 31);
		GameDraw.addObject(7, Tools.setOffX + 0, 320, 0, (byte) 0, 41);

		// Apart from backdrop 82, this final image is the only difference from drawChangjin_2.
		GameDraw.addObject(162, (int) (dw * 0), (int) (dh * 0), 0, (byte) 0, 41);

	}

	// 具体关卡前景效果..
	void drawChangjin_7() {

		GameDraw.addObject(63, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		GameDraw.addObject(62, (int) (dw * 0), (int) (dh * 290), 0, (byte) 1, 1);
		GameDraw.addObject(61, (int) (dw * 255), (int) (dh * 179), 0, (byte) 0, 1);
		GameDraw.addObject(61, (int) (dw * 403), (int) (dh * 179), 0, (byte) 1, 1);
		GameDraw.addObject(60, (int) (dw * 230), (int) (dh * 158), 0, (byte) 0, 11);
		GameDraw.addObject(60, (int) (dw * 403), (int) (dh * 158), 0, (byte) 1, 11);
		GameDraw.addObject(55, (int) (dw * 329), (int) (dh * 278), 0, (byte) 0, 21);
		GameDraw.addObject(54, (int) (dw * 490), (int) (dh * 228), 0, (byte) 0, 11);
		GameDraw.addObject(53, (int) (dw * 235), (int) (dh * 274), 0, (byte) 0, 21);
		GameDraw.addObject(58, (int) (dw * -2), (int) (dh * 128), 0, (byte) 0, 31);
		GameDraw.addObject(59, (int) (dw * 38), (int) (dh * 230), 0, (byte) 0, 21);
		GameDraw.addObject(57, (int) (dw * 0), (int) (dh * 121), 0, (byte) 0, 41);
		GameDraw.addObject(49, (int) (dw * 0), (int) (dh * 280), 0, (byte) 0, 41);

		GameDraw.addObject(58, (int) (dw * 555), (int) (dh * 128), 0, (byte) 1, 31);
		GameDraw.addObject(59, (int) (dw * 590), (int) (dh * 230), 0, (byte) 1, 21);
		GameDraw.addObject(57, (int) (dw * 764), (int) (dh * 121), 0, (byte) 1, 41);
		GameDraw.addObject(50, (int) (dw * 730), (int) (dh * 280), 0, (byte) 0, 41);
		GameDraw.addObject(51, (int) (dw * 454), (int) (dh * 330), 0, (byte) 0, 41);
		GameDraw.addObject(52, (int) (dw * 632), (int) (dh * 300), 0, (byte) 0, 31);

	}

	// 具体关卡前景效果..
	void drawChangjin_8() {

		GameDraw.addObject(17, Tools.setOffX + 0, 0, 0, (byte) 0, 1);
		GameDraw.addObject(73, (int) (dw * 0), (int) (dh * 263), 0, (byte) 0, 1);
		GameDraw.addObject(69, (int) (dw * 232), (int) (dh * 214), 0, (byte) 0, 11);
		GameDraw.addObject(75, (int) (dw * 90), (int) (dh * 110), 0, (byte) 0, 11);
		GameDraw.addObject(64, (int) (dw * 30), (int) (dh * 157), 0, (byte) 0, 21);
		GameDraw.addObject(77, (int) (dw * 283), (int) (dh * 269), 0, (byte) 0, 21);
		GameDraw.addObject(65, (int) (dw * 0), (int) (dh * 80), 0, (byte) 0, 31);
		GameDraw.addObject(80, (int) (dw * 131), (int) (dh * 292), 0, (byte) 0, 31);
		GameDraw.addObject(76, (int) (dw * 30), (int) (dh * 250), 0, (byte) 0, 31);
		GameDraw.addObject(71, (int) (dw * 645), (int) (dh * 188), 0, (byte) 0, 31);
		GameDraw.addObject(72, (int) (dw * 700), (int) (dh * 220), 0, (byte) 0, 51);
		GameDraw.addObject(66, (int) (dw * 595), (int) (dh * 168), 0, (byte) 0, 41);
		GameDraw.addObject(79, (int) (dw * 517), (int) (dh * 259), 0, (byte) 0, 41);
		GameDraw.addObject(67, (int) (dw * 695), (int) (dh * 205), 0, (byte) 0, 51);
		GameDraw.addObject(68, (int) (dw * 748), (int) (dh * 285), 0, (byte) 0, 61);
		GameDraw.addObject(74, (int) (dw * 569), (int) (dh * 330), 0, (byte) 0, 61);

		// Unlike the other extra images, this one sits 10 scaled pixels down.
		GameDraw.addObject(161, (int) (dw * 0), (int) (dh * 10), 0, (byte) 0, 41);

	}

	/* 滚动背景, 单位满铺 */
	public static void drawFullScreenBG3(int idx, int y, int speed, int level) {
		Bitmap img = Tools.getImage(idx);
		int iW = img.getWidth();
		img.getHeight();

		// Moves once per call, not per frame, so two calls in one frame move it by twice the
		// speed. A negative speed moves tiles right, and only the left side has a wrap check.
		startPos -= speed;

		// Keeps startPos above -iW by adding one width. With iW 400 and speed 10, -395 becomes
		// -405 and then -5. A single addition is enough only while speed is at most iW.
		if (startPos <= -iW) {
			startPos += iW;
		}

		// startPos stays above -iW, so five copies reach past 4 * iW and cover an 800 pixel screen
		// whenever the image is at least 200 wide. Each x is taken relative to Tools.setOffX.
		for (int i = 0; i < 5; i++) {
			int off = startPos + i * iW;
			GameDraw.addObject(idx, Tools.setOffX + off, y, 0, (byte) 0, level);
		}
	}

	/* 视差背景, 单位满铺 */
	public static void drawFullScreenBG(int idx, int y, int speed, int level, boolean isVoid) {
		Bitmap img = Tools.getImage(idx);
		int iW = img.getWidth();

		// Two extra copies cover the partial tile at each end. mapWidth 1600 and iW 300 give 5 + 2
		// = 7 copies; a zero-width image throws ArithmeticException here.
		int maxLoop = mapWidth / iW + 2;

		// Integer math scales the offset by speed / 800. Speed 800 starts the row at setOffX
		// itself, and speed 0 starts it at 0 before the loop below steps it forward.
		int startPos = Tools.setOffX * speed / 800;
		// Steps startPos into the range (setOffX - iW, setOffX]. With setOffX 1000, speed 400 and
		// iW 300, startPos starts at 500, goes to 800, and stops because 1000 - 800 is below 300.
		while (Tools.setOffX - startPos >= iW) {
			startPos += iW;
		}

		for (int i = 0; i < maxLoop; i++) {
			int off = startPos + i * iW;

			// Unlike drawFullScreenBG3, x is not shifted by Tools.setOffX here. isVoid true gives
			// byte 0 and false gives byte 1.
			GameDraw.addObject(idx, off, y, 0, isVoid ? (byte) 0 : (byte) 1, level);
		}
	}

	// 画循环图片
	public static void drawLoopImage(int idx, int y, int level, boolean isVoid) {
		Bitmap img = Tools.getImage(idx);
		int width = img.getWidth();

		// mapWidth 1600 and width 300 give 7 copies spanning x 0 to 2100, so the last copy passes
		// the map's right edge.
		int maxLoop = mapWidth / width + 2;
		for (int i = 0; i < maxLoop; i++) {
			GameDraw.addObject(idx, i * width + 0, y, 0, isVoid ? (byte) 0 : (byte) 1, level);
		}
	}

	// 根据坐标适配画面.
	public void adjustScreen(int x, int y, boolean moveField) {

		int REGION_PIXEL_X;
		// The followed point is kept at most 166 pixels right of the screen's left edge.
		REGION_PIXEL_X = 166;

		// 横向地图卷屏
		if (x - Tools.setOffX > REGION_PIXEL_X) {
			// Only pushes the offset right. For example, setOffX 0 and x 300 give 134. Moving left
			// never lowers it, and only the clamps below can.
			Tools.setOffX = x - REGION_PIXEL_X;

		}

		// The first clamp caps the offset at one screen before the map's end, and the next keeps
		// it at or after the map's start. For example, mapWidth 3200 with a screen width of 800
		// gives a cap of 2400, and a map narrower than the screen keeps the offset at 0.
		if (Tools.setOffX >= mapWidth - Tools.SCREEN_WIDTH) {
			Tools.setOffX = mapWidth - Tools.SCREEN_WIDTH;

		}

		if (Tools.setOffX < 0) {
			Tools.setOffX = 0;
		}

		// The vertical offset is reset on every call, and neither y nor moveField changes the
		// result.
		Tools.setOffY = 0;
	}

}
