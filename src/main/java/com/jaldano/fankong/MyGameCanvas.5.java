package com.jaldano.fankong;
import android.graphics.Paint;

import com.galsalix.Boss1;
import com.galsalix.Boss2;
import com.galsalix.Boss3;
import com.galsalix.Boss4;
import com.sql.MySQL;

public final class MyGameCanvas implements GameInterface{
	static short[][] BOSS1_BIN;
	static short[][] BOSS2_BIN;
	static short[][] BOSS3_BIN;
	static short[][] BOSS4_BIN;

	boolean isMusic = false;

	int iLogo;

    int gameMusic;

	/**
	 * These scale factors turn the 800x480 design coordinates into screen coordinates. At 1.0 the
	 * two match.
	 */
	public static float dw = 1.0f;// 按800*480设计，根据屏幕大小缩放
	public static float dh = 1.0f; 


	
	/**
	 * The starting value 23 makes the first paint call drawLogo.
	 */
	public int gameStatus = 23;

	public static SoundPlayerUtil soundPlayer;
	
	
	public static MySQL sql;

	
	public int curChangjin;
	public int curGuanka;

	GameEngine engine;

    private Paint paint;

	int bossCount;


	int[][] door_win;
	
	int[][] cover;


	
	/**
	 * Picks the wave settings for the current scene (curChangjin 0 to 7) and level (curGuanka 0 to
	 * 9), then hands them to initNPC and the bird and ninja spawners. A scene or level outside
	 * these ranges leaves allNPC, npcLife and npcAttack at 0, and bird_x and renzhi_x stay null.
	 */
	void initCustomData() {
		int allNPC = 0;
		int npcLife = 0;
		int npcAttack = 0;

		int places = 0;
		// Stays null for levels without birds, and addBirdNPC is called with it anyway, so that
		// method has to accept null. The same holds for renzhi_x and addRenzhiNPC.
		int[] bird_x = null;
		int[] renzhi_x = null;
		// In every branch the wave size range stays 2 to 6. Only the NPC image index range changes
		// with the scene.
		int minNum = 2;
		int maxNum = 6;//一波中最多出现npc数量范围
		
		int minIndexImg = 0;
		int maxIndexImg = 5;//NPC图片索引范围
		
		// Scenes 4 to 7 reuse the music, places, cover and door tables of scenes 0 to 3 in order,
		// so scene n and scene n+4 share one map layout. Only the NPC numbers differ.
		switch (curChangjin) {
		case 0:
			gameMusic = 0;
	        places = 12;
	        cover = COVER_0;
	        door_win = DOOR_WIN_0;
			switch (curGuanka) {
			case 0:
				
				allNPC = 14;//总共多少npc
				npcLife = 2;//血量多少
				npcAttack = 5;//攻击力多少
				// This runs only for scene 0, level 0. If the stored state for strBuqiang[0] is
				// not "能装备", the shot count is reset and the pistol is taken from the prop box and
				// equipped. Any other scene or level keeps whatever weapon the role already has.
				if(!sql.fetchData(1, strBuqiang[0]).equals("能装备")){//未装备mp5时换回手枪
					engine.role.roleShotNum = 0;
					engine.role.equipProperty(engine.role.propBox.takeFromBox("手枪"));//初始手枪
				}
				
				// Only four levels turn the boss on: 0/0, 3/9, 5/9 and 7/9. Their bossCount values
				// 3, 2, 1 and 0 each name a different boss. Other levels never assign bossNum or
				// bossCount here, so earlier values are left unchanged.
				GameEngine.bossNum = 1;//开启boss
				bossCount = 3;

				break;
			case 1:
				allNPC = 17;
				npcLife = 4;
				npcAttack = 4;
				
				break;
			case 2:
				allNPC = 20;
				npcLife = 6;
				npcAttack = 4;
				// Bird positions are negative x offsets. More entries mean more birds in the
				// level, e.g. {-300, -1400, -2500} gives three.
				bird_x = new int[] { -700 };//鹰起飞点
				
				break;
			case 3:
				allNPC = 21;
				npcLife = 6;
				npcAttack = 5;
				bird_x = new int[] { -400 };
				
				break;
			case 4:
				allNPC = 26;
				npcLife = 8;
				npcAttack = 5;
				bird_x = new int[] { -300, -1400 };
				
				break;
			case 5:
				allNPC = 30;
				npcLife = 8;
				npcAttack = 6;
				bird_x = new int[] { -300, -1400 };
				
				break;
			case 6:
				allNPC = 35;
				npcLife = 8;
				npcAttack = 7;
				bird_x = new int[] { -600, -2000 };
				
				break;
			case 7:
				allNPC = 38;
				npcLife = 10;
				npcAttack = 8;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-500, -2000};//忍者出现几个位置
				
				break;
			case 8:
				allNPC = 35;
				npcLife = 10;
				npcAttack = 8;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-500, -2000};
				
				break;
			case 9:
				allNPC = 36;
				npcLife = 10;
				npcAttack = 8;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-300, -2500};
				
				break;
			}
			break;
		case 1:
			gameMusic = 1;
			
	        places = 14;
	        cover = COVER_1;
	        door_win = DOOR_WIN_1;
			switch (curGuanka) {
			case 0:
				allNPC = 18;
				npcLife = 10;
				npcAttack = 5;
				
				break;
			case 1:
				allNPC = 28;
				npcLife = 10;
				npcAttack = 6;
				
				break;
			case 2:
				allNPC = 27;
				npcLife = 15;
				npcAttack = 6;
				bird_x = new int[] { -700 };
				
				break;
			case 3:
				allNPC = 31;
				npcLife = 15;
				npcAttack = 7;
				bird_x = new int[] { -400 };
				
				break;
			case 4:
				allNPC = 29;
				npcLife = 15;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				
				break;
			case 5:
				allNPC = 34;
				npcLife = 15;
				npcAttack = 8;
				bird_x = new int[] { -300, -1400 };
				
				break;		
			case 6:
				allNPC = 37;
				npcLife = 15;
				npcAttack = 8;
				bird_x = new int[] { -600, -2000 };
				renzhi_x = new int[] {-500, -1500};
				
				break;		
			case 7:
				allNPC = 40;
				npcLife = 15;
				npcAttack = 9;
				bird_x = new int[] { -300, -1400, -2500 };
				
				break;		
			case 8:
				allNPC = 37;
				npcLife = 15;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-300, -1400};
				
				break;
			case 9:
				allNPC = 36;
				npcLife = 15;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-2000};
				
				
				break;
			}
			break;
		case 2:
			gameMusic = 2;
			
	        places = 17;
	        cover = COVER_2;
	        door_win = DOOR_WIN_2;
			switch (curGuanka) {
			case 0:
				allNPC = 20;
				npcLife = 8;
				npcAttack = 5;
				
				break;
			case 1:
				allNPC = 20;
				npcLife = 8;
				npcAttack = 6;
				
				break;
			case 2:
				allNPC = 27;
				npcLife = 8;
				npcAttack = 6;
				bird_x = new int[] { -700 };
				
				break;
			case 3:
				allNPC = 30;
				npcLife = 8;
				npcAttack = 7;
				bird_x = new int[] { -400 };
				
				break;
			case 4:
				allNPC = 35;
				npcLife = 9;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				
				break;
			case 5:
				allNPC = 35;
				npcLife = 9;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				
				break;		
			case 6:
				allNPC = 43;
				npcLife = 9;
				npcAttack = 8;
				bird_x = new int[] { -600, -2000 };
				
				break;		
			case 7:
				allNPC = 47;
				npcLife = 10;
				npcAttack = 9;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-1000, -2500};
				
				
				break;		
			case 8:
				allNPC = 47;
				npcLife = 10;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };

				break;
			case 9:
				allNPC = 47;
				npcLife = 10;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-300, -3000};
				
				break;
			}
			break;
		case 3:
			gameMusic = 3;
			
	        places = 15;
	        cover = COVER_3;
	        door_win = DOOR_WIN_3;
			switch (curGuanka) {
			case 0:
				allNPC = 21;
				npcLife = 11;
				npcAttack = 5;
				
				
				break;
			case 1:
				allNPC = 28;
				npcLife = 12;
				npcAttack = 6;
				
				break;
			case 2:
				allNPC = 30;
				npcLife = 12;
				npcAttack = 6;
				bird_x = new int[] { -700 };
				
				break;
			case 3:
				allNPC = 31;
				npcLife = 12;
				npcAttack = 7;
				bird_x = new int[] { -400 };
				
				break;
			case 4:
				allNPC = 35;
				npcLife = 12;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				
				break;
			case 5:
				allNPC = 42;
				npcLife = 13;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				
				break;		
			case 6:
				allNPC = 47;
				npcLife = 13;
				npcAttack = 8;
				bird_x = new int[] { -600, -2000 };
				
				break;		
			case 7:
				allNPC = 47;
				npcLife = 13;
				npcAttack = 9;
				bird_x = new int[] { -300, -1400, -2500 };
				
				break;		
			case 8:
				allNPC = 50;
				npcLife = 13;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-300, -1400};
				
				break;
			case 9:
				allNPC = 55;
				npcLife = 14;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-300, -1400, -3000};
				
				GameEngine.bossNum = 1;
				bossCount = 2;
				
				break;
			}
			break;
		case 4:
			gameMusic = 0;
			
	        places = 12;
	        cover = COVER_0;
	        door_win = DOOR_WIN_0;
			switch (curGuanka) {
			case 0:
				allNPC = 30;
				npcLife = 14;
				npcAttack = 5;
				
				break;
			case 1:
				allNPC = 30;
				npcLife = 14;
				npcAttack = 6;
				
				break;
			case 2:
				allNPC = 35;
				npcLife = 16;
				npcAttack = 6;
				bird_x = new int[] { -700 };
				
				break;
			case 3:
				allNPC = 40;
				npcLife = 15;
				npcAttack = 7;
				bird_x = new int[] { -400 };
				
				break;
			case 4:
				allNPC = 42;
				npcLife = 15;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				renzhi_x = new int[] {-300, -1400};
				
				break;
			case 5:
				allNPC = 44;
				npcLife = 15;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				renzhi_x = new int[] {-500, -3000};
				
				break;		
			case 6:
				allNPC = 46;
				npcLife = 15;
				npcAttack = 8;
				bird_x = new int[] { -600, -2000 };
				renzhi_x = new int[] {-300, -1400};
				
				break;		
			case 7:
				allNPC = 53;
				npcLife = 16;
				npcAttack = 9;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-300, -1400, -3000};
				
				break;		
			case 8:
				allNPC = 55;
				npcLife = 16;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-1000, -2400};
				
				break;
			case 9:
				allNPC = 62;
				npcLife = 17;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };

				break;
			}
			break;
		case 5:
			gameMusic = 1;
			
	        places = 14;
	        cover = COVER_1;
	        door_win = DOOR_WIN_1;
			switch (curGuanka) {
			case 0:
				allNPC = 24;
				npcLife = 17;
				npcAttack = 5;
				
				break;
			case 1:
				allNPC = 30;
				npcLife = 17;
				npcAttack = 6;
				
				break;
			case 2:
				allNPC = 40;
				npcLife = 17;
				npcAttack = 6;
				bird_x = new int[] { -700, -2000 };
				
				break;
			case 3:
				allNPC = 40;
				npcLife = 18;
				npcAttack = 7;
				bird_x = new int[] { -400, -2400 };
				
				break;
			case 4:
				allNPC = 42;
				npcLife = 18;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				
				break;
			case 5:
				allNPC = 46;
				npcLife = 18;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				
				break;		
			case 6:
				allNPC = 43;
				npcLife = 19;
				npcAttack = 8;
				bird_x = new int[] { -600, -2000 };
				renzhi_x = new int[] {-300, -1400, -4000};
				
				break;		
			case 7:
				allNPC = 50;
				npcLife = 19;
				npcAttack = 9;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-300, -1400};
				
				break;		
			case 8:
				allNPC = 53;
				npcLife = 20;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				
				break;
			case 9:
				allNPC = 60;
				npcLife = 21;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };					
				renzhi_x = new int[] {-1000, -3000};
				
				GameEngine.bossNum = 1;
				bossCount = 1;
				
				break;
			}
			break;
		case 6:
			gameMusic = 2;
			
	        places = 17;
	        cover = COVER_2;
	        door_win = DOOR_WIN_2;
			switch (curGuanka) {
			case 0:
				allNPC = 30;
				npcLife = 24;
				npcAttack = 5;
				
				break;
			case 1:
				allNPC = 40;
				npcLife = 24;
				npcAttack = 6;
				
				break;
			case 2:
				allNPC = 41;
				npcLife = 24;
				npcAttack = 6;
				bird_x = new int[] { -700, -2000 };		
				
				break;
			case 3:
				allNPC = 44;
				npcLife = 24;
				npcAttack = 7;
				bird_x = new int[] { -400, -2400 };
				renzhi_x = new int[] {-300, -1400};
				
				break;
			case 4:
				allNPC = 52;
				npcLife = 24;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				renzhi_x = new int[] {-1400};			
				
				break;
			case 5:
				allNPC = 58;
				npcLife = 24;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				renzhi_x = new int[] {-800};				
				
				break;		
			case 6:
				allNPC = 61;
				npcLife = 24;
				npcAttack = 8;
				bird_x = new int[] { -600, -2000 };			
				
				break;		
			case 7:
				allNPC = 67;
				npcLife = 24;
				npcAttack = 9;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-900, -2400};			
				
				break;		
			case 8:
				allNPC = 69;
				npcLife = 24;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };		
				renzhi_x = new int[] {-700, -3000};	
				
				break;
			case 9:
				allNPC = 75;
				npcLife = 24;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };		
				
				break;
			}
			break;
		case 7:
			gameMusic = 3;
			
	        places = 15;
	        cover = COVER_3;
	        door_win = DOOR_WIN_3;
			switch (curGuanka) {
			case 0:
				allNPC = 28;
				npcLife = 24;
				npcAttack = 5;
				
				break;
			case 1:
				allNPC = 33;
				npcLife = 24;
				npcAttack = 6;
				
				break;
			case 2:
				allNPC = 39;
				npcLife = 24;
				npcAttack = 6;
				bird_x = new int[] { -700, -2000 };	
				renzhi_x = new int[] {-300, -1400};
				
				
				break;
			case 3:
				allNPC = 45;
				npcLife = 24;
				npcAttack = 7;
				bird_x = new int[] { -400, -2400 };
				renzhi_x = new int[] {-800, -2000};
				
				break;
			case 4:
				allNPC = 55;
				npcLife = 24;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				renzhi_x = new int[] {-300, -2000, -3000};
				
				break;
			case 5:
				allNPC = 60;
				npcLife = 24;
				npcAttack = 7;
				bird_x = new int[] { -300, -1400 };
				renzhi_x = new int[] {-700, -3000, -3900};
				
				break;		
			case 6:
				allNPC = 61;
				npcLife = 24;
				npcAttack = 8;
				bird_x = new int[] { -600, -2000 };		
				renzhi_x = new int[] {-300, -1400};
				
				break;		
			case 7:
				allNPC = 50;
				npcLife = 24;
				npcAttack = 9;
				bird_x = new int[] { -300, -1400, -2500 };
				renzhi_x = new int[] {-1400};	
				
				
				break;		
			case 8:
				allNPC = 67;
				// This life value of 71 breaks from the 24 used by every other level of scene 7.
				npcLife = 71;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };					
				
				break;
			case 9:
				allNPC = 72;
				npcLife = 24;
				npcAttack = 10;
				bird_x = new int[] { -300, -1400, -2500 };
				
				GameEngine.bossNum = 1;
				bossCount = 0;
				
				break;
			}
			break;
		}
		
		// The image index range widens with the scene, and levels 5 to 9 allow one more index than
		// levels 0 to 4. For example, scene 2 uses 2..3 for levels below 5 and 2..4 from level 5
		// on. From scene 4 on, the range is 0..4, then 0..5.
		switch (curChangjin) {
		case 0:
			
			minIndexImg = 0;
			if (curGuanka<5) {
				maxIndexImg = 1;			
			}else {
				maxIndexImg = 2;
			}		
			
			break;
		case 1:
			
			minIndexImg = 1;
			if (curGuanka<5) {
				maxIndexImg = 2;			
			}else {
				maxIndexImg = 3;
			}		
			
			break;
		case 2:
			
			minIndexImg = 2;
			if (curGuanka<5) {
				maxIndexImg = 3;			
			}else {
				maxIndexImg = 4;
			}		
			
			break;
		case 3:
			minIndexImg = 0;
			if (curGuanka<5) {
				maxIndexImg = 3;
			}else {
				maxIndexImg = 4;
			}		
			
			
			break;
		case 4:
			if (curGuanka<5) {
				minIndexImg = 0;
				maxIndexImg = 4;			
			}else {
				minIndexImg = 0;
				maxIndexImg = 5;
			}		
			
			
			break;
		case 5:
			
			if (curGuanka<5) {
				minIndexImg = 0;
				maxIndexImg = 4;			
			}else {
				minIndexImg = 0;
				maxIndexImg = 5;		
			}		
			
			break;
		case 6:
			
			if (curGuanka<5) {
				minIndexImg = 0;
				maxIndexImg = 4;			
			}else {
				minIndexImg = 0;
				maxIndexImg = 5;		
			}		
			
			break;
		case 7:
			
			if (curGuanka<5) {
				minIndexImg = 0;
				maxIndexImg = 4;			
			}else {
				minIndexImg = 0;
				maxIndexImg = 5;		
			}		
			
			break;
		// For an unknown scene the defaults 0..5 from the declarations are kept.
		default:
			break;
		}
		// initNPC must run before the bird and ninja spawns are added. All three use the values
		// chosen above.
		initNPC(allNPC, places, npcLife, npcAttack, minNum, maxNum, minIndexImg, maxIndexImg);
		engine.addBirdNPC(bird_x);//鸟起飞位置
		engine.addRenzhiNPC(renzhi_x);
		
	}


	/**
	 * Builds the boss for bossNum 0 to 3 and registers one full-screen item sized to the scaled
	 * 800x480 design area, e.g. dw = 1.5 and dh = 1.5 give 1200x720. Any other value builds no
	 * boss but still sets engine.isBoss to true.
	 */
	void addBoss(int bossNum) {//bossNum=0,1,2,3
		switch (bossNum) {
		case 0:
			engine.boss1 = new Boss1(BOSS1_BIN);
			GameEngine.addItem(0, 0, 20, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		case 1:
			engine.boss2 = new Boss2(BOSS2_BIN);
			GameEngine.addItem(0, 0, 17, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		case 2:
			engine.boss3 = new Boss3(BOSS3_BIN);
			GameEngine.addItem(0, 0, 21, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		case 3:
			engine.boss4 = new Boss4(BOSS4_BIN);
			GameEngine.addItem(0, 0, 19, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		default:
			break;
		}
		// This is set for every bossNum, including the default branch, so the engine enters boss
		// mode even when no boss object was created.
		engine.isBoss = true;
	}

	/**
	 * The index of each weapon name is the key passed to sql.fetchData. Only index 0 is read here,
	 * so any reordering must keep "mp5" first.
	 */
	String []strBuqiang = {"mp5", "fmp", "ak47", "benellim4", "awp", 
    		"m4a1", "m249", "mp5_1", "fmp_1"};
	
	/**
	 * Despite the name, this draws only a cleared screen. It resets iLogo, flags music as on,
	 * starts track 6 and switches state with setST(0). Because gameStatus starts at 23, this is
	 * the first thing paint runs.
	 */
	public void drawLogo() {
		drawCleanScreen();
		iLogo = 0;
		isMusic = true;

		soundPlayer.playMusic(6);  //播放背景音乐
		setST(0);
	}

	/**
	 * Dispatches one frame by gameStatus. States 2 and 13 both advance and draw the game. States 8
	 * to 11 only check for game over and draw, without advancing. State 18 only draws. Unlisted
	 * states draw nothing of their own.
	 */
	public void paint() {

		switch (gameStatus) {
		case 0:
			drawMenu();
			break;
			
		case 1:
			drawLoad();
			break;
			
		case 2:
			engine.runGame();
			engine.drawGame();
			break;
			
		case 3:
			drawShop();
			break;

		case 8:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case 9:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case 10:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case 11:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case 12:
			drawGuanka();
			break;
		
		case 13:
			engine.runGame();
			engine.drawGame();
			break;
			
		case 14:
			drawChangjin();
			break;
			
		case 15:
			engine.drawScripe();
			break;
			
		case 16:
			drawFirst();
			break;
			
		case 18:
			engine.drawGame();
			break;
			
		case 19:
			drawSet();
			break;
			
		case 21:
			drawHelp();
			break;
			
		case 22:
			drawEveryDay();
			break;

		case 23:
			drawLogo();
			break;

		default:
			break;
		}

		// This runs after every state, including unknown ones, so shared overlays are always drawn
		// last, on top of the state's frame.
		drawAll();
	}



}
