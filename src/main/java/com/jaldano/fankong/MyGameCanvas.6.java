package com.jaldano.fankong;
import android.graphics.Color;
import com.sql.MySQL;
import com.util.Calculagraph;

public final class MyGameCanvas implements GameInterface {

	int bossCount;
	int selectChangjin;

	public int curChangjin;
	int myMoney = 0;
	public int curGuanka;
	public static float dw = 1, dh = 1;
	public static MyGameCanvas me;
	public static MySQL sql;
	public static SoundPlayerUtil soundPlayer;
	public static int nextST = 12;
	String[] strGuanka;
	Calculagraph firstCal;
	int firstStatus;
	int indexMenu;
	int[] slidey;
	int[] slidex;
	int helpStatus;
	int everyDayIndex;
	boolean isGetEveryDayMoney;
	int loadIndex;
	int drawIndex;
	int loadDataIndex;
	int[] changjin_x;
	GameEngine engine;
	int openChangjin;
	Gift gf;

	void drawFirst() {
		drawCleanScreen();
		int lev = 1;
		// 故事的大概
		String[] ss = { "代", "号", "：", "斩", "首", "", "", "\n", "执", "行",
				"：", "“", "闪", "电", "”", "雇", "佣", "兵 ", "团", "", "", "\n",
				"指", "挥", "：", "扎", "克", "（", "“", "闪 ", "电", "”", "队 ", "长",
				"）", "", "", "\n", "目", "标", "：", "马", "克", "斯", "地", "港",
				"的", "仓", "库", "", "", "\n", "时", "间", "：", "下", "午", "3",
				"点", "15", "分" };
		firstCal.calculate();

		switch (firstStatus) {
		case 0:
			GameDraw.addObject(211, (int) (dw * 0), (int) (dh * 0), 0,
					(byte) 0, lev);
			break;
		case 1:
			GameDraw.addObject(212, (int) (dw * 0), (int) (dh * 0), 0,
					(byte) 0, lev);
			// Records in storage that the intro has been shown, writing only when the value
			// differs.
			if (!sql.fetchData(1, "story").equals("已放")) {
				sql.updateData(1, "story", "已放");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reveals one more element of str each time cal times out and returns the new count, which the
	 * caller must store and pass back in. The count is capped at str.length.
	 */
	int typeWord(Calculagraph cal, int count, String[] str, int x, int y,
			int lev) {
		int k = 0;
		int adX = 0;
		cal.calculate();
		if (cal.isTimeout()) {
			cal.reset();
			count++;
			if (count >= str.length) {
				count = str.length;
			}
		}
		for (int i = 0; i < count; i++) {
			// A "\n" is not drawn. It moves down 35*dh, restarts at column 0, and the i++ means
			// the element after it is drawn straight away at that column.
			if (str[i].equals("\n")) {
				y += (int) (dh * 35);
				k = 0;
				i++;
				adX = 0;
			} else if (str[i].equals("")) {
				continue;
			}
			// 下面标点符号对齐
			if (i != 0
					&& (str[i - 1].equals("”") || str[i - 1].equals("“")
							|| str[i - 1].equals("（")
							|| str[i - 1].equals("）")
							|| str[i - 1].equals("：")
							|| str[i - 1].equals("：")
							|| str[i - 1].equals("，") || str[i - 1]
								.equals("。"))) {
				adX -= 10;
			}
			GameDraw.addObject((byte) 4, str[i], k * 30 + x
					+ adX, y, 1, Color.rgb(255, 198, 17), lev, 30);
			k++;

		}
		return count;
	}

	void drawMenu() {
		int lev = 1;
		// indexMenu counts frames. The two title pieces appear after 10 and 20 frames.
		indexMenu++;
		GameDraw.addObject(5, (int) (dw * 0), (int) (dh * 0), 0,
				(byte) 0, lev);
		if (indexMenu > 10) {
			GameDraw.addObject(250, (int) (dw * 125),
					(int) (dh * 10), 0, (byte) 0, lev);
		}
		if (indexMenu > 20) {
			GameDraw.addObject(251, (int) (dw * 550),
					(int) (dh * (52)), 0, (byte) 0, lev);
		}
		
		
		// Equality tests mean each sound plays once, on the frame its piece first appears.
		switch (indexMenu) {
		case 10:
			soundPlayer.play_soundPool(24);
			break;
		case 20:
			soundPlayer.play_soundPool(25);
			break;
		default:
			break;
		}
		GameDraw.addObject(195, (int) (dw * 0),
				(int) (dh * ( 175)), 0, (byte) 0,
				lev);

	}

	/**
	 * Inertial vertical scroll over content 3900px tall. Returns {new top, new velocity}, which
	 * the caller feeds back in on the next frame.
	 */
	int[] slideY(int topY, int vY) {
		int topMax = 0;
		int bottomMin = 480;
		int differY = 3900;
		int aY = 20;
		int k = 5;
		int bottomY = topY + differY;
		int[] slidey = new int[2];
		// Velocity is clamped to ±500, then loses 20 per call toward zero without changing sign.
		if (vY > 500) {
			vY = 500;
		} else if (vY < -500) {
			vY = -500;
		}
		if (vY > 0) {
			vY -= aY;
			if (vY < 0) {
				vY = 0;
			}
		} else if (vY < 0) {
			vY += aY;
			if (vY > 0) {
				vY = 0;
			}
		}
		// 上边界
		int i = topY + vY / k;
		// Once stopped with the top pulled below 0, it springs back 20px per call until it reaches
		// 0.
		if (i > topMax && vY == 0) {
			i -= 20;
			if (i < topMax) {
				i = topMax;
			}
		}
		// Hard limit on over-pull at the top. Motion stops at 400.
		if (i > 400) {
			i = 400;
			vY = 0;
		}

		// 下边界
		if (bottomY < bottomMin && vY == 0) {
			bottomY += 20;
			if (bottomY > bottomMin) {
				bottomY = bottomMin;
			}
			i = bottomY - differY;
		}
		// Hard limit on over-pull at the bottom. Motion stops when the bottom edge is at 100.
		if (bottomY < 100) {
			bottomY = 100;
			vY = 0;
			i = bottomY - differY;
		}

		slidey[0] = i;
		slidey[1] = vY;
		return slidey;
	}

	/**
	 * Horizontal version of slideY, with content 3550px wide, a 800px screen and a 400px hard
	 * limit on both sides.
	 */
	int[] slideX(int topX, int vX) {
		int leftMax = 0;
		int rightMin = 800;
		int differX = 3550;
		int aX = 20;
		int k = 5;
		int bottomX = topX + differX;
		int[] slidex = new int[2];
		if (vX > 500) {
			vX = 500;
		} else if (vX < -500) {
			vX = -500;
		}
		if (vX > 0) {
			vX -= aX;
			if (vX < 0) {
				vX = 0;
			}
		} else if (vX < 0) {
			vX += aX;
			if (vX > 0) {
				vX = 0;
			}
		}
		// 左边界
		int i = topX + vX / k;
		if (i > leftMax && vX == 0) {
			i -= 20;
			if (i < leftMax) {
				i = leftMax;
			}
		}
		if (i > 400) {
			i = 400;
			vX = 0;
		}

		// 右边界
		if (bottomX < rightMin && vX == 0) {
			bottomX += 20;
			if (bottomX > rightMin) {
				bottomX = rightMin;
			}
			i = bottomX - differX;
		}
		if (bottomX < 400) {
			bottomX = 400;
			vX = 0;
			i = bottomX - differX;
		}

		slidex[0] = i;
		slidex[1] = vX;
		return slidex;
	}

	void drawSet() {
		int lev = 2;
		GameDraw.addObject(5, (int) (dw * 0), (int) (dh * 0), 0,
				(byte) 0, 1);
		
		GameDraw.addObject(250, (int) (dw * 125),
				(int) (dh * 10), 0, (byte) 0, 1);
		GameDraw.addObject(251, (int) (dw * 550),
				(int) (dh * (52)), 0, (byte) 0, 1);
		
		
		GameDraw.addObject(229, (int) (dw * 0), (int) (dh * ( 0)), 0,
				(byte) 0, 1);
		GameDraw.addObject(241, (int) (dw * 270),
				(int) (dh * (80)), 0, (byte) 0, lev);
		GameDraw.addObject(244, (int) (dw * 370),
				(int) (dh * (102)), 0, 38, 54, 27, 0, (byte) 0, lev);
		GameDraw.addObject(244, (int) (dw * 290),
				(int) (dh * (170)), 0, 67, 131, 27, 0, (byte) 0, lev);
		GameDraw.addObject(254, (int) (dw * 490),
				(int) (dh * (60)), 0, (byte) 0, lev);
		// The two button images swap places to show the on/off state. Sound uses the same layout
		// lower down.
		if (me.isMusic) {
			GameDraw.addObject(249, (int) (dw * 314),
					(int) (dh * (207)), 0, 0, 80, 60, 0, (byte) 0, lev);
			GameDraw.addObject(248, (int) (dw * 418),
					(int) (dh * (207)), 0, 62, 80, 60, 0, (byte) 0, lev);
		} else {
			GameDraw.addObject(248, (int) (dw * 314),
					(int) (dh * (207)), 0, 0, 80, 60, 0, (byte) 0, lev);
			GameDraw.addObject(249, (int) (dw * 418),
					(int) (dh * (207)), 0, 62, 80, 60, 0, (byte) 0, lev);
		}
		GameDraw.addObject(244, (int) (dw * 290),
				(int) (dh * (276)), 56, 38, 134, 27, 0, (byte) 0, lev);
		if (me.isSound) {
						
			GameDraw.addObject(249, (int) (dw * 314),
					(int) (dh * (310)), 0, 0, 80, 60, 0, (byte) 0, lev);
			GameDraw.addObject(248, (int) (dw * 418),
					(int) (dh * (310)), 0, 62, 80, 60, 0, (byte) 0, lev);
		} else {
			GameDraw.addObject(248, (int) (dw * 314),
					(int) (dh * (310)), 0, 0, 80, 60, 0, (byte) 0, lev);
			GameDraw.addObject(249, (int) (dw * 418),
					(int) (dh * (310)), 0, 62, 80, 60, 0, (byte) 0, lev);
		}

	}

	void drawAbout() {
		int lev = 2;
		GameDraw.addObject(5, (int) (dw * 0), (int) (dh * (0)), 0,
				(byte) 0, lev);
		
		GameDraw.addObject(250, (int) (dw * 125),
				(int) (dh * (10)), 0, (byte) 0, lev);
		GameDraw.addObject(251, (int) (dw * 550),
				(int) (dh * (52)), 0, (byte) 0, lev);
		GameDraw.addObject(229, (int) (dw * 0), (int) (dh * ( 0)), 0,
				(byte) 0, lev);
		GameDraw.addObject(155, (int) (dw * 70), (int) (dh * 45), 1.3f, 1, 0, (byte) 0, lev);
		GameDraw.addObject(6, (int) (dw * 370), (int) (dh * ( 80)), 0,
				(byte) 0, lev);
		GameDraw
				.addObject(254, (int) (dw * 650),
						(int) (dh * (30)), 0, (byte) 0, lev);
		String[] str = { "游戏名称:CS反恐特警", "游戏类型：射击类", "", " ", "", "", "",
				"", "" };
		for (int i = 0; i < 9; i++) {
			String s = str[i];
			GameDraw.addObject((byte) 4, s, Tools.setOffX + 130,
					Tools.setOffY + 130 + i * 30, 0, Color.WHITE, 101, 28);
		}

	}

	void drawHelp() {
		int lev = 220;
		// When overStatus is 3, help is drawn over the running game instead of the menu
		// background.
		if (engine.overStatus != 3) {
			GameDraw.addObject(5, (int) (dw * 0), (int) (dh * (0)), 0,
					(byte) 0, lev);
			
			GameDraw.addObject(250, (int) (dw * 125),
					(int) (dh * (10)), 0, (byte) 0, lev);
			GameDraw.addObject(251, (int) (dw * 550),
					(int) (dh * (52)), 0, (byte) 0, lev);
		} else {
			engine.drawGame();
		}
		GameDraw.addObject(229, (int) (dw * 0), (int) (dh * ( 0)), 0,
				(byte) 0, lev);
		GameDraw.addObject(155, (int) (dw * 175), (int) (dh * 45), 0,
				(byte) 0, lev);
		
		// States 0 to 4 add an extra layer and a pointer (156) at a different spot for each state.
		if(helpStatus>=0&&helpStatus <= 4){
			GameDraw.addObject(157, (int) (dw * 175), (int) (dh * 45), 0, (byte) 0,
					lev);
		}
		
		switch (helpStatus) {
		case 0:
			GameDraw.addObject(146, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			GameDraw.addObject(156, (int) (dw * 360), (int) (dh * (290)), 0, (byte) 1,
					lev);
			break;
		case 1:
			GameDraw.addObject(147, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			GameDraw.addObject(156, (int) (dw * 590), (int) (dh * (315)), 0,
					(byte) 0, lev);
			break;
		case 2:
			GameDraw.addObject(149, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			GameDraw.addObject(156, (int) (dw * 588),
					(int) (dh * (260)), 0, (byte) 0, lev);
			break;
		case 3:
			GameDraw.addObject(151, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			GameDraw.addObject(156, (int) (dw * 590),
					(int) (dh * (100)), 0, (byte) 0, lev);
			break;
		case 4:
			GameDraw.addObject(150, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			GameDraw.addObject(156, (int) (dw * 490),
					(int) (dh * (100)), 0, (byte) 0, lev);
			break;
		case 5:
			GameDraw.addObject(152, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			break;
		case 6:
			GameDraw.addObject(154, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			break;
		case 7:
			GameDraw.addObject(175, (int) (dw * 175), (int) (dh * 45), 0,
					(byte) 0, lev);
			break;

		default:
			break;
		}
		GameDraw.addObject(254, (int) (dw * 600),
				(int) (dh * ( 30)), 0, (byte) 0, lev);
	}

	/**
	 * Pays 200, 300 or 500 for index 0, 1 or 2, and pays nothing for any other value. The new
	 * total is written back to storage at once.
	 */
	void addEveryDayMoney() {
		everyDayIndex = Tools.result(0, 3);
		myMoney = Integer.parseInt(sql.fetchData(1, "myMoney"));
		switch (everyDayIndex) {
		case 0:
			myMoney += 200;
			break;
		case 1:
			myMoney += 300;
			break;
		case 2:
			myMoney += 500;
			break;

		default:
			break;
		}
		sql.updateData(1, "myMoney", myMoney + "");
	}

	void drawEveryDay() {
		int lev = 1;
		int[][] motion = { { 0, 0, 96, 25 }, { 0, 25, 96, 25 },
				{ 0, 50, 96, 25 } };
		GameDraw.addObject(5, (int) (dw * 0), (int) (dh * ( 0)), 0,
				(byte) 0, lev);
		
		GameDraw.addObject(250, (int) (dw * 125),
				(int) (dh * ( 10)), 0, (byte) 0, lev);
		GameDraw.addObject(251, (int) (dw * 550),
				(int) (dh * ( 52)), 0, (byte) 0, lev);
		GameDraw.addObject(229, (int) (dw * 0), (int) (dh * ( 0)), 0,
				(byte) 0, lev);
		GameDraw.addObject(241, (int) (dw * 270),
				((int) (dh * (80))), 0, (byte) 0, lev);
		if (isGetEveryDayMoney) {
			GameDraw.addObject(132, (int) (dw * 340),
					(int) (dh * (100)), 0, 0, 120,
					226, 0, (byte) 0, lev);
			GameDraw.addObject(132, (int) (dw * 340),
					(int) (dh * (300)), 0, 250, 125,
					30, 0, (byte) 0, lev);
		} else {
			GameDraw.addObject(132, (int) (dw * 340),
					(int) (dh * (100)), 0, 0, 120,
					252, 0, (byte) 0, lev);
			// motion has only three rows, so everyDayIndex must be 0 to 2 when this branch runs.
			GameDraw.addObject(121, (int) (dw * 350),
					(int) (dh * (300)), motion[everyDayIndex], 0, (byte) 0, lev);
		}
		GameDraw.addObject(254, (int) (dw * 490),
				(int) (dh * (60)), 0, (byte) 0, lev);

		GameDraw.addObject(213, (int) (dw * 370),
				(int) (dh * (200)), (int) (dw * (66)), (int) (dh * (102)),
				(int) (dw * 55), (int) (dh * 58), 0, (byte) 0, lev);
	}

	void drawLoad() {
		int lev = 1;
		drawCleanScreen();
		if (nextST == 14) {
			GameDraw.addObject((byte) 4,
					(loadDataIndex) + "%", (int) (dw * 680),
					(int) (dh * 320), 0, Color.WHITE, lev, 30);
		}
		GameDraw.addObject(85, (int) (dw * 610),
				(int) (dh * (335)), 0, (byte) 0, lev);
		int i = 0;
		// Dots grow outward from x=700 in both directions, 12px apart, adding one per frame and
		// resetting after 10.
		for (i = 0; i < drawIndex; i++) {
			GameDraw.addObject(86, (int) (dw * (i * 12 + 700)),
					(int) (dh * (415)), 0, 0, 52, 52, 0, (byte) 0, lev);
		}
		for (i = 0; i < drawIndex; i++) {
			GameDraw.addObject(86, (int) (dw * (700 - i * 12)),
					(int) (dh * (415)), 0, 0, 52, 52, 0, (byte) 0, lev);
		}
		drawIndex++;
		if (drawIndex == 10) {
			drawIndex = 0;
		}

	}

	/**
	 * Called once per frame. The real loading runs on tick 10 only, and the switch to nextST
	 * happens at tick 20, so the load screen always lasts 20 frames.
	 */
	void loadData() {
		drawCleanScreen();
		switch (loadIndex) {
		case 10:
			switch (nextST) {
			case 2:
				initGame();

		
				break;
			case 3:
				// Tops money up to 3000 for the first stage of the first scene unless shopTeach is
				// "no", so the shop tutorial can be finished.
				if (curChangjin == 0 && curGuanka == 1 && myMoney < 3000
						&& !sql.fetchData(1, "shopTeach").equals("no")) {
					myMoney = 3000;
					sql.updateData(1, "myMoney", myMoney + "");
				}
				initShop("mp5_x", "mp5_y", "shop_buqiang", 9, 4);

				break;
			case 13:
				addBoss(bossCount);
				break;
			case 14:
				initBin();
				// Must run after initBin. With num 7, changjin_x may hold at most 8 entries.
				setChangjin(7);
				break;
			case 22:
				gf.init();
				break;

			default:
				break;
			}

			break;

		default:
			break;
		}
		loadIndex++;
		if (loadIndex >= 20) {
			setST(nextST);
			loadIndex = 0;
			drawIndex = 0;
			Tools.setOffY = 0;
		}
	}

	/**
	 * Copies a window of x positions 180px apart starting at index num. num + changjin_x.length
	 * must not exceed 15.
	 */
	void setChangjin(int num) {
		int[] x = { -910, -730, -550, -370, -190, -10, 170, 350, 530, 710,
				890, 1070, 1250, 1430, 1610 };
		for (int i = 0; i < changjin_x.length; i++) {
			changjin_x[i] = x[num + i];
		}
	}

	void drawChangjin() {
		int[] smallImg = { 19, 20, 21, 22, 23, 24, 25, 26 };
		int lev = 1;
		GameDraw.addObject(240, 0, 0, 0, (byte) 0, lev);
		GameDraw.addObject(237, (int) (dw * 50),
				(int) (dh * (420)), 0, (byte) 0, lev);
		int adjustY;
		// Eight scenes in two rows of four, 160px apart. The second row is 200px lower.
		for (int i = 0; i < 8; i++) {

			int k = 0;
			adjustY = 0;
			if (i >= 4) {
				k = 4;
				adjustY = 200;
			}
			GameDraw.addObject(smallImg[i],
					(int) (dw * 100 + (i - k) * 160),
					(int) (dh * (adjustY + 60)), 0, (byte) 0, lev);

			if (selectChangjin == i) {
				GameDraw.addObject(29, (int) (dw * 95
						+ (i - k) * 160), (int) (dh * (adjustY + 55)), 0,
						(byte) 0, lev);
			}
			// Scenes after openChangjin get the locked overlay on top of their image.
			if (i > openChangjin) {
				GameDraw.addObject(27, (int) (dw * 100 + (i - k) * 160),
					 (int) (dh * (adjustY + 60)), 0, (byte) 0, lev);
			}
		}
	}

	void drawGuanka() {
		int lev = 1;
		int guanka_y = (int) (dh * 95);
		int k;
		int i;
		int num[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		GameDraw.addObject(240, 0, 0, 0, (byte) 0, lev);
		for (i = 0; i < 10; i++) {
			k = i;
			if (i >= 5) {
				guanka_y = (int) (dh * (265));
				k -= 5;
			}

			// A stage is shown open while its index is at most the stored progress for the current
			// scene. Storage is read again for each of the 10 stages.
			if (i <= Integer
					.parseInt(sql.fetchData(1, strGuanka[me.curChangjin]))) {
				GameDraw.addObject(235, (int) (dw * (k * 125 + 105)),
						guanka_y, 0, (byte) 0, lev);
			} else {
				GameDraw.addObject(236,
						(int) (dw * (k * 125 + 105)), guanka_y, 0, (byte) 0,
						lev);
			}
			GameDraw.drawNumber(227, num[i], (int) (dw * (k * 125 + 150)),
					guanka_y + (int) (dh * 40), (int) (dw * 20), (int) (dw * 0), 0, 6,
					(int) (dh * 24), 0, true);
		}
		GameDraw.addObject(237, (int) (dw * 80),
				(int) (dh * (420)), 0, (byte) 0, lev);
	}

};
