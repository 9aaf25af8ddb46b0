/*
 * Runs one level of a touch shooting game, one tick at a time. runGame advances the state: the
 * intro countdown, enemy NPC waves released in groups from npc_notOut into npcs, NPC walking and
 * attacks, shots, items, bird and gem effects, scripted talks and the end checks. drawGame queues
 * this frame's draw calls through GameDraw for the map, NPCs, tutorial prompts, effects, HUD and
 * result panels. Item records (x, y, kind, counter, w, h, status, colour) and EffectV records (x,
 * y, frame, kind, colour, layer, money) are plain int arrays read by position; movement, hit tests
 * and drawing all share them. checkOver turns an empty queue, a boss defeat or a death into
 * GAME_OVER and calls saveData, which writes inventory, money, collectibles and unlocked stages
 * through MyGameCanvas.sql. Dialog lines and portrait indices come from a binary asset read by
 * readDialog and are paged three rows at a time by drawTalk.
 */
package com.jaldano.fankong;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.Log;

import com.galsalix.Actor;
import com.galsalix.BirdNPC;
import com.galsalix.Boss1;
import com.galsalix.Boss2;
import com.galsalix.Boss3;
import com.galsalix.Boss4;
import com.galsalix.NPC;
import com.galsalix.RenzhiNPC;
import com.util.Calculagraph;
import com.util.ImgShake;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * runGame and drawGame dereference npcs, npc_notOut, Item, EffectV, group, birdNpcs, renzhiNPCs
 * and the five collect vectors, and the constructor creates none of them, so all must hold vectors
 * before the first tick.
 */
public class GameEngine {
	/**
	 * NPCs currently on screen. They are moved, painted, hit-tested and removed in place by index,
	 * so loops that remove from it step their index back to avoid skipping the next NPC.
	 */
	public static Vector<NPC> npcs;
	/**
	 * Queued NPCs built by initNPC. addObject moves them from the front into npcs in group-sized
	 * batches, and only while npcs is empty.
	 */
	public static Vector<NPC> npc_notOut;
	/**
	 * Scale factors copied from MyGameCanvas when the engine is built, so a later change there is
	 * not seen here; layout values are written for an 800 by 480 screen (as in bishaji's
	 * full-screen box) and multiplied by these.
	 */
	float dw = MyGameCanvas.dw, dh =  MyGameCanvas.dh;
	/**
	 * Kind codes shared by Item records (slot 2) and effect records (slot 3). They are case labels
	 * of the same switches as the click and notice codes below, so two equal values would not
	 * compile.
	 */
	final int NPC_HEAD = 0, NPC_BODY = 1, LEI = 2, BLAST = 3,
	DAODAN = 4, BISHAJI = 5, BIRD = 6, BIRD_0 = 7, BIRD_1 = 8, BIRD_2 = 9,
	BIRD_3 = 10, DUST = 11, ROLE_INJURED = 12, NPC_MONEY = 13, 
	BURST_HEAD = 14;
	public final int INBULLET = 15;
	final int PLANE = 16, BOSS2 = 17, PLANE_DAODAN = 18,
	BOSS4 = 19, BOSS1 = 20, BOSS3 = 21 ,COLLECTMEDAL = 22, COLLECTSABER = 23,
	COLLECTTELESCOPE = 24, COLLECTBOMB = 25, COLLECTPLANE = 26, ZIDANFEI = 27,
	BIRD_DAODAN = 28, BIRD_SLOW = 29, BIRD_MONEY = 30, BIRD_LIFE = 31,
	COLLECT_EFFECT = 32, RENZHI = 33,BULLET_ERUPTION_EFFECT=34;
	final static int MaxNumOfLine = 9;
	/**
	 * 画出显示行数。
	 */
	final static int showRow = 3;
	/**
	 * 射击方式及点击提示的类型。
	 */
	final static int CLICK_ATTACK = 35,ROCK_ATTACK = 36,clickMoney=37,clickQiang=38,clickDiscount=39;
	final static int SENDQIANG_EFFECT = 41, AUTOBUYSHOT_EFFECT = 40;
	/**
	 * -1 while no shop prompt is showing. clickFee sets it to the chosen prompt kind and
	 * drawEffect puts it back to -1 when that prompt's 70 frames end, so only one prompt runs at a
	 * time.
	 */
	static int clickModel = -1;
	/**
	 * Static gate for NPC walking and attack timers in npcMove. birdPro flips it on and off during
	 * the slow effect and holds it false during the stop effect.
	 */
	public static boolean moveNpcOrNot = true;
	static	final byte kbz = 1;
	Actor role;
	GameMap map;
	Calculagraph cal;
	Boss1 boss1;
	Boss2 boss2;
	Boss3 boss3;
	Boss4 boss4;
	int attackModel = CLICK_ATTACK;
	/**
	 * slowBirdBu and stopBirdBu mark the running bird or gem effect; useBiShaJi blocks a second
	 * special attack until the first sweep leaves the screen; feedToOver marks a result reached by
	 * coming back from the resupply board; isScript blocks checkScript while a talk plays.
	 */
	boolean slowBirdBu = false, stopBirdBu = false, useBiShaJi,
	buyBuqianShort, feedToOver, isScript, isBoss, isTalking, 
	deadToLive; // 角色死亡后置位
	/**
	 * useBullet starts at 1 so the accuracy hitBullet * 100 / useBullet never divides by zero;
	 * with 10 shots it reads 11, so 9 hits give 81. Every kill in npcMove adds one to
	 * bishajiProgress and reaching bishajiProgressMax (100) grants one special attack and restarts
	 * the count.
	 */
	int useBullet = 1, hitBullet = 0, dieNpc = 0, starNum = 0, bishajiProgressMax = 100, bishajiProgress = 0;
	/**
	 * 1 normally, 2 after addDoubleMoney; every kill and bird money reward is multiplied by it,
	 * and nothing here sets it back to 1.
	 */
	public int moneyMultiple = 1;
	int scriptIndex;
	/**
	 * Base reward per kill. hitNPC pays it doubled for a head kill, and the bird money drop pays
	 * three times it.
	 */
	int npcMoney;
	/**
	 * Size of each wave release, read by addObject at position groupNum; e.g. {3, 2} releases
	 * three NPCs, then two.
	 */
	Vector<Integer> group;
	/**
	 * teachStatus is -1 when no tutorial step is active and 0 to 9 for the step drawn by drawTeach
	 * and handled by ctrlTeach.
	 */
	int teachStatus, teachType;
	boolean isShoot;
	int birdNum = 0,slowBirdCount=0;
	String[] s = null;
	int index = 0;
	/**
	 * One flag per script id, set to 1 by toScript so each script plays once; checkScript asks for
	 * ids 0 to 23, which fit in the 24 entries.
	 */
	byte[] scriptData = new byte[24];
	/**
	 * Portrait indices stored in talkIcon; each value is also the position of the speaker's name
	 * in talkName, and TALK_图片 (14) means a full-screen picture entry with no text.
	 */
	final int TALK_扎克 = 0, TALK_黑狼 = 1, TALK_将军 = 2, TALK_蜘蛛 = 3, TALK_敌兵 = 4,
	TALK_伊藤 = 5, TALK_叛军 = 6, TALK_道森 = 7, TALK_XXX = 8, TALK_爱莎 = 9, TALK_麦斯 = 10,
	TALK_呼叫机 = 11, TALK_展开书信 = 12, TALK_旁白 = 13, TALK_图片 = 14;
	public final String[] talkName = { "扎克", "黑狼", "将军", "蜘蛛", "敌兵", "伊藤", "叛军",
			"道森", "？？？", "爱莎", "麦斯", "呼叫机", "展开书信", "旁白", "图片" };
	/**
	 * Where drawTalk places the first text row and drawTalkIcon the panel and name; drawTalk sets
	 * them to 90 and 360 before each use.
	 */
	int talk_x = 0, talk_y = 0;

	/**
	 * Builds the map, the timer that spaces wave releases in addObject, and the role, which keeps
	 * a reference back to this engine.
	 */
	public GameEngine() {
		map = new GameMap();
		cal = new Calculagraph(500);
		role = new Actor(this);
	}

	public void runGame() {
		// During the tutorial only step 4 moves NPCs; when its one NPC is gone the tutorial ends
		// with teachStatus -1. Every other step freezes play until ctrlTeach advances it.
		if (isNewGame && teachStatus != -1) {
			if (teachStatus == 4) {
				npcMove();
				if (npcs.size() == 0) teachStatus = -1;
			}
		} else {
			// beginIndex counts 35 intro ticks: a sound plays at 20 and the level music starts at
			// 35, while drawBeginGame shows the stage banner during them.
			if (beginIndex < 35) {
				beginIndex++;
				if (beginIndex == 20) MyGameCanvas.soundPlayer.play_soundPool(31);
				if (beginIndex == 35) MyGameCanvas.soundPlayer.playMusic(MyGameCanvas.me.gameMusic);
			} else {
				
				// deadToLive latches on the first death and freezes all gameplay updates below;
				// only the end check still runs, for a death dealt while drawing (a landing plane).
				if (!role.alive&&!deadToLive) {
					//角色第一次死亡时
					deadToLive = true;
					isOutDeadToLive = true;
				}
				if (deadToLive) {
					checkOver();
					return;
				}
				// 处理角色打枪时机
				if (isShoot) checkBullet();
				// Tick order: NPCs walk and attack (and may hurt the role), the role moves, waves
				// and boss attacks advance, items move, special attacks and missiles resolve, bird
				// and gem timers run, then a shop prompt may appear.
				npcMove();
				role.moveRole();
				addObject();
				moveItem();
				checkItem();
				birdPro();
				clickFee();
			}
		}
		// Scripts and the end check run on every path, including tutorial and intro ticks.
		checkScript();
		checkOver();
	}

	public void drawGame() {
		MyGameCanvas.drawCleanScreen();
		switch (MyGameCanvas.me.gameStatus) {
		case GameInterface.ST_TALK: {
		}break;
		case GameInterface.GAME_COLLECT: {
			drawCollect();
		}
		default: {
			map.setMapFG();
			npcPaint();
			// In the tutorial the role stays hidden until step 4.
			if (isNewGame) {
				if (teachStatus >= 4 || teachStatus < 0) role.paint();
			} else role.paint();
			drawTeach();
			// The stage banner replaces the effect layer during the 35 intro ticks, but only
			// outside the tutorial.
			if (beginIndex < 35 && teachStatus == -1) {
				drawBeginGame();
			} else  drawEffect();
			drawItem();
			drawOver();
		}break;
		}
	}
	///////////////////////收费///////////////////////////////
	void clickFee(){
		// Scene 0 stage 0 never shows shop prompts.
		if (MyGameCanvas.me.curChangjin==0 && MyGameCanvas.me.curGuanka==0) return;
		
		// A prompt starts only when the random roll lands on the single value 99, so it is rare on
		// any given tick.
		if(Tools.random(0, 200)==99){
			// No new prompt is picked while one is still showing.
			if(clickModel==-1){
				int m=Tools.random(clickMoney, clickMoney+3);
				// A rifle prompt for a rifle already unlocked, or a discount prompt while the
				// stored discount is not 10, falls back to the money prompt.
				switch(m){
				case clickQiang:
					if(MyGameCanvas.sql.fetchData(1, MyGameCanvas.me.strBuqiang[MyGameCanvas.me.strBuqiang.length-1]).equals("能装备")) m=clickMoney;break;
				case clickDiscount:
					if(Integer.parseInt(MyGameCanvas.sql.fetchData(1, "discount"))!=10) m=clickMoney;break;
				}
				clickModel=m;
				// The prompt is an effect record; its own frame counter in drawEffect removes it
				// and clears clickModel.
				AddBlastEffectList(0, 0, 0, clickModel, 0,0, 0);}
		}
	}
	///////////////////////收获///////////////////////////////
	Vector<Integer> collectMedal, collectSaber, collectTelescope, collectBomb,
	collectPlane;
	int[] collectMedalNum = new int[4], collectSaberNum = new int[4],
	collectTelescopeNum = new int[4], collectBombNum = new int[4],
	collectPlaneNum = new int[4];
	String[] strMedal = { "collectMedal_0", "collectMedal_1",
			"collectMedal_2", "collectMedal_3" },
	strSaber = { "collectSaber_0", "collectSaber_1", "collectSaber_2",
			"collectSaber_3" },
	strTelescope = { "collectTelescope_0", "collectTelescope_1",
			"collectTelescope_2", "collectTelescope_3" },
	strBomb = { "collectBomb_0", "collectBomb_1", "collectBomb_2",
			"collectBomb_3" },
	strPlane = { "collectPlane_0", "collectPlane_1", "collectPlane_2",
			"collectPlane_3" };
	/**
	 * Reads the stored count of each colour of the five collectible sets and lists the colours
	 * still under 4, so drops in addCollectGoods only pick unfinished ones. The vectors are
	 * appended to, not cleared, so they must be empty beforehand.
	 */
	void initCollectGoods() {
		checkCollectGoods(strMedal, collectMedalNum, collectMedal);
		checkCollectGoods(strSaber, collectSaberNum, collectSaber);
		checkCollectGoods(strTelescope, collectTelescopeNum, collectTelescope);
		checkCollectGoods(strBomb, collectBombNum, collectBomb);
		checkCollectGoods(strPlane, collectPlaneNum, collectPlane);
	}
	/**
	 * For each key the stored count goes into num and its index into vec while under 4; e.g.
	 * stored counts 4, 2, 4, 0 give num {4, 2, 4, 0} and add 1 and 3. A stored value that is not
	 * an integer makes parseInt throw.
	 */
	void checkCollectGoods(String[] str, int[] num, Vector<Integer> vec) {
		for (int i = 0; i < str.length; i++) {
			num[i] = Integer.parseInt(MyGameCanvas.sql.fetchData(1,
					str[i]));
			if (num[i] < 4) vec.add(i);
		}
	}

	/**
	 * 角色或NPC被打中后震动时长
	 */
	int shakeTime = 0;

	/**
	 * 屏幕震动。
	 */
	public void screenShake() {
		// Each call uses up one tick and moves the screen by 2 down on even remaining counts and 2
		// up on odd ones; a 10-tick shake runs 9 down to 0, giving five moves each way, so the
		// offset ends where it started.
		if (shakeTime > 0) {
			shakeTime--;
			Tools.setOffY += shakeTime % 2 == 0 ? 2 : -2;
		}
	}

	/**
	 * 设置震动时间。
	 */
	void setShakeTime() {
		// A shake starts only when none is running, so hits during a shake do not lengthen it.
		if (shakeTime <= 0) shakeTime = 10;
	}

	int beginIndex = 0;
	final int GRADEFFECT = 100;
	/**
	 * overStatus is 0 while playing, 1 won, 2 lost, 3 for GAME_SUSPEND, 4 for GAME_SET, 5 for the
	 * resupply board and 10 while waiting for the boss; overIndex counts frames of the result
	 * banner.
	 */
	int overStatus = 0, overIndex = 0;
	/**
	 * Slide-in animation of the collection panel; ctrlTeach restarts it before opening
	 * GAME_COLLECT and drawCollect steps it each frame.
	 */
	ImgShake collectImgShake = new ImgShake(240, -780, 240, 20, 100, 2);

	/**
	 * Ticks 1 to 9 show the scene and stage as 1-based numbers, ticks 11 to 24 and 25 to 34 show
	 * two follow-up images, and tick 10 shows nothing.
	 */
	void drawBeginGame() {

		if (beginIndex > 0 && beginIndex < 10) {
			GameDraw.addObject(108, (int)(dw*240), (int)(dh*150), 0, (byte)(0),200);
			GameDraw.addObject(111, (int)(dw*320), (int)(dh*150), 0, (byte)(0),200);
			GameDraw.drawNumber(109, MyGameCanvas.me.curChangjin + 1, (int)(dw*380), (int)(dh*150), (int)(dw*60), (int)(dw*0), 0, 200, (int)(dh*77), 0,true);
			GameDraw.addObject(109, (int)(dw*450), (int)(dh*150), 605, 0,
					55, 77, 0, (byte)(0),200);
			GameDraw.drawNumber(109, MyGameCanvas.me.curGuanka + 1, (int)(dw*510), (int)(dh*150), (int)(dw*60), (int)(dw*0), 0, 200, (int)(dh*77), 0,true);
		}
		if (beginIndex > 10 && beginIndex < 25) GameDraw.addObject(83, (int)(dw*280), (int)(dh*150), 0, (byte)(0),200);
		if (beginIndex >= 25 && beginIndex < 35) GameDraw.addObject(84, (int)(dw*340), (int)(dh*150), 0, (byte)(0),200);
	}

	/**
	 * One timer serves both bird effects; BIRD_1 sets its period to 1000 and addStopNpc to 10000.
	 */
	Calculagraph birdCal = new Calculagraph(1000);
	static Vector<int[]> Item;

	/**
	 * 小鸟道具效果（减速、定身）的处理。
	 */
	void birdPro() {
		// Slow effect: each timer period flips moveNpcOrNot, so NPCs move every other period;
		// slowBirdCount reaches 11 after eleven flips.
		if (slowBirdBu && slowBirdCount<=10) {
			birdCal.calculate();
			if (birdCal.isTimeout()) {
				if (moveNpcOrNot) moveNpcOrNot = false;
				else moveNpcOrNot = true;
				birdCal.reset();
				slowBirdCount++;
			}
		}
		
		// After the eleventh flip the slow effect ends with movement switched back on.
		if (slowBirdCount > 10) {
			slowBirdBu = false;
			slowBirdCount = 0;
			moveNpcOrNot = true;
		}
		
		// Stop effect: NPCs stay frozen until one full timer period passes, then movement resumes
		// and the effect ends.
		if (stopBirdBu) {
			birdCal.calculate();
			if (birdCal.isTimeout()) {
				moveNpcOrNot = true;
				stopBirdBu = false;
				birdCal.reset();
			} else moveNpcOrNot = false;
		}
		
	}

	/**
	 * 按组放出NPC，处理boss攻击及新手引导的触发。
	 */
	void addObject() {
		// A wave is released only when the screen is empty, NPCs are still queued and the wave
		// timer has run out. The group sizes must not add up to more than the queue holds, since
		// elementAt(0) is read for each NPC moved.
		if (npcs.size() <= 0 && npc_notOut.size() > 0) {
			cal.calculate();
			if (cal.isTimeout()) {
				for (int i = 0; i < group.elementAt(groupNum); i++) {
					npcs.add(npc_notOut.elementAt(0));
					npc_notOut.removeElementAt(0);
				}
				groupNum++;
				cal.reset();
			}
		}
		// Boss attacks are polled through their Item records: boss2 drops a plane missile item
		// from above the screen, boss1 and boss4 deal 10 to the role through cutRole, and boss3
		// sends out soldiers.
		for (int i = 0; i < Item.size(); i++) {
			switch (Item.elementAt(i)[2]) {
			case BOSS2: {
				if (boss2.bossAttack()) addItem((int)(400*dw), (int)(-400*dh), PLANE_DAODAN, 0,
						(int)(dw*53), (int)(dh*125), 20, 0);
			}break;
			case BOSS4: {
				if (boss4.bossAttack()) cutRole(10);
			}break;
			case BOSS1: {
				if (boss1.bossAttack()) cutRole(10);
			}break;
			case BOSS3: {
				boss3.outSoldier();
			}break;
			}
		}
		if (isNewGame) {
			// After the first wave release the starter rifle is unlocked with 240 rounds and its
			// notice shown; that notice sets teachStatus to 5 when it ends.
			if (groupNum == 1 && !MyGameCanvas.sql.fetchData(1, MyGameCanvas.me.strBuqiang[0]).equals("能装备")) {
				MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strBuqiang[0], "能装备");
				role.roleShotNum = 240;
				AddBlastEffectList(0, 0, 0, SENDQIANG_EFFECT, 0, 0, 0);
			}
			// nextNewGameIndex is one past the last step ctrlTeach handled, so each prompt comes
			// back only until the player has answered it.
			if (groupNum == 2 && nextNewGameIndex < 7) teachStatus = 6;
			if (groupNum == 3 && nextNewGameIndex < 8) teachStatus = 7;
			// Once the queue is empty, 50 ticks later prompt 8 appears and the role gets one
			// special attack if it has none.
			if (npc_notOut.size() <= 0 && nextNewGameIndex < 9 && MyGameCanvas.me.gameStatus == GameInterface.GAME_PLAY) {
				teachIndex++;
				if (teachIndex == 50) {
					if (role.bishajiNum <= 0) role.bishajiNum = 1;
					teachStatus = 8;
				}
			}
			// With a boss pending and boss4 present, prompt 9 appears and the role gets one
			// missile if it has none.
			if (bossNum > 0 && boss4 != null && nextNewGameIndex < 10 && MyGameCanvas.me.gameStatus == GameInterface.GAME_PLAY) {
				teachStatus = 9;
				if (role.daodanNum <= 0) role.daodanNum = 1;
			}
		}
	}

	public boolean isNewGame = false;
	/**
	 * nextNewGameIndex is set by ctrlTeach; newGameIndex counts drawn tutorial frames and drives
	 * the blinking and sliding markers.
	 */
	int nextNewGameIndex = 0, newGameIndex;
	/**
	 * groupNum is how many waves addObject has released, and the position of the next size in
	 * group.
	 */
	int groupNum, npcNum;
	/**
	 * Ticks counted by addObject after the queue empties in the tutorial; prompt 8 fires at 50.
	 */
	int teachIndex;

	/**
	 * 显示新手引导。
	 */
	void drawTeach() {
		// Each tutorial step draws a frame and a text strip from fixed regions of one image; steps
		// 5 to 9 blink a marker by drawing image 99 on every fifth frame and 110 otherwise.
		if (isNewGame) {
			newGameIndex++;
			int initX, initY;
			int lev = 1000;
			switch (teachStatus) {
			case 0: {
				initX = 70;
				initY = 50;
				//画框
				GameDraw.addObject(176,(int)(dw*initX),(int)(dh* (initY + 5)),(int)(dw*30),(int)(dh*0),
						(int)(dw*235),(int)(dh*60),0,(byte)(0), lev);
				//文字
				GameDraw.addObject(177, (int)(dw*(initX + 20)), (int)(dh*(initY + 15)),
						(int)(dw*45),(int)(dh*10),(int)(dw*185),(int)(dh*35),0,(byte)(0), lev);
				initX = 450;
				initY = 344;
				GameDraw.addObject(176,(int)(dw*initX),(int)(dh*(initY + 70)),(int)(dw*30),(int)(dh*66),
						(int)(dw*264),(int)(dh*60),0,(byte)(0), lev);
				GameDraw.addObject(177, (int)(dw*(initX + 5)), (int)(dh*(initY + 80)),
						(int)(dw*40),(int)(dh*53),(int)(dw*250),(int)(dh*32),0,(byte)(0), lev);
				initX = 350;
				initY = -20;
				GameDraw.addObject(176,(int)(dw*initX),(int)(dh*(initY + 70)),(int)(dw*5),(int)(dh*130),
						(int)(dw*433),(int)(dh*76),0,(byte)(0), lev);
				GameDraw.addObject(177, (int)(dw*(initX + 20)), (int)(dh*(initY + 80)), 
						(int)(dw*25),(int)(dh*93),(int)(dw*400),(int)(dh*34),0,(byte)(0), lev);
			}break;
			case 1: {
				GameDraw.addObject(180, (int)(dw*0), (int)(dh*350), 0, (byte)(0), lev);
				GameDraw.addObject(179, (int)(dw*10), (int)(dh*360), (int)(dw*24),
						(int)(dh*128),(int)(dw*516),(int)(dh*47),0, (byte)(0), lev);
			}break;
			case 2: {
				GameDraw.addObject(180, (int)(dw*60), (int)(dh*350), 0, (byte)(0), lev);
				GameDraw.addObject(179, (int)(dw*70), (int)(dh*360),(int)(dw*24),
						(int)(dh*183),(int)(dw*470),(int)(dh*47),0, (byte)(0), lev);
			}break;
			case 3: {
				initX = 130;
				initY = 350;
				GameDraw.addObject(180,(int)(dw* initX), (int)(dh*initY), 0,(byte)(0),
						lev);
				GameDraw.addObject(179, (int)(dw*(initX + 10)), (int)(dh*(initY + 10)),
						(int)(dw*24),(int) (dh*239),(int)(dw*490),(int)(dh*47),0,(byte)(0),
						 lev);
			}break;
			case 4: {
				if (ctrlIndex == 0) {
					//画框
					int initXp = 200;
					int initYp = 150;
					GameDraw.addObject(176,(int)(dw* initXp), (int)(dh*initYp), (int)(dw*30),
							(int)(dh*0),(int)(dw*235),(int)(dh*60),0,(byte)(2),lev);
					//画文字
					GameDraw.addObject(179, (int)(dw*(initXp + 30)),
							(int) (dh*(initYp + 10)),(int)(dw*25),(int)(dh*92),(int)(dw*186),
							(int)(dh*35),0,(byte)(0), lev);
					GameDraw.addObject(309, (int)(dw*(initXp + 170)),
							(int) (dh*(initYp + 50)),0,(byte)(0), lev);
					// The marker steps through nine x positions, one per frame, while step 4 waits
					// for its first drag (ctrlIndex 0).
					int[] kx = { 220, 240, 260, 280, 300, 320, 340, 360, 380 };
					GameDraw.addObject(99, (int)(dw*kx[newGameIndex % kx.length]), (int)(dh*360), 0, (byte)(1), lev);
				}
			}break;
			case 5: {
				int x = 450, y = -70;
				GameDraw.addObject(176,(int)(dw*x),(int)(dh*(y + 484)),(int)(dw*30),(int)(dh*66),
						(int)(dw*264),(int)(dh*60),0,(byte)(0),lev);
				GameDraw.addObject(179, (int)(dw*(x + 5)), (int)(dh*(y + 494)),
						(int)(dw*32),(int)(dh*51),(int)(dw*182),(int)(dh*33),0,(byte)(0),lev);
				if (newGameIndex % 5 == 0) {
					GameDraw.addObject(99, (int)(dw*740), (int)(dh*430), 0, (byte)(1), lev);
				} else {
					GameDraw.addObject(110, (int)(dw*740), (int)(dh*430), 0, (byte)(1), lev);
				}
			}break;
			case 6: {
				int x = 220, y = -10;
				GameDraw.addObject(176,(int)(dw*x),(int)(dh*(y + 80)),(int)(dw*5),(int)(dh*130),
						(int)(dw*433),(int)(dh*76),0,(byte)(0),lev);
				GameDraw.addObject(178, (int)(dw*(x + 50)), (int)(dh*(y + 90)),
						(int)(dw*20),(int)(dh*37),(int)(dw*401),(int)(dh*33),0,(byte)(0), lev);
				if (newGameIndex % 5 == 0) {
					GameDraw.addObject(99, (int)(dw*600), (int)(dh*20), 0, (byte)(1), lev);
				} else {
					GameDraw.addObject(110, (int)(dw*600), (int)(dh*20), 0, (byte)(1), lev);
				}
			}break;
			case 7: {
				int x = 50, y = -10;
				GameDraw.addObject(176,(int)(dw*x),(int)(dh* (y + 80)),(int)(dw*5),(int)(dh*130),
						(int)(dw*433),(int)(dh*76),0,(byte)(0),lev);
				GameDraw.addObject(178, (int)(dw*(x + 20)), (int)(dh*(y + 90)),  (int)(dw*21),
						(int)(dh*71),(int)(dw*403),(int)(dh*42),0,(byte)(0), lev);
				if (newGameIndex % 5 == 0) {
					GameDraw.addObject(99, (int)(dw*420), (int)(dh*20), 0, (byte)(1), lev);
				} else {
					GameDraw.addObject(110, (int)(dw*420), (int)(dh*20), 0, (byte)(1), lev);
				}
			}break;
			case 8: {
				int x = 150, y = -10;
				GameDraw.addObject(176,(int)(dw*x),(int)(dh*(y + 80)),(int)(dw*5),(int)(dh*130),
						(int)(dw*433),(int)(dh*76),0,(byte)(0),lev);
				GameDraw.addObject(179,(int)(dw*(x + 20)),(int)(dh*(y + 90)),(int)(dw*28),(int)(dh*8),
						(int)(dw*403),(int)(dh*38),0,(byte)(0), lev);
				if (newGameIndex % 5 == 0) {
					GameDraw.addObject(99, (int)(dw*520), (int)(dh*20), 0, (byte)(1), lev);
				} else {
					GameDraw.addObject(110, (int)(dw*520), (int)(dh*20), 0, (byte)(1),lev);
				}
			}break;
			case 9: {
				int x = 420, y = -30;
				GameDraw.addObject(187, (int)(dw*x), (int)(dh*(y + 340)), 0, (byte)0, lev);
				if (newGameIndex % 5 == 0) {
					GameDraw.addObject(99, (int)(dw*740), (int)(dh*340), 0, (byte)(1), lev);
				} else {
					GameDraw.addObject(110, (int)(dw*740), (int)(dh*340), 0, (byte)(1), lev);
				}
			}
			}
		}
	}
	/**
	 * Set elsewhere when a talk key is pressed; drawTalk consumes it on its next draw.
	 */
	boolean talkkeyPressed;
	/**
	 * 0 until step 4's drag has fired its shot, then 4, which stops further handling and drawing
	 * of that step.
	 */
	int ctrlIndex = 0;

	/**
	 * Handles a tutorial touch at (moveX, moveY). Steps compare getPoint's result with one index
	 * of pointPos, whose rows are x, y, width, height; e.g. step 5 needs index 4, the 65 by 65 box
	 * at 724, 410.
	 */
	void ctrlTeach( int moveX, int moveY) {
		if (isNewGame && teachStatus != -1) {
			int[][] pointPos = { { 15, 15, 57, 57 }, { 500, 6, 70, 70 },
					{ 735, 345, 53, 53 }, {0,0,0,0}, { 724, 410, 65, 65 },
					{ 30, 420, 56, 56 }, { 100, 420, 56, 56 },
					{ 170, 420, 56, 56 }, { 580, 5, 80, 70 },
					{ 410, 6, 80, 80 }, { 370, 340, 80, 80 } };
			// Records the step being handled before it changes, so addObject does not raise an
			// earlier prompt again.
			nextNewGameIndex = teachStatus + 1;
			switch (teachStatus) {
			// Steps 0 to 3 advance on any touch.
			case 0: {
				teachStatus++;
			}break;
			case 1: {
				teachStatus++;
			}break;
			case 2: {
				teachStatus++;
			}break;
			case 3: {
				teachStatus++;
			}break;
			// Step 4: the drag sets the aim x and pins aim y to 360; once the role's x passes 380
			// it fires once. runGame then ends the tutorial when the NPC is gone.
			case 4: {
				if (ctrlIndex == 0) {
					MyGameCanvas.me.mX = MyGameCanvas.me.picMove( moveX, moveY)[0];
					MyGameCanvas.me.mY = 360;
					if (MyGameCanvas.me.mX <= 400) {
						role.moveRole();
						if (role.co.getX() > 380) {
							checkBullet();
							ctrlIndex = 4;
						}
					}
				}
			}break;
			// Step 5 takes the rifle from the prop box, equips it and ends the guided part.
			case 5: {
				if (MyGameCanvas.me.getPoint(pointPos, moveX, moveY) == 4) {
					role.equipProperty(role.propBox.takeFromBox("步枪"));
					teachStatus = -1;
				}
			}break;
			// Step 6 opens the collection screen; teachType 6 makes drawCollect show its hint.
			case 6: {
				if (MyGameCanvas.me.getPoint(pointPos, moveX, moveY) == 8) {
					if (!collectImgShake.isShake) collectImgShake.resetShake();
					MyGameCanvas.me.initMoveXY();
					MyGameCanvas.me.setST(GameInterface.GAME_COLLECT);
					teachType = 6;
					teachStatus = -1;
				}
			}break;
			// Step 7 saves inventory and money and opens the resupply board; overStatus 5 lets
			// checkOver show the level result again on return.
			case 7: {
				if (MyGameCanvas.me.getPoint(pointPos, moveX, moveY) == 9) {
					overStatus = 5;
					saveNum();
					MyGameCanvas.me.setST(GameInterface.GAME_FEED);
					teachStatus = -1;
				}
			}break;
			case 8: {
				if (MyGameCanvas.me.getPoint(pointPos, moveX, moveY) == 1) {
					addBiShaJi();
					teachStatus = -1;
				}
			}break;
			// Step 9 equips the missile unless it is already the attack equipment.
			case 9: {
				if (MyGameCanvas.me.getPoint(pointPos, moveX, moveY) == 2) {
					if (!role.useAttackEquip.getId().equals("导弹")) {
						role.equipProperty(role.propBox.takeFromBox("导弹"));
					}
					teachStatus = -1;
				}
			}break;
			}
		}
	}

	/**
	 * Advances positions each tick without removing anything; drawItem and checkItem remove
	 * finished records.
	 */
	void moveItem() {
		for (int i = 0; i < Item.size(); i++) {
			int[] temp = Item.elementAt(i);
			switch (temp[2]) {
			case DAODAN: {
				// The missile step is recomputed every tick from the fixed launch point to the
				// role's current aim over two steps, so it moves half that distance each tick;
				// launched at x 400 with the aim at 600, x grows by 100 per tick.
				int[] tmp = getFireSpeed((int)(dw *400), (int)(dh*480),role.co.getX(),
						role.co.getY(), 2);
				temp[0] += tmp[0];
				temp[1] += tmp[1];
			}break;
			// The special attack sweeps right 50 per tick from x -10; drawItem removes it once x
			// reaches 1000 * dw.
			case BISHAJI: {
				temp[0] += 50;
			}break;
			// Slot 6 of a bird or hostage record is its index in birdNpcs or renzhiNPCs; the
			// record follows the sprite with a fixed offset so hit tests use the sprite's place.
			case BIRD: {
				BirdNPC birdNpc = birdNpcs.elementAt(temp[6]);
				birdNpc.moveRole(1);
				temp[0] = birdNpc.co.getX() - (int)(dw*20);
				temp[1] = birdNpc.co.getY() - (int)(dh*60);
			}break;
			case RENZHI: {
				RenzhiNPC renzhiNpc = renzhiNPCs.elementAt(temp[6]);
				renzhiNpc.moveRole();
				temp[0] = renzhiNpc.co.getX() -  (int)(dw*50);
				temp[1] = renzhiNpc.co.getY() -  (int)(dh*60);
			}break;
			case BOSS2: {
				boss2.moveRole();
			}break;
			case BOSS4: {
				boss4.moveRole();
				boss4.isStop();
			}break;
			case BOSS3: {
				boss3.moveRole();
				boss3.isStop();
			}break;
			case BOSS1: {
				boss1.moveRole();
				boss1.isStop();
			}break;
			// A plane missile falls 10 per tick until drawItem blows it up at 400 * dh.
			case PLANE_DAODAN: {
				temp[1] += 10;
			}break;
			}
		}
		// Money and head-burst popups rise 5 * dh per tick.
		for (int i = 0; i < EffectV.size(); i++) {
			int[] temp = EffectV.elementAt(i);
			switch (temp[3]) {
			case NPC_MONEY: {
				temp[1] -= (int)(dh*5);
			}break;
			case BURST_HEAD: {
				temp[1] -= (int)(dh*5);
			}break;
			}
		}
	}

	/**
	 * 角色被攻击后，判断当前血量 。
	 * 
	 * @param attack
	 *            攻击力
	 */
	void cutRole(int attack) {
		// Life loses attack minus defence only when that is positive; attack 10 against defence 4
		// takes 6 and adds 6 to bearAttack.
		if (role.alive) {
			if (attack - role.useDefence.defenceEffect > 0) {
				role.life -= attack - role.useDefence.defenceEffect;
				bearAttack += attack - role.useDefence.defenceEffect;
			}
			// 角色死亡
			if (role.life <= 0) role.alive = false;
		}
		// While armour has durability it loses attack minus half the defence (integer division),
		// floored at 0; attack 10 with defence 4 costs 8. At 0 durability the defence value drops
		// to 0, so later hits reach life in full.
		if (role.useDefence.durability > 0) {
			role.useDefence.durability -= attack - role.useDefence.defenceEffect / 2;
			bearAttack += attack - role.useDefence.defenceEffect / 2;
			if (role.useDefence.durability < 0) role.useDefence.durability = 0;
		} else role.useDefence.defenceEffect = 0;
		// In scene 0 stage 0 shotUnlimited then sets life back to Actor.MAXLIFE after every hit.
		shotUnlimited();
		// 角色受伤效果
		AddBlastEffectList(0, 0, 0, ROLE_INJURED, 0,0, 0);
	}

	/**
	 * 判断是否能添加生命
	 * 
	 * @param lv
	 *            every add level
	 */
	void increaseLife(int lv) {
		// Gains are capped at Actor.MAXLIFE; with a cap of 100, life 90 plus 25 becomes 100. A
		// dead role gains nothing.
		if (role.alive) {
			if (role.life + lv <= Actor.MAXLIFE) role.life += lv;
			else role.life = Actor.MAXLIFE;
		}

	}
	/**
	 * Npc的移动
	 * 
	 */
	void npcMove() {
		// Removing at index i while iterating shifts later NPCs down by one, so i steps back to
		// move the next NPC this tick.
		for (int i = 0; i < npcs.size(); i++) {
			NPC npc = npcs.elementAt(i);
			if (moveNpcOrNot) {
				// A walking NPC halts once it has passed its stop point last_x or last_y in its
				// direction of travel: speed 0, status 0 (ready) and isStop set.
				if(!npc.isStop){
					//如果NPC走过停止点，恢复预备状态
					if(npc.co.getX()>npc.last_x && npc.movement.getMoveDirection()==2){
						npc.movement.setStepSpeed(0);
						npc.setStatus(0);
						npc.isStop = true;
					}
					else if(npc.co.getX()<npc.last_x && npc.movement.getMoveDirection()==1){
						npc.movement.setStepSpeed(0);
						npc.setStatus(0);
						npc.isStop = true;
					}else if(npc.co.getY()<npc.last_y && npc.movement.getMoveDirection()==3){
						npc.movement.setStepSpeed(0);
						npc.setStatus(0);
						npc.isStop = true;
					}
				}
				//攻击的预备时间
				if(npc.curStatus == 0 && npc.isStop == true){
					// Ready (status 0) waits for the NPC's timer, then attacks: shake, npc.attack
					// through cutRole, one more attack counted, status 1. Status 1 waits for the
					// timer again and returns to 0.
					npc.cal.calculate();
					if(npc.cal.isTimeout()){
						setShakeTime();
						npc.setStatus(1);
						cutRole(npc.attack);
						npc.attackNum++;		
						// After more than allAttackNum attacks, the NPC sets off along its exit
						// direction at speed 6, with the walk animation for that direction.
						if(npc.attackNum>NPC.allAttackNum){
							npc.movement.setStepSpeed(6);
							switch (npc.goMovement.getMoveDirection()) {
							case 1:
								npc.setStatus(2);
								npc.movement.setMoveDirection(1);
								break;
							case 2:
								npc.setStatus(2);
								npc.movement.setMoveDirection(2);
								break;
							case 3:
								npc.setStatus(5);
								npc.movement.setMoveDirection(3);
								break;
							case 4:
								npc.setStatus(6);
								npc.movement.setMoveDirection(4);
								break;
							}	
						}
						npc.cal.reset();
					}
				}
				//攻击的持续时间
				else if(npc.curStatus == 1 && npc.isStop == true){
					npc.cal.calculate();
					if(npc.cal.isTimeout()){
						npc.setStatus(0);
						npc.cal.reset();
					}
				}
				
				// After more than 3 attacks the NPC is dropped from the list once it passes its
				// exit point go_x or go_y in its exit direction.
				if (npc.attackNum > 3) {
					switch (npc.goMovement.getMoveDirection()) {
					case 1: {
						if (npc.co.getX() < npc.go_x) {
							npcs.remove(i--);
						}
					}break;
					case 2: {
						if (npc.co.getX() > npc.go_x) {
							npcs.remove(i--);
						}
					}break;
					case 3: {
						if (npc.co.getY() < npc.go_y) {
							npcs.remove(i--);
						}
					}break;
					case 4: {
						if (npc.co.getY() > npc.go_y) {
							npcs.remove(i--);
						}
					}break;
					}
				}
			}
			// Dead NPCs keep animating even while movement is frozen. Status 7 ends a death: the
			// special-attack meter and kill count grow, a collectible may drop 40 above the NPC,
			// and its image is freed.
			if (!npc.alive || moveNpcOrNot) {
				npc.moveRole(npc.type);
				if (npc.curStatus == 7) {
					if (++bishajiProgress == bishajiProgressMax) {
						role.bishajiNum++;
						bishajiProgress = 0;
					}
					dieNpc++;
					int[] collectGood = addCollectGoods();
					if (collectGood != null) addItem(npc.co.getX(),npc.co.getY() - 40, collectGood[0], 0, 50,
							50, npc.lev, collectGood[1]);
					Tools.removeImage(npc.img);
					// A leaving NPC that was dropped above is not removed twice.
					if (npcs.remove(npc)) i--;
				}
			}
		}
	}
	/**
	 * Tries the five sets in a fixed order, medal, saber, telescope, bomb, plane, with ranges 20,
	 * 40, 60, 80, 100, so earlier sets roll with better odds. The first success returns {kind,
	 * colour} and no success returns null.
	 */
	int[] addCollectGoods() {
		int[] typeColor = new int[2];
		int color = getCollectGoodColor(collectMedal, 20);
		if (color != -1) {
			typeColor[0] = COLLECTMEDAL;
			typeColor[1] = color;
		} else {
			color = getCollectGoodColor(collectSaber, 40);
			if (color != -1) {
				typeColor[0] = COLLECTSABER;
				typeColor[1] = color;
			} else {
				color = getCollectGoodColor(collectTelescope, 60);
				if (color != -1) {
					typeColor[0] = COLLECTTELESCOPE;
					typeColor[1] = color;
				} else {
					color = getCollectGoodColor(collectBomb, 80);
					if (color != -1) {
						typeColor[0] = COLLECTBOMB;
						typeColor[1] = color;
					} else {
						color = getCollectGoodColor(collectPlane, 100);
						if (color != -1) {
							typeColor[0] = COLLECTPLANE;
							typeColor[1] = color;
						} else typeColor = null;
					}
				}
			}
		}

		return typeColor;
	}
	/**
	 * 使收集物品在给定的概率掉落
	 * @param vec
	 * @param max
	 * @return
	 */
	int getCollectGoodColor(Vector<Integer> vec, int max) {
		// A drop needs the set to still have colours under 4 and the roll to land on 6; a larger
		// max makes that rarer. The colour is a random entry of vec, and an empty vec gives -1.
		int color;
		if (vec.size() > 0 && Tools.random(0, max) == 6) color = vec.elementAt(Tools.random(0, vec.size()));
		else color = -1;
		return color;
	}

	/**
	 * 画出sprite
	 */
	void npcPaint() {
		for (int i = 0; i < npcs.size(); i++) {
			NPC npc = npcs.elementAt(i);
			npc.paint();
		}
	}

	/**
	 * 删除所有的NPC
	 */
	public static void removeAllNPC() {
		if (npcs.size() > 0) npcs.removeAllElements();
		if (npc_notOut.size() > 0) npc_notOut.removeAllElements();
	}

	/**
	 * Acts only in scene 0 stage 0, and is called after each hit, special attack and missile: it
	 * keeps one missile in stock while boss4 exists and resets life to Actor.MAXLIFE.
	 */
	public void shotUnlimited() {
		switch (MyGameCanvas.me.curChangjin) {
		case 0: {
			switch (MyGameCanvas.me.curGuanka) {
			case 0: {
				if (boss4 != null && role.daodanNum <= 0) role.daodanNum = 1;
				// 生命值
				role.life = Actor.MAXLIFE;
			}break;
			}
		}break;
		}
	}

	/**
	 * When the rifle reserve is empty and the current shop rifle is unlocked, the shop is asked
	 * for more rounds. The notice shows only if that bought a positive count.
	 */
	void autoBuyShot() {
		// The stored shop_buqiang index picks both the unlock flag checked and the rifle whose
		// rounds are bought.
		if (role.roleShotNum <= 0) if (MyGameCanvas.sql.fetchData(1, MyGameCanvas.me.strBuqiang
				[Integer.parseInt(MyGameCanvas.sql.fetchData(1,"shop_buqiang"))]).equals("能装备")) {
			int num = MyGameCanvas.me.shopBullet(4, Integer.parseInt(MyGameCanvas.sql.fetchData(1, "shop_buqiang")));
			// A negative count from shopBullet leaves the reserve as it was, and the notice shows
			// only for a positive reserve.
			if (num >= 0) role.roleShotNum = num;
			if (role.roleShotNum > 0) AddBlastEffectList(0, 0, 0, AUTOBUYSHOT_EFFECT, 0,0, 0);
		}
	}

	/**
	 * Stars from the sum of a set's four colour counts, each held at 4 or less by the callers: 0
	 * to 3 gives 0, 4 to 7 gives 1, 8 to 11 gives 2, 12 or more gives 3; {4, 4, 1, 0} sums to 9
	 * and gives 2. At 3 stars the value is returned unchanged.
	 */
	int collectStarNum(int[] star, int star_num) {
		if (star_num < 3) {
			int num = 0;
			for (int i = 0; i < star.length; i++) {
				num += star[i];
			}
			if (num < 4) star_num = 0;
			else if (num >= 4 && num < 8) star_num = 1;
			else if (num >= 8 && num < 12) star_num = 2;
			else if (num >= 12) star_num = 3;
		}
		return star_num;
	}

	int medalStar_num = 0, saberStar_num = 0, telescopeStar_num = 0,
	bombStar_num = 0, planeStar_num = 0;

	boolean isOutDeadToLive;

	/**
	 * 角色打枪后，处理子弹
	 */
	void checkBullet() {
		// Outside the tutorial a shot needs no reload in progress and the fire-rate timer run out,
		// and a missile launches instead of a bullet without spending a round. In the tutorial the
		// shot fires at once.
		if (teachStatus==-1){
			if (role.isAddShot)return;
			role.calSpeed.calculate();
			if (!role.calSpeed.isTimeout()) return;
			role.calSpeed.reset();
			role.isAttack = true;
			if(role.useAttackEquip.getId().equals("导弹")) {
				addDaoDan();
				return;
			}
		}
		// The round is taken first; a magazine already at 0 goes to -1 and the else branch below
		// reloads.
		role.qiangShotNum--;// 判断枪械的子弹
		autoBuyShot();
		if (role.qiangShotNum >= 0) {
			{
				AddBlastEffectList(role.co.getX(), role.co.getY(), 0, BULLET_ERUPTION_EFFECT, 0,0, 0);
				// A spent-shell item appears at the role's x on fixed y 350.
				addItem(role.co.getX(), 350, ZIDANFEI, 0, 0, 0, 0, 0);
				setShakeTime();
				// The shot is a 10 by 10 box at the aim point; every test below passes it as x, y
				// + h, w, h, the same form used for the door, cover and item rects.
				int x = role.co.getX(), y = role.co.getY(), w = 10, h = 10;
				for (int i = 0; i < npcs.size(); i++) {
					NPC npc = npcs.elementAt(i);
					npc.getBox();
					String npcPart= "";
					// The attackBox is tested before the collision box, so a shot touching both
					// counts as a head shot.
					if (Tools.hit2(npc, npc.attackBox, x, y + h, w, h)) {
						npcPart = "头部";
					} else if(Tools.hit2(npc,npc.collisionBox, x, y + h, w, h)) {
						npcPart = "身体";
					}
					// Statuses 3 and 4, which hitNPC and daodan set on kills, are not hit again; a
					// miss on an NPC leaves dust.
					if (npcPart.equals("头部")||npcPart.equals("身体")) {
						if (npc.curStatus != 3
								&& npc.curStatus != 4) {
							//遮挡物判断
							for (int j = 0; j < MyGameCanvas.me.door_win.length; j++) {
								// A door or window under the aim point hits the NPC and ends the
								// shot only when its level is at most npc.lev; one with a higher
								// level does not end the checks.
								int[] door_win = MyGameCanvas.me.door_win[j];
								if (Tools.hit(door_win[0], door_win[1]
										+ door_win[3], door_win[2],
										door_win[3], x, y + h, w, h)) {
									if (door_win[4] <= npc.lev) {
										hitNPC(npc, npcPart, i);
										return;
									}
								}
							}
							// The first cover under the aim point decides and ends the shot: a hit
							// when its level is at most npc.lev, dust otherwise.
							for (int j = 0; j < MyGameCanvas.me.cover.length; j++) {
								int[] cover = MyGameCanvas.me.cover[j];
								if (Tools.hit(cover[0], cover[1]
										+ cover[3], cover[2], cover[3],
										x, y + h, w, h)) {
									if (cover[4] <= npc.lev)
										hitNPC(npc, npcPart, i);
									else AddBlastEffectList(x, y, 0,
											DUST, 0,0, 0);
									return;
								}
							}
							// With no obstacle in the way the NPC is hit and the loop goes on, so
							// one shot can hit several overlapping NPCs.
							hitNPC(npc, npcPart, i);
						}
					} else AddBlastEffectList(x, y, 0, DUST, 0,0, 0);
				}
				// With nothing on screen the shot leaves dust where it landed.
				if (npcs.size() <= 0) AddBlastEffectList(x, y, 0,DUST,
						0,0, 0);
				// Items are tested with the same shot box against x, y + height, width, height of
				// each record; a miss adds dust.
				for (int i = 0; i < Item.size(); i++) {
					int[] temp = Item.elementAt(i);
					if (Tools.hit(x, y + h, w, h, temp[0], temp[1] + temp[5],
							temp[4], temp[5])) {
						switch (temp[2]) {
						// A shot bird gets status 9 and direction 4; drawItem turns it into a
						// random bird drop when it reaches status 11.
						case BIRD: {
							BirdNPC birdNpc = birdNpcs.elementAt(temp[6]);
							if (birdNpc.alive) {
								birdNpc.setStatus(9);
								birdNpc.movement.setMoveDirection(4);
								birdNpc.alive = false;
							}
						}break;
						case RENZHI: {
							RenzhiNPC renzhiNpc = renzhiNPCs.elementAt(temp[6]);
							if (renzhiNpc.alive) {
								renzhiNpc.setStatus(RenzhiNPC.NPC_DIE);
								renzhiNpc.alive = false;
							}
						}break;
						// Bosses run their own hit test inside cutLife with the weapon's attack.
						case BOSS1: boss1.cutLife(x, y, w, h, role.useAttackEquip.attackEffect);
						break;
						case BOSS2: boss2.cutLife(x, y, w, h, role.useAttackEquip.attackEffect);
						break;
						case BOSS3: boss3.cutLife(x, y, w, h, role.useAttackEquip.attackEffect);
						break;
						case BOSS4: boss4.cutLife(x, y, w, h, role.useAttackEquip.attackEffect);
						break;
						// Slot 6 of a plane missile holds its health, 20 when boss2 drops it; with
						// attack 8 it takes three hits.
						case PLANE_DAODAN: {
							temp[6] -= role.useAttackEquip.attackEffect;
							if (temp[6] <= 0) {
								AddBlastEffectList(temp[0], temp[1], 0, BLAST, 4,142, 0);
								Item.removeElementAt(i);
							}
						}break;
						// Bird drops: BIRD_0 heals 25, BIRD_2 pays three times npcMoney times
						// moneyMultiple, BIRD_1 starts the slow effect with a 1000 period, BIRD_3
						// adds one missile.
						case BIRD_0: {
							increaseLife(25);
							AddBlastEffectList(temp[0], temp[1], 0,BIRD_LIFE, 0,142, 0);
							Item.removeElementAt(i);
						}break;
						case BIRD_2: {
							MyGameCanvas.me.myMoney += npcMoney * 3 * moneyMultiple;
							// 金钱
							AddBlastEffectList(temp[0], temp[1], 0,BIRD_MONEY, 0,142, 0);
							Item.removeElementAt(i);
						}break;
						case BIRD_1: {
							slowBirdBu = true;
							birdCal.setLoopTime(1000);
							slowBirdCount= 0;
							AddBlastEffectList(temp[0], temp[1], 0, BIRD_SLOW, 0,142, 0);
							Item.removeElementAt(i);
						}break;
						case BIRD_3: {
							role.daodanNum++;
							AddBlastEffectList(temp[0], temp[1], 0,BIRD_DAODAN, 0,142, 0);
							Item.removeElementAt(i);
						}break;
						// Slot 7 is the colour; each colour count stops at 4 and the set's stars
						// are recounted. The pickup effect shows even when the count is already
						// full.
						case COLLECTMEDAL: {
							if (collectMedalNum[temp[7]] < 4) {
								collectMedalNum[temp[7]]++;
								medalStar_num = collectStarNum(collectMedalNum, medalStar_num);
							}
							AddBlastEffectList(temp[0], temp[1], 0,COLLECT_EFFECT, 0,142, 0);
							Item.removeElementAt(i);
							}break;
						case COLLECTSABER: {
							if (collectSaberNum[temp[7]] < 4) {
								collectSaberNum[temp[7]]++;
								saberStar_num = collectStarNum(collectSaberNum, saberStar_num);
							}
							AddBlastEffectList(temp[0], temp[1], 0,COLLECT_EFFECT, 0,142, 0);
							Item.removeElementAt(i);
						}break;
						case COLLECTTELESCOPE: {
							if (collectTelescopeNum[temp[7]] < 4) {
								collectTelescopeNum[temp[7]]++;
								telescopeStar_num = collectStarNum(collectTelescopeNum, telescopeStar_num);
							}
							AddBlastEffectList(temp[0], temp[1], 0,COLLECT_EFFECT, 0,142, 0);
							Item.removeElementAt(i);
						}break;
						case COLLECTBOMB: {
							if (collectBombNum[temp[7]] < 4) {
								collectBombNum[temp[7]]++;
								bombStar_num = collectStarNum(collectBombNum, bombStar_num);
							}
							AddBlastEffectList(temp[0], temp[1], 0,COLLECT_EFFECT, 0,142, 0);
							Item.removeElementAt(i);

						}break;
						case COLLECTPLANE: {
							if (collectPlaneNum[temp[7]] < 4) {
								collectPlaneNum[temp[7]]++;
								planeStar_num = collectStarNum(collectPlaneNum, planeStar_num);
							}
							AddBlastEffectList(temp[0], temp[1], 0,COLLECT_EFFECT, 0,142, 0);
							Item.removeElementAt(i);
						}break;
						}
					} else {
						AddBlastEffectList(x, y, 0, DUST, 0,0, 0);
					}
				}
			}
			// Counts every shot that had a round, for the accuracy in countMark.
			useBullet++;
		} else {
			// 弹夹打空后装弹
			role.addShot();
		}
	}
	/**
	 * Runs the special-attack sweep and missile detonation each tick; both may remove their own
	 * record.
	 */
	public void checkItem() {
		for (int i = 0; i < Item.size(); i++) {
			int[] temp = Item.elementAt(i);
			switch (temp[2]) {
			case BISHAJI: {
				bishaji(i);
			}break;
			case DAODAN: {
				daodan(temp, i);
			}break;
			}
		}
	}

	/**
	 * 处理击中NPC。击中头部、身体
	 * 
	 * @param npc
	 * @param part
	 * @param i
	 */
	void hitNPC(NPC npc, String part, int i) {
		// A head shot deals double the weapon's attack and pays double money with a head-burst
		// effect; a body shot deals single. Attack 10 against life 15 kills with a head shot and
		// leaves 5 with a body shot.
		if (part.equals("头部")) {
			if (npc.alive || npc.life > 0) {
				npc.life -= role.useAttackEquip.attackEffect * 2;
				if (npc.life <= 0) {
					npc.alive = false;
					npc.setStatus(Tools.random(3, 5));
					AddBlastEffectList(npc.co.getX(), npc.co.getY(),0, NPC_MONEY, npc.body, npc.lev, npcMoney * 2
							* moneyMultiple);
					AddBlastEffectList(npc.co.getX(), npc.co.getY(), 0,
							BURST_HEAD, npc.body, npc.lev, 0);
					MyGameCanvas.me.myMoney += npcMoney * 2 * moneyMultiple;
				}
			}
			// The hit counter and blood effect apply even when the NPC was already dead.
			hitBullet++;
			AddBlastEffectList(npc.co.getX(), npc.co.getY() - 20,0, NPC_HEAD, npc.body,npc.lev, 0);
		} else if (part.equals("身体")) {
			if (npc.alive || npc.life > 0) {
				npc.life -= role.useAttackEquip.attackEffect;
				if (npc.life <= 0) {
					npc.alive = false;
					npc.setStatus(Tools.random(3, 5));
					AddBlastEffectList(npc.co.getX(), npc.co.getY(),0, NPC_MONEY, npc.body, npc.lev, npcMoney
							* moneyMultiple);
					MyGameCanvas.me.myMoney += npcMoney * moneyMultiple;
				}
			}
			hitBullet++;
			AddBlastEffectList(npc.co.getX(), npc.co.getY(), 
					0, NPC_BODY, npc.body,npc.lev, 0);
		}
	}

	/**
	 * Appends an Item record in the slot order the other methods read: x, y, kind, frame counter,
	 * width, height, status, colour.
	 */
	public static void addItem(int startX, int startY , int id, int index, int w,
			int h, int status, int color) {
		int[] temp = { startX, startY, id, index, w, h, status, color };
		Item.addElement(temp);
	}

	/**
	 * Draws every item and drops finished ones, then the HUD; all item coordinates are already
	 * scaled.
	 */
	void drawItem() {
		int lev = 100;
		for (int i = 0; i < Item.size(); i++) {
			int img = 0;
			int[] temp = Item.elementAt(i);
			switch (temp[2]) {
			case LEI: {
				Tools.parabola(temp[0], temp[1], 1, -150, 0, 10, temp[3]);
				temp[3]++;
				if (temp[1] > 480*dh) Item.removeElementAt(i);
			}break;
			// When the sweep leaves the screen at 1000 * dw it is removed and useBiShaJi cleared,
			// allowing the next special attack.
			case BISHAJI: {
				GameDraw.addObject(234, temp[0], temp[1], 0,(byte)(1),lev);
				if (temp[0] >= (int)(1000*dw)) {
					useBiShaJi = false;
					Item.removeElementAt(i);
				}
			}break;
			case RENZHI: {
				RenzhiNPC renzhiNpc = renzhiNPCs.elementAt(temp[6]);
				renzhiNpc.paint();
				if (renzhiNpc.curStatus == RenzhiNPC.NPC_NULL) Item.removeElementAt(i);
			}break;
			case BIRD: {
				BirdNPC birdNpc = birdNpcs.elementAt(temp[6]);
				birdNpc.paint();
				// A bird whose status reaches 11 is replaced by a random drop of kind BIRD_0 to
				// BIRD_3 at its place.
				if (birdNpc.curStatus == 11) {
					addItem(temp[0], temp[1], Tools.random(BIRD_0, BIRD_3 + 1), 
							0,(int)(60*dw),(int)(60*dh), 0, 0);
					Item.removeElementAt(i);
				}
			}break;
			case BIRD_0: GameDraw.addObject(213, temp[0], temp[1], 0,
					(int)(dh*102),(int)(dw*62),(int)(dh*58),0,(byte)(0), 41);
			break;
			case BIRD_1: GameDraw.addObject(213, temp[0], temp[1],
					(int)(dw* 190),(int)(dh*102),(int)(dw*55),(int)(dh*58),0, (byte)(0), 41);
			break;
			case BIRD_2: GameDraw.addObject(213, temp[0], temp[1],
					(int)(dw*66),(int)(dh*102),(int)(dw*55),(int)(dh*58),0,(byte)(0), 41);
			break;
			case BIRD_3: GameDraw.addObject(213, temp[0], temp[1],
					(int)(dw*133),(int)(dh*92),(int)(dw*40),(int)(dh*67),0,(byte)(0), 41);
			break;
			// A boss's final status removes its record and sets bossNum to 0, which lets checkOver
			// end the level.
			case BOSS1: {
				boss1.paint();
				if (boss1.curStatus == 5) {
					Item.removeElementAt(i);
					bossNum = 0;
				}
			}break;
			case BOSS2: {
				boss2.paint();
				if (boss2.curStatus == 10 || boss2.curStatus == 13) {
					Item.removeElementAt(i);
					bossNum = 0;
				}
			}break;
			// Four frames loop while it falls; at 400 * dh it deals 10 to the role and explodes.
			case PLANE_DAODAN: {
				int[] motion = { 20, 21, 22, 23 };
				GameDraw.renderAnimPic2(275, motion[temp[3]], temp[0],
						temp[1], MyGameCanvas.BOSS2_BIN, false, false, 141, 0, 0);
				temp[3]++;
				if (temp[3] == motion.length) temp[3] = 0;
				if (temp[1] >= (int)(400*dh)) {
					cutRole(10);
					AddBlastEffectList(temp[0], temp[1], 0, BLAST, 4,142, 0);
					Item.removeElementAt(i);
				}
			}break;
			case BOSS3: {
				boss3.paint();
				if (boss3.curStatus == 5) {
					Item.removeElementAt(i);
					bossNum = 0;
				}
			}break;
			case BOSS4: {
				boss4.paint();
				if (boss4.curStatus == 7) {
					Item.removeElementAt(i);
					bossNum = 0;
				}
			}break;
			// Four frames loop; the colour in slot 7 picks the image and slot 6 is the draw layer.
			case COLLECTMEDAL: {
				int[] motion = { 0, 1, 2, 3 };
				switch (temp[7]) {
				case 0:
					img = 113;
					break;
				case 1:
					img = 114;
					break;
				case 2:
					img = 115;
					break;
				case 3:
					img = 116;
					break;
				}
				GameDraw.renderAnimPic2(img, motion[temp[3]], temp[0],
						temp[1], MyGameCanvas.BIN_272, false, false, temp[6], 0, 0);

				temp[3]++;
				if (temp[3] == motion.length) temp[3] = 0;
			}break;
			case COLLECTSABER: {
				int[] motion = { 0, 1, 2, 3 };
				switch (temp[7]) {
				case 0:
					img = 117;
					break;
				case 1:
					img = 118;
					break;
				case 2:
					img = 119;
					break;
				case 3:
					img = 120;
					break;
				}
				GameDraw.renderAnimPic2(img, motion[temp[3]], temp[0],
						temp[1], MyGameCanvas.BIN_276, false, false, temp[6], 0, 0);

				temp[3]++;
				if (temp[3] == motion.length) temp[3] = 0;
			}break;
			case COLLECTTELESCOPE: {
				int[] motion = { 0, 1, 2, 3 };
				switch (temp[7]) {
				case 0:
					img = 122;
					break;
				case 1:
					img = 123;
					break;
				case 2:
					img = 124;
					break;
				case 3:
					img = 125;
					break;
				}
				GameDraw.renderAnimPic2(img, motion[temp[3]], temp[0],
						temp[1], MyGameCanvas.BIN_280, false, false, temp[6], 0, 0);
				temp[3]++;
				if (temp[3] == motion.length) temp[3] = 0;
			}break;
			case COLLECTBOMB: {
				int[] motion = { 0, 1, 2, 3 };
				switch (temp[7]) {
				case 0:
					img = 126;
					break;
				case 1:
					img = 127;
					break;
				case 2:
					img = 128;
					break;
				case 3:
					img = 129;
					break;
				}
				GameDraw.renderAnimPic2(img, motion[temp[3]], temp[0],
						temp[1], MyGameCanvas.BIN_284, false, false, temp[6], 0, 0);

				temp[3]++;
				if (temp[3] == motion.length) temp[3] = 0;
			}break;
			case COLLECTPLANE: {
				int[] motion = { 0, 1, 2, 3 };
				switch (temp[7]) {
				case 0:
					img = 130;
					break;
				case 1:
					img = 131;
					break;
				case 2:
					img = 133;
					break;
				case 3:
					img = 134;
					break;
				}
				GameDraw.renderAnimPic2(img, motion[temp[3]], temp[0],
						temp[1], MyGameCanvas.BIN_288, false, false, temp[6], 0, 0);
				temp[3]++;
				if (temp[3] == motion.length) temp[3] = 0;
			}break;
			//zidanfei
			case ZIDANFEI: {
				// Five frames, then the record is removed; x is scaled here after adding 250.
				int[] motion = new int[] { 0, 2, 4, 6, 8 };
				GameDraw.renderAnimPic2(320, motion[temp[3]],
						(int)	(dw*(temp[0] + 250)), (int)(dh*temp[1]), MyGameCanvas.ZIDANFEI_BIN, false, false, 200, 0,
						0);
				temp[3]++;
				if (temp[3] == motion.length) Item.removeElementAt(i);
			}break;
			}
		}
		//headportrait
		int lev1 = 200;
		// HUD on layers 200 and up: portrait, remaining NPC count (queued plus on screen, hidden
		// in boss fights), money, armour durability, life, special attacks (greyed out at 0),
		// missiles, rounds and gem counts.
		GameDraw.addObject(138, (int)(dw*15), (int)(dh*15), (int)(dw*126), (int)(dh*98),
				(int)(dw*57), (int)(dh*57), 0, (byte)(0), lev1);
		GameDraw.addObject(138, (int)(dw*80), (int)(dh*20),
				(int)(dw* 74),(int)(dh*214),(int)(dw*44),(int)(dh*40),0, (byte)(0), lev1);

		if (!isBoss) {
			GameDraw.drawNumber(103, npc_notOut.size()
					+ npcs.size(), (int)((Tools.setOffX + 110)*dw), (int)(44*dh), 
					(int)(16*dw),  (int)(0*dw), 0, lev1, (int)(37*dh),0,0, true);
		}
		//headtext

		GameDraw.addObject(138, (int)(dw* 140), (int)(dh*24), (int)(dw*78),
				(int)(dh*319), (int)(dw*30),(int)(dh*39), 0, (byte)(0), lev1);
		GameDraw.drawNumber(102,
				MyGameCanvas.me.myMoney, (int)((Tools.setOffX + 176)*dw), (int)(30*dh), (int)(22*dw),
				(int)(0*dw), 0, lev1, (int)(30*dh), 0,0, true);
		//defend img
		GameDraw.addObject(138, (int)(dw*677), (int)(dh*16), (int)(dw*77),
				(int)(dh*260), (int)(dw*39),(int)(dh*46), 0, (byte)(0), lev1);
		GameDraw.drawNumber(103,
				role.useDefence.durability, (int)((Tools.setOffX + 690)*dw), (int)(50*dh), (int)(16*dw), 
				(int)(0*dw), 0, lev1, (int)(37*dh),0,0, true);
		//body img
		GameDraw.addObject(138, (int)(dw*735), (int)(dh*16), (int)(dw*127),
				(int)(dh*238), (int)(dw*49),(int)(dh*44), 0, (byte)(0), lev1);
		GameDraw.drawNumber(103,
				role.life, (int)((Tools.setOffX + 738)*dw), (int)(33*dh), (int)(16*dw),
				(int)(0*dw), 0, lev1, (int)(37*dh),0,0, true);
		//bishaji img
		GameDraw.addObject(138, (int)(dw*580), (int)(dh*5), (int)(dw*107),
				(int)(dh*13), (int)(dw*82) ,(int)(dh*73) , 0, (byte)(0), lev1);
		GameDraw.addObject(138, (int)(dw*500), (int)(dh*6), (int)(dw*0),
				(int)(dh*175), (int)(dw*68) ,(int)(dh*70) , 0, (byte)(0), 201);
		if (role.bishajiNum <= 0) GameDraw.addObject(166, (int)(dw*500), (int)(dh*6), 0, (byte)(0), 201);
		GameDraw.drawNumber(101,
				role.bishajiNum, (int)((Tools.setOffX + 530)*dw), (int)(50*dh), (int)(14*dw), (int)(-4*dw), 0, 201,
				(int)(17*dh), 0,0, true);
		GameDraw.addObject(167, (int)(dw*410), (int)(dh*6), (int)(dw*65),
				(int)(dh*0), (int)(dw*80) ,(int)(dh*80) , 0, (byte)(0), 201);
		//daodan
		GameDraw.addObject(138, (int)(dw*724), (int)(dh*330), (int)(dw*0),
				(int)(dh*249), (int)(dw*67) ,(int)(dh*60) , 0, (byte)(0), lev1);
		GameDraw.drawNumber(101,
				role.daodanNum, (int)((Tools.setOffX + 760)*dw), (int)(370*dh), (int)(14*dw), (int)(-4*dw), 0, lev1,
				(int)(17*dh), 0,0, true);
		//shot num
		GameDraw.addObject(138,  (int)(dw*724), (int)(dh*410), (int)(dw*0),
				(int)(dh*312), (int)(dw*67) ,(int)(dh*60) , 0, (byte)(0), lev1);
		GameDraw.drawNumber(101,
				role.qiangShotNum, (int)((Tools.setOffX + 728)*dw), (int)(444*dh), (int)(14*dw), (int)(-4*dw), 0, lev1,
				(int)(17*dh), 0,0, true);
		// The slash follows the magazine digits at digit count times 14 plus 724, so 30 rounds put
		// it at 752; the reserve after it reads 999 for any weapon other than the rifle.
		GameDraw.addObject(101, Tools.digitCount(role.qiangShotNum) * 14 + 724, (int)(442*dh),
				(int)(142*dw), (int)(0*dh), (int)(10*dw),(int)(18*dh),0, (byte)(0), 210 );
		if (role.useAttackEquip.getId().equals("步枪")) {
			GameDraw.drawNumber(101, role.roleShotNum, (int)((Tools.digitCount(role.qiangShotNum)*14+724+ 10)*dw), (int)(444*dh),  (int)(14*dw),	(int)(-4*dw), 0, lev1,(int)(17*dh),0,0,true);
		} else GameDraw.drawNumber(101, 999, (int)((Tools.digitCount(role.qiangShotNum)*14+724+ 10)*dw), (int)(444*dh),  (int)(14*dw),	(int)(-4*dw), 0, lev1,(int)(17*dh),0,0,true);

		//gems
		int startX = 30;
		int startY = 420;
		GameDraw.addObject(100,(int)(dw*startX),(int)(dh*startY),(int)(dw*0),(int)(dh*69),(int)(dw*60),(int)(dh*65),0,(byte)(0),  lev1);
		GameDraw.drawNumber(101,
				role.moneyGemNum, (int)((Tools.setOffX + 60)*dw), (int)(460*dh), (int)(14*dw), (int)(0*dw), 0, lev1,
				(int)(17*dh), 0,0, true);
		GameDraw.addObject(100,(int)(dw*100),(int)(dh*startY) ,(int)(dw*0),(int)(dh*135),(int)(dw*60),(int)(dh*65),0,(byte)(0),  lev1);
		GameDraw.drawNumber(101,
				role.speedGemNum, (int)((Tools.setOffX + 130)*dw), (int)(460*dh), (int)(14*dw), (int)(0*dw), 0, lev1,
				(int)(17*dh), 0,0, true);
		GameDraw.addObject(100,(int)(dw*170), (int)(dh*startY), (int)(dw*0),(int)(dh*0),(int)(dw*60),(int)(dh*65),0,(byte)(0),  lev1);
		GameDraw.drawNumber(101,
				role.stopGemNum, (int)((Tools.setOffX + 200)*dw), (int)(460*dh), (int)(14*dw), (int)(0*dw), 0, lev1,
				(int)(17*dh), 0,0, true);

	}

	/**
	 * 必杀技的处理。
	 */
	void bishaji(int i) {
		// One tick of a special attack's sweep. In a boss fight with a blast left, bosses 2 to 4
		// take 20 over the whole screen each tick, and once the sweep's x reaches the boss one
		// blast is used up and shown.
		int im = -1;
		NPC npc = null;
		if (npcs.size() > 0) npc = npcs.elementAt(0);
		if (isBoss && bossNum > 0 && bossBlastNum > 0) {
			int[] bossXY = new int[2];
			switch (MyGameCanvas.me.bossCount) {
			case 0:bossXY[0] = boss1.co.getX();
			bossXY[1] = boss1.co.getY();
			break;
			case 1:
				bossXY[0] = boss2.co.getX();
				bossXY[1] = boss2.co.getY();
				boss2.cutLife(0, 0, (int)(800*dw), (int)(480*dh), 20 );
				break;
			case 2:
				bossXY[0] = boss3.co.getX();
				bossXY[1] = boss3.co.getY();
				boss3.cutLife(0, 0, (int)(800*dw), (int)(480*dh), 20 );
				break;
			case 3:
				bossXY[0] = boss4.co.getX();
				bossXY[1] = boss4.co.getY();
				boss4.cutLife(0, 0, (int)(800*dw), (int)(480*dh), 20 );
				break;
			}
			if (Item.elementAt(i)[0] >= bossXY[0]) {
				bossBlastNum--;
				AddBlastEffectList(bossXY[0], bossXY[1], 0, BLAST, 4, 200, 0);
			}
		}
		// Starting from the first NPC, keeps the living one with the smallest x; npc is null when
		// the screen is empty.
		for (int j = 1; j < npcs.size(); j++) {
			NPC p = npcs.elementAt(j);
			if (npc.co.getX() > p.co.getX()) {
				if (p.alive) {
					npc = p;
					im = j;
				}
			}
		}
		// When the sweep's x reaches it, the chosen NPC dies with status 7 and pays one kill's
		// money; one found past index 0 is removed at once, while index 0 is left for npcMove to
		// remove after its death.
		if (npc != null) {
			if (npc.alive || npc.life > 0) {
				if (Item.elementAt(i)[0] >= npc.co.getX()) {
					hitBullet++;
					npc.alive = false;
					npc.setStatus(7);
					MyGameCanvas.me.myMoney += npcMoney * moneyMultiple;
					AddBlastEffectList(npc.co.getX(), npc.co.getY(), 0, NPC_MONEY, npc.body, npc.lev,
							npcMoney * moneyMultiple);
					AddBlastEffectList(npc.co.getX(), npc.co.getY(), 0, BLAST, npc.body, npc.lev,0);
					if (im != -1) npcs.removeElementAt(im);
				}
			}
		}
		// Starting at -10 and stepping 50, x is a multiple of 20 at 40, 140, 240 and so on; each
		// time four random blasts fill the screen.
		if (Item.elementAt(i)[0] % 20 == 0) {
			AddBlastEffectList(Tools.random(50, 750), Tools.random(100, 450), 
					0, BLAST, 4, 120,  0);
			AddBlastEffectList(Tools.random(50, 750), Tools.random(100, 450),
					0, BLAST, 5, 120, 0);
			AddBlastEffectList(Tools.random(50, 750), Tools.random(100, 450), 
					0, BLAST, 6, 120,  0);
			AddBlastEffectList(Tools.random(50, 750), Tools.random(100, 450), 
					0, BLAST, 7, 120,  0);
		}
	}

	/**
	 * Spends one stop gem; with none left the count stays 0 and nothing starts, otherwise NPCs
	 * freeze for one 10000 period.
	 */
	void addStopNpc() {
		role.stopGemNum--;
		if (role.stopGemNum < 0) role.stopGemNum = 0;
		else {
			stopBirdBu = true;
			birdCal.setLoopTime(10000);
		}
	}

	/**
	 * Spends one speed gem; with none left nothing changes, otherwise the reload animation shrinks
	 * to one frame.
	 */
	void addQiangSpeed() {
		role.speedGemNum--;
		if (role.speedGemNum < 0) role.speedGemNum = 0;
		else role.useSpeedGem = true;
	}

	/**
	 * Spends one money gem; with none left nothing changes, otherwise rewards double for the rest
	 * of the level.
	 */
	void addDoubleMoney() {
		role.moneyGemNum--;
		if (role.moneyGemNum < 0) role.moneyGemNum = 0;
		else moneyMultiple = 2;
	}

	/**
	 * Above 0 while a boss is pending or alive; drawItem sets it to 0 when the boss reaches its
	 * final status.
	 */
	static int bossNum;
	/**
	 * Boss blasts owed by special attacks; each one fired during a boss fight adds one and bishaji
	 * uses one when its sweep reaches the boss.
	 */
	int bossBlastNum;

	/**
	 * Only one sweep runs at a time; with no special attacks left the count stays 0 and nothing
	 * starts.
	 */
	void addBiShaJi() {
		if (!useBiShaJi) {
			role.bishajiNum--;
			if (role.bishajiNum < 0) role.bishajiNum = 0;
			else {
				useBiShaJi = true;
				// The sweep starts just off the left edge at y 400.
				addItem(-10, 400, BISHAJI, 0, 0, 0, 0, 0);
				if (isBoss && bossNum > 0) bossBlastNum++;
				shotUnlimited();
				MyGameCanvas.soundPlayer.play_soundPool(30);
			}
		}
	}

	/**
	 * 导弹
	 */
	void addDaoDan() {
		// Spends one missile; with none left nothing launches, otherwise it starts at the bottom
		// centre with a 300 by 200 blast box, both scaled.
		role.daodanNum--;
		if (role.daodanNum < 0) role.daodanNum = 0;
		else {
			shotUnlimited();

			addItem((int)(dw*400), (int)(dh*480),DAODAN, 0, (int)(dw*300), (int)(dh*200), 0, 0);
		}
	}

	/**
	 * Detonates once y lies between 110 * dh and 10 * dh below the aim point: every living NPC
	 * whose body box touches the blast box dies, the boss takes 20 in a 100 by 100 box, and the
	 * record goes. Above 110 * dh it vanishes without effect.
	 */
	void daodan(int[] temp, int i) {
		if (temp[1] < role.co.getY() + 10*dh && temp[1] > 110*dh) {
			int body = 5, lev = 100;

			for (int j = 0; j < npcs.size(); j++) {
				NPC npc = npcs.elementAt(j);
				npc.getBox();
				// The blast box is centred on x but starts half its height below y, matching the y
				// + height form of the hit tests.
				if (Tools.hit2(npc, npc.collisionBox, temp[0] - (int)(temp[4] * 1.0F / 2.0F),
						temp[1] + (int)(temp[5] * 1.0F / 2.0F), temp[4], temp[5])) {
					body = npc.body;
					if (npc.alive) {
						dieNpc++;
						npc.alive = false;
						npc.setStatus(3);
						MyGameCanvas.me.myMoney += npcMoney * moneyMultiple;
						AddBlastEffectList(npc.co.getX(), npc.co.getY(), 0,NPC_MONEY, npc.body, npc.lev, npcMoney);
						// Removing at j shifts the following NPCs down by one, so j steps back to
						// test the next one.
						npcs.removeElementAt(j--);
					}
				}
			}
			// The blast colour comes from the last NPC touched, 5 when none was.
			bombBoss(temp[0] - (int)(dw*50), temp[1] - (int)(dh*50), (int)(dw*100), (int)(dh*100), 20 );
			AddBlastEffectList(temp[0], temp[1], 0, BLAST, body, lev, 0);
			Item.removeElementAt(i);
		} else if(temp[1] <= 110*dh){
			Item.removeElementAt(i);
		}
	}

	/**
	 * Returns the current boss's position picked by bossCount, or {0, 0} outside a boss fight;
	 * bosses 2 to 4 also take the attack inside the given box.
	 */
	int[] bombBoss(int x, int y, int w, int h, int attack) {
		int[] bossXY = new int[2];
		if (isBoss && bossNum > 0) {
			switch (MyGameCanvas.me.bossCount) {
			case 0:
				bossXY[0] = boss1.co.getX();
				bossXY[1] = boss1.co.getY();
				break;
			case 1:
				bossXY[0] = boss2.co.getX();
				bossXY[1] = boss2.co.getY();
				boss2.cutLife(x, y, w, h, attack);
				break;
			case 2:
				bossXY[0] = boss3.co.getX();
				bossXY[1] = boss3.co.getY();
				boss3.cutLife(x, y, w, h, attack);
				break;
			case 3:
				bossXY[0] = boss4.co.getX();
				bossXY[1] = boss4.co.getY();
				boss4.cutLife(x, y, w, h, attack);
				break;
			}
		}
		return bossXY;
	}

	// 攻击特效动画对象
	Vector<int[]> EffectV;

	/**
	 * 添加一个特效。
	 * 
	 * @param x
	 *            位置x
	 * @param y
	 *            位置y
	 * @param effectMotion
	 *            动画帧
	 * @param states
	 *            特效类型
	 * @param color
	 * @param lev
	 *            层级
	 * @param money
	 */
	public void AddBlastEffectList(int x, int y, int effectMotion, 
			int states, int color, int lev, int money) {

		// Appends an effect record in the slot order drawEffect reads: x, y, frame, kind, colour,
		// layer, money.
		int[] temp = { x, y, effectMotion, states, color, lev, money };
		EffectV.addElement(temp);
	}

	/**
	 * Returns the point moved by the given offsets; GRADEFFECT uses it to drift one pixel down per
	 * frame.
	 */
	int[] gradualEffect(int tpX, int tpY, int aX, int aY) {
		int[] tpXY = new int[2];
		tpXY[0] = tpX + aX;
		tpXY[1] = tpY + aY;
		return tpXY;
	}

	/**
	 * 画动画效果。
	 */
	public void drawEffect() {
		// Walks from the end so removing the current record does not skip the next one.
		for (int i = EffectV.size() - 1; i >= 0; i--) {
			int[] temp = EffectV.elementAt(i);
			int img = 0;
			short[][] imgData = null;
			if (temp[4] == 0) {
			}
			switch (temp[3]) {
			// Blood splashes run 7 frames; the NPC's body type in slot 4 picks the image and its
			// frame data.
			case NPC_HEAD:
				// NPC头部子弹命中效果
			{
				int[] motion = { 0, 1, 2, 3, 4, 5, 6 };
				switch (temp[4]) {
				case NPC.NPCBODY_1:
					img = 312;
					imgData = MyGameCanvas.XUE1;
					break;
				case NPC.NPCBODY_2:
					img = 313;
					imgData = MyGameCanvas.XUE2;
					break;
				case NPC.NPCBODY_3:
					img = 314;
					imgData = MyGameCanvas.XUE3;
					break;
				case NPC.NPCBODY_4:
					img = 315;
					imgData = MyGameCanvas.XUE4;
					break;
				}
				GameDraw.renderAnimPic2(img, motion[temp[2]], temp[0], temp[1]
				, imgData, false, false, temp[5], 0, 0);
				if (++temp[2] == motion.length) EffectV.removeElementAt(i);
			}break;
			case NPC_BODY: {
				int[] motion = { 0, 1, 2, 3, 4, 5, 6 };
				switch (temp[4]) {
				case NPC.NPCBODY_1:
					img = 312;
					imgData = MyGameCanvas.XUE1;
					break;
				case NPC.NPCBODY_2:
					img = 313;
					imgData = MyGameCanvas.XUE2;
					break;
				case NPC.NPCBODY_3:
					img = 314;
					imgData = MyGameCanvas.XUE3;
					break;
				case NPC.NPCBODY_4:
					img = 315;
					imgData = MyGameCanvas.XUE4;
					break;
				}
				GameDraw.renderAnimPic2(img, motion[temp[2]], temp[0], temp[1]
				, imgData, false, false, temp[5], 0, 0);
				if (++temp[2] == motion.length) EffectV.removeElementAt(i);
			}break;

			case BLAST:
				// 爆炸效果
			{
				// Eleven explosion frames, each held for two ticks.
				int[] motion = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7,
						8, 8, 9, 9, 10, 10 };
				img = 318;
				imgData = MyGameCanvas.ZHA1;
				GameDraw.renderAnimPic2(img, motion[temp[2]], temp[0], temp[1],
						imgData, false, false, temp[5], 0, 0);
				if (++temp[2] == motion.length) EffectV.removeElementAt(i);
			}break;
			case INBULLET: {
				int[] motion;
				img = 319;
				imgData = MyGameCanvas.ZIDAN_BIN;
				int lev = 190;
				// During the tutorial this returns from the whole method, so effects earlier in
				// the list are not drawn that frame.
				if (isNewGame && teachStatus != -1) {
					return;
				}
				if (role.useSpeedGem) {
					motion = new int[] { 7 };
				} else {
					motion = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6,
							6, 7 };
				}
				// A speed gem taken mid-reload leaves temp[2] past its one frame.
				GameDraw.renderAnimPic2(img, motion[Math.min(temp[2], motion.length - 1)],
						(int)(dw*400), (int)(dh*200), imgData, false, false, lev, 0, 0);
				// Reload ends on the last frame, letting checkBullet fire again: 15 frames
				// normally, one with the speed gem.
				if (temp[2] >= motion.length - 1) role.isAddShot = false;
				if (++temp[2] >= motion.length) EffectV.removeElementAt(i);
			}break;
			// The hurt flash lasts one frame.
			case ROLE_INJURED: {
				int level = 400;
				GameDraw.addObject(215, 0, 0, 0, (byte)(0), level);
				EffectV.removeElementAt(i);
			}break;
			case BURST_HEAD:
				// NPC头部爆开效果
			{
				int[] motion = { 40, 40, 41, 41, 42, 42, 43, 43 };
				GameDraw.addObject(233, temp[0], temp[1] - (int)(dh*60), GameInterface.POINTS
						[motion[temp[2]]], 0, (byte)(0), 150);
				if (++temp[2] == motion.length) EffectV.removeElementAt(i);
			}break;
			case DUST: {
				int[] motion = { 0, 1, 2, 3, 4 };
				img = 214;
				imgData = MyGameCanvas.DUST_BIN;
				// Dust shows only below 150 * dh, 30 lower than the hit point, for five frames.
				if (temp[1] > (int)(dh*150)) {
					GameDraw.renderAnimPic2(img, motion[temp[2]], temp[0],
							temp[1] + (int)(dh*30), imgData, false, false, 150, 0, 0);
				} else EffectV.removeElementAt(i);
				if (++temp[2] == motion.length) EffectV.removeElementAt(i);
			}break;
			// Pickup text popups run 8 frames, moving through four offsets of
			// GameInterface.POINTS.
			case COLLECT_EFFECT:
			{
				int[] motion = { 35, 35, 34, 34, 33, 33, 32, 32 };
				GameDraw.addObject(145, temp[0], temp[1] - (int)(dh*60), GameInterface.POINTS
						[motion[temp[2]]], 0, (byte)(0), 150);
				if (++temp[2] >= motion.length) EffectV.removeElementAt(i);
			}break;
			case BIRD_DAODAN:
			{
				int[] motion = { 35, 35, 34, 34, 33, 33, 32, 32 };
				GameDraw.addObject(140, temp[0], temp[1] - (int)(dh*60), GameInterface.POINTS
						[motion[temp[2]]], 0, (byte)(0), 150);
				if (++temp[2] >= motion.length) EffectV.removeElementAt(i);
			}break;
			case BIRD_SLOW:
			{
				int[] motion = { 35, 35, 34, 34, 33, 33, 32, 32 };
				GameDraw.addObject(141, temp[0], temp[1] - (int)(dh*60), GameInterface.POINTS
						[motion[temp[2]]], 0, (byte)(0), 150);
				if (++temp[2] >= motion.length) EffectV.removeElementAt(i);
			}break;
			case BIRD_MONEY:// Money
			{
				int[] motion = { 35, 35, 34, 34, 33, 33, 32, 32 };
				GameDraw.addObject(143, temp[0], temp[1] - (int)(dh*60), GameInterface.POINTS
						[motion[temp[2]]], 0, (byte)(0), 150);
				if (++temp[2] >= motion.length) EffectV.removeElementAt(i);
			}break;
			case BIRD_LIFE:// Life
			{
				int[] motion = { 35, 35, 34, 34, 33, 33, 32, 32 };
				GameDraw.addObject(144, temp[0], temp[1] - (int)(dh*60), GameInterface.POINTS
						[motion[temp[2]]], 0, (byte)(0), 150);
				if (++temp[2] >= motion.length) EffectV.removeElementAt(i);
			}break;
			case NPC_MONEY:// Money
			{
				int[] m = { 217, 218, 219, 221 };
				// The money popup runs 16 frames; every four frames the digit image and width
				// grow, from 16 to 23.
				int[] motion2 = { 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3 };
				int[] w = { 16, 16, 16, 16, 18, 18, 18, 18, 21, 21, 21, 21, 23, 23, 23, 23 };
				int[] motion = { m[0], m[0], m[0], m[0], m[1], m[1], m[1], m[1],
						m[2], m[2], m[2], m[2], m[3], m[3], m[3], m[3] };
				GameDraw.drawNumber(motion[temp[2]], temp[6], temp[0] + (int)(dw*40),
						temp[1] + (int)(dh*10), (int)(dw*w[temp[2]]), (int)(dw*0), 0, 150,
						(int)(dh*25), 0, true);
				GameDraw.addObject(216, temp[0], temp[1] - (int)(dh*0),
						GameInterface.POINTS[motion2[temp[2]]], 0, (byte)(0), 150);
				if (++temp[2] == motion.length) EffectV.removeElementAt(i);
			}break;
			case BULLET_ERUPTION_EFFECT:
			{
				EffectV.removeElementAt(i);
			}break;
			// Slot 2 counts down from its start value and sets the scale as slot 2 divided by 100;
			// the record goes when it reaches 0.
			case GRADEFFECT: {
				int[] xy = gradualEffect(temp[0], temp[1], 0, 1);
				temp[0] = xy[0];
				temp[1] = xy[1];
				GameDraw.addObject(205, temp[0], temp[1], 1.0F * temp[2]
						/ GRADEFFECT, 1.0F * temp[2] / GRADEFFECT, 0, (byte)(0),
						400);
				temp[2]--;
				if (temp[2] <= 0) EffectV.removeElementAt(i);
			}break;
			// The auto-buy notice stays 20 frames.
			case AUTOBUYSHOT_EFFECT: {
				GameDraw.addObject(174, 350, 200, 0, (byte)(0), 210);
				temp[2]++;
				if (temp[2] >= 20) EffectV.removeElementAt(i);
			}break;
			// Shop prompts last 70 frames; slot 4 cycles 0 to 10 and the overlay shows while it is
			// 5 or less, so it blinks.
			case clickMoney: {
				GameDraw.addObject(168, 540, 370, 0, (byte)(0), 220);
				GameDraw.addObject(173, 340, 400, 0, (byte)(0), 220);
				if(temp[4]<=5)GameDraw.addObject(169, 340, 400, 0, (byte)(0), 220);
				temp[4]++;
				if(temp[4]>10)temp[4]=0;
				temp[2]++;
				if (temp[2] >= 70){
					EffectV.removeElementAt(i);
					clickModel=-1;
				}
			}break;
			case clickQiang: {
				GameDraw.addObject(168, 540, 370, 0, (byte)(0), 220);
				GameDraw.addObject(173, 340, 400, 0, (byte)(0), 220);
				if(temp[4]<=5)GameDraw.addObject(170, 340, 400, 0, (byte)(0), 220);
				temp[4]++;
				if(temp[4]>10)temp[4]=0;
				temp[2]++;
				if (temp[2] >= 70){
					EffectV.removeElementAt(i);
					clickModel=-1;
				}
			}break;
			case clickDiscount: {
				GameDraw.addObject(168, 540, 370, 0, (byte)(1), 220);
				GameDraw.addObject(173, 340, 400, 0, (byte)(0), 220);
				temp[4]++;
				if(temp[4]>10)temp[4]=0;
				temp[2]++;
				if (temp[2] >= 70){
					EffectV.removeElementAt(i);
					clickModel=-1;
				}
			}break;
			case SENDQIANG_EFFECT: {
				// The unlock panel grows from 0.2 to full scale over five frames and then holds,
				// with the count and 240 rounds shown once full.
				float[] sm={0.2f,0.4f,0.6f,0.8f,1.0f};
				GameDraw.addObject(153, (int)(177/ sm[temp[4]]), (int)(120/sm[temp[4]]), sm[temp[4]], sm[temp[4]], 0, 0, 446, 239,0, (byte)(0), 210);
				GameDraw.addObject(268, (int)(298/sm[temp[4]]), (int)(153/sm[temp[4]]), sm[temp[4]],sm[temp[4]], 0, (byte)(0), 210);
				GameDraw.addObject(87, (int)(201*dw/ sm[temp[4]]), (int)(143*dh/sm[temp[4]]), GameInterface.POINTS[15], 0, (byte)(0), 210);
				GameDraw.addObject(172, (int)(200*dw/ sm[temp[4]]), (int)(249*dh/sm[temp[4]]), 0, (byte)(0), 210);
				for(int k=0; k<2;k++){
				GameDraw.addObject(206, (int)(dw*(k*10+267)/sm[temp[4]]), (int)(252*dh/sm[temp[4]]) , 0, (byte)(0), 210);
				}
				for(int k=0; k<3;k++)
				{
					GameDraw.addObject(206, (int)(dw*(k*10+267)/sm[temp[4]]), (int)(276*dh/sm[temp[4]]) , 0,(byte)(0), 210);
				}
				for(int k=0; k<2;k++)
				{
					GameDraw.addObject(206, (int)(dw*(k*10+267)/sm[temp[4]]), (int)(301*dh/sm[temp[4]]) , 0, (byte)(0), 210);
				}
				if (temp[4]==sm.length-1)
				{
					GameDraw.drawNumber(101, 8,(int)(dw*267), (int)(dh*327), (int)(14*dw), (int)(-4*dw), 0, 210,(int)(17*dh),0,true);
					GameDraw.addObject(101, (int)(dw*(Tools.digitCount(8) * 14 + 267)), (int)(dh*327),
							(int)(dw*142), (int)(dh*0), (int)(dw*10),(int)(dh*18),0, (byte)(0), 210 );
					GameDraw.drawNumber(101, 240,(int)(dw*(Tools.digitCount(8) * 14 + 267 + 10)), (int)(dh*327), (int)(14*dw), (int)(-4*dw), 0, 210,(int)(17*dh),0,true);
				}
				temp[4]+=1;
				if (temp[4]>=sm.length)temp[4]=sm.length-1;

				temp[2]++;
				// After 40 frames the notice goes and tutorial step 5 begins.
				if (temp[2] >= 40){
					EffectV.removeElementAt(i);
					teachStatus=5;
				}
			}break;
			}
		}
	}

	// 计算每帧的移动速度
	public int[] getFireSpeed(int sx,int sy,int ex,int ey, int lot) {
		// Per-tick step that covers the distance in lot ticks, truncated; (400, 480) to (600, 300)
		// over 2 gives (100, -90).
		int[] values = new int[] { (ex - sx) / lot, (ey - sy) / lot };
		// When both steps truncate to 0 it returns (15, 15) so the object still moves.
		if (values[0] == 0 && values[1] == 0) {
			values[0] = 15;
			values[1] = 15;
		}
		return values;
	}

	Vector<BirdNPC> birdNpcs;
	Vector<RenzhiNPC> renzhiNPCs;

	/**
	 * 在定点生成NPC。
	 */
	void initNPC(int num, int placeNum, int npcLife, int npcAttack,
			int[] npcType, int frontNum, int minIndexImg, int maxIndexImg) {
		// Builds num NPCs for the queue from npcType starting at frontNum. places holds each NPC's
		// spawn place: gun NPCs start at -1 and knife NPCs get a random place from Tools.random(0,
		// 2).
		int npcDefence = 3;
		int[] places = new int[num];
		for (int i = 0; i < places.length; i++) {
			switch (npcType[frontNum + i]) {
			case NPC.QIANG_NPC: {
				places[i] = -1;
			}break;
			case NPC.DAO_NPC: {
				places[i] = Tools.random(0, 2);
			}break;
			}
		}
		for (int i = 0; i < num; i++) {
			int x = 0, y = 0, lot1 = 0;
			int place = Tools.random(0, placeNum);
			NPC npc = new NPC();
			Vector vec = new Vector();
			//判断是不是出怪点唯一
			for (int j = 0; j < places.length; j++) {
				// A place equal to any entry of places is rolled again and the scan restarts (j =
				// -1), so placeNum must exceed the number of places taken or no free place can be
				// found.
				if (place == places[j]) {
					j = -1;
					place = Tools.random(0, placeNum);
				}
			}
			// Knife NPCs keep their chosen place, stop 20 * dw further left, sit 100 * dh lower at
			// every point and get 50 added to their layer.
			switch (npcType[frontNum + i]) {
			case NPC.DAO_NPC: {
				//让指定类型的怪物在指定位置上生成。
				place = places[i];
				x = (int)(dw*-20);
				y = (int)(dh*100);
				lot1 = 50;
			}break;
			}
			// Records the place so the next NPCs avoid it.
			places[i] = place;
			int[] point = getNpcPoints(place, minIndexImg, maxIndexImg,
					npcType[frontNum + i]);
			// NPC.loadProperties reads this vector by position: frame data, type, status, life,
			// attack, defence, layer, 1500, come point twice, stop point, exit point, 13, come
			// direction, 15, exit direction, image, body; the order must match.
			vec.add(getDataBin(point[9]));
			vec.add(npcType[frontNum + i]);
			vec.add(point[11]);					// status
			vec.add(npcLife);
			vec.add(npcAttack);
			vec.add(npcDefence);
			vec.add(point[10] + lot1);
			vec.add(1500);
			vec.add(point[0]);
			vec.add(point[1] + y);
			vec.add(point[0]);
			vec.add(point[1] + y);
			vec.add(point[2] + x);
			vec.add(point[3] + y);
			vec.add(point[4]);
			vec.add(point[5] + y);
			vec.add(13);
			vec.add(point[6]);					// how to come
			vec.add(15);
			vec.add(point[7]);					// how to go
			vec.add(point[8]);					// image
			vec.add(point[12]);
			npc.loadProperties(vec);
			npc_notOut.add(npc);
		}
	}

	/**
	 * 获得NPC图片数据资源。
	 * 
	 * @param dat
	 * @return
	 */
	short[][] getDataBin(int dat) {
		// Returns null for any id not listed.
		short[][] data = null;
		switch (dat) {
		case 7:data = MyGameCanvas.A1;
		break;
		case 8:data = MyGameCanvas.A2;
		break;
		case 9:data = MyGameCanvas.A3;
		break;
		case 10:data = MyGameCanvas.A4;
		break;
		case 11:data = MyGameCanvas.B1;
		break;
		case 12:data = MyGameCanvas.B3;
		break;
		case 17:data = MyGameCanvas.C2;
		break;
		case 18:data = MyGameCanvas.C3;
		break;
		case 19:data = MyGameCanvas.C4;
		break;
		case 20:data = MyGameCanvas.D1;
		break;
		case 21:data = MyGameCanvas.D3;
		break;
		case 22:data = MyGameCanvas.D4;
		break;
		case 24:data = MyGameCanvas.E1;
		break;
		case 25:data = MyGameCanvas.E3;
		break;
		case 26:data = MyGameCanvas.F2;
		break;
		case 27:data = MyGameCanvas.F4;
		break;
		case 28:data = MyGameCanvas.G1;
		break;
		case 29:data = MyGameCanvas.G3;
		break;
		case 30:data = MyGameCanvas.G4;
		break;
		case 31:data = MyGameCanvas.H1;
		break;
		}
		return data;
	}

	/**
	 * 添加新手引导用的NPC。
	 */
	void addTeachNpc() {
		// The NPC for tutorial step 4 is added straight to npcs, skipping the queue; in initNPC's
		// property order it has life 1, attack 0 and defence 0, and every point at 400, 250.
		NPC npc = new NPC();
		Vector vec = new Vector();
		vec.add(MyGameCanvas.A1);
		vec.add(1);
		vec.add(0);
		vec.add(1);
		vec.add(0);
		vec.add(0);
		vec.add(50);
		vec.add(1500);
		vec.add(400);
		vec.add(250);
		vec.add(400);
		vec.add(250);
		vec.add(400);
		vec.add(250);
		vec.add(400);
		vec.add(250);
		vec.add(0);
		vec.add(-1);
		vec.add(0);
		vec.add(-1);
		vec.add(256);
		vec.add(4);
		npc.loadProperties(vec);
		npcs.add(npc);
	}

	/**
	 * 在给定的x位置添加小鸟。
	 */
	void addBirdNPC(int[] bird_x) {
		// A null array adds nothing.
		if (bird_x != null) {
			for (int i = 0; i < bird_x.length; i++) {
				BirdNPC birdNpc = new BirdNPC();
				Vector vec = new Vector();
				vec.add(MyGameCanvas.BIRD_BIN);
				vec.add(1);
				vec.add(213);
				vec.add(1);
				vec.add(150);
				vec.add(bird_x[i]);
				vec.add(200);
				vec.add(4);
				vec.add(2);
				vec.add(0);
				vec.add(1);
				vec.add(8);
				birdNpc.loadProperties(vec);
				// Slot 6 stores i, the position within bird_x, and moveItem uses it as the index
				// into birdNpcs, so the two line up only while birdNpcs is empty before the call.
				addItem(birdNpc.co.getX(), birdNpc.co.getY(), BIRD, 0, (int)(40*dw), (int)(30*dh), i, 0);
				birdNpcs.add(birdNpc);
			}
		}
	}

	/**
	 * 在给定的x位置添加人质。
	 */
	void addRenzhiNPC(int[] renzhi_x) {
		if (renzhi_x != null) {
			for (int i = 0; i < renzhi_x.length; i++) {
				RenzhiNPC renzhiNpc = new RenzhiNPC();
				Vector vec = new Vector();
				vec.add(MyGameCanvas.RENZHI_BIN);
				vec.add(0);
				vec.add(310);
				vec.add(1);
				vec.add(80);
				vec.add(renzhi_x[i]);
				vec.add(350);
				vec.add(5);
				vec.add(2);
				vec.add(0);
				vec.add(1);
				vec.add(2);
				renzhiNpc.loadProperties(vec);
				// As with birds, slot 6 is i and must match the hostage's index in renzhiNPCs.
				addItem(renzhiNpc.co.getX(), renzhiNpc.co.getY(), RENZHI, 0, (int)(dw*60), (int)(100*dh), i, 0);
				renzhiNPCs.add(renzhiNpc);
			}
		}
	}

	/**
	 * NPC生成点。
	 * 
	 * @return
	 */
	int[] getNpcPoints(int num, int minIndexImg, int maxIndexImg, int type) {
		// Scenes 4 to 7 reuse the tables of scenes 0 to 3. The come and exit entries are picked
		// separately at random from place num's list; each entry is read as stop x and y, edge x
		// and y, direction, layer and body.
		int k = num;
		int[] points = new int[13];
		int comeResult, goResult, comex, comey, gox, goy, lastx, lasty, body, come = 0, go, img = 0, bin = 0, status = 0;
		int[][][] FIXPOINT = null;
		int[][] IMG = null, BIN = null;
		switch (MyGameCanvas.me.curChangjin) {
		case 0:FIXPOINT = GameInterface.FIXPOINT_0;
		IMG = GameInterface.IMG_0;
		BIN = GameInterface.BIN_0;
		break;
		case 1:FIXPOINT = GameInterface.FIXPOINT_1;
		IMG = GameInterface.IMG_1;
		BIN = GameInterface.BIN_1;
		break;
		case 2:FIXPOINT = GameInterface.FIXPOINT_2;
		IMG = GameInterface.IMG_2;
		BIN = GameInterface.BIN_2;
		break;
		case 3:FIXPOINT = GameInterface.FIXPOINT_3;
		IMG = GameInterface.IMG_3;
		BIN = GameInterface.BIN_3;
		break;
		case 4:FIXPOINT = GameInterface.FIXPOINT_0;
		IMG = GameInterface.IMG_0;
		BIN = GameInterface.BIN_0;
		break;
		case 5:FIXPOINT = GameInterface.FIXPOINT_1;
		IMG = GameInterface.IMG_1;
		BIN = GameInterface.BIN_1;
		break;
		case 6:FIXPOINT = GameInterface.FIXPOINT_2;
		IMG = GameInterface.IMG_2;
		BIN = GameInterface.BIN_2;
		break;
		case 7:FIXPOINT = GameInterface.FIXPOINT_3;
		IMG = GameInterface.IMG_3;
		BIN = GameInterface.BIN_3;
		break;
		}
		// Both picks use the same entry list, so come and exit can be the same entry.
		comeResult = Tools.random(0, FIXPOINT[k].length);
		goResult = Tools.random(0, FIXPOINT[k].length);
		comex = FIXPOINT[k][comeResult][2];
		comey = FIXPOINT[k][comeResult][3];
		lastx = FIXPOINT[k][comeResult][0];
		lasty = FIXPOINT[k][comeResult][1];
		gox = FIXPOINT[k][goResult][2];
		goy = FIXPOINT[k][goResult][3];
		body = FIXPOINT[k][comeResult][6];
		// The come direction is the table's reversed, with its walking status: 1 gives 2, 2 gives
		// 1, 3 gives 4 with status 6, 4 gives 3 with status 5.
		switch (FIXPOINT[k][comeResult][4]) {
		case 1:
			come = 2;
			status = 2;
			break;
		case 2:
			come = 1;
			status = 2;
			break;
		case 3:
			come = 4;
			status = 6;
			break;
		case 4:
			come = 3;
			status = 5;
			break;
		}
		go = FIXPOINT[k][goResult][4];
		switch (type) {
		// Only gun NPCs pick an image, with the upper bound held to the length of the scene's
		// image list; other types keep image and frame id 0.
		case NPC.QIANG_NPC:
			int imgNum = Tools.random(minIndexImg,
					maxIndexImg > IMG[k].length ? IMG[k].length : maxIndexImg);
			img = IMG[k][imgNum];
			bin = BIN[k][imgNum];
			break;
		}
		// The layer comes from the come entry.
		int lev = FIXPOINT[k][comeResult][5];
		points[0] = comex;
		points[1] = comey;
		points[2] = lastx;
		points[3] = lasty;
		points[4] = gox;
		points[5] = goy;
		points[6] = come;
		points[7] = go;
		points[8] = img;
		points[9] = bin;
		points[10] = lev;
		points[11] = status;
		points[12] = body;
		return points;
	}

	/**
	 * Saves inventory and money without progress or collectibles.
	 */
	void saveNum() {
		// Each weapon count is stored under the key of the item currently selected in the shop.
		MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strBuqiang_num[Integer
				.parseInt(MyGameCanvas.sql.fetchData(1, "shop_buqiang"))],
				role.roleShotNum + "");
		MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strDaodan_num[Integer
				.parseInt(MyGameCanvas.sql.fetchData(1, "shop_daodan"))],
				role.daodanNum + "");
		MyGameCanvas.sql.updateData(1, "bishaji_num", role.bishajiNum + "");
		MyGameCanvas.sql.updateData(1, "speedGem_num", role.speedGemNum + "");
		MyGameCanvas.sql.updateData(1, "moneyGem_num", role.moneyGemNum + "");
		MyGameCanvas.sql.updateData(1, "stopGem_num", role.stopGemNum + "");
		MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strDefend_num[Integer
				.parseInt(MyGameCanvas.sql.fetchData(1, "shop_defend"))],
				role.useDefence.durability + "");
		MyGameCanvas.sql.updateData(1, "myMoney", MyGameCanvas.me.myMoney + "");
	}

	/**
	 * Saves everything saveNum saves plus collectibles and the high score, with the board's star
	 * money added to the money. over == 1 also unlocks the next stage.
	 */
	void saveData(int over) {
		// countMark runs first so the score, high score and stars written below are current.
		countMark(over);
		MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strBuqiang_num[Integer
				.parseInt(MyGameCanvas.sql.fetchData(1, "shop_buqiang"))],
				role.roleShotNum + "");
		MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strDaodan_num[Integer
				.parseInt(MyGameCanvas.sql.fetchData(1, "shop_daodan"))],
				role.daodanNum + "");
		MyGameCanvas.sql.updateData(1, "bishaji_num", role.bishajiNum + "");
		MyGameCanvas.sql.updateData(1, "speedGem_num", role.speedGemNum + "");
		MyGameCanvas.sql.updateData(1, "moneyGem_num", role.moneyGemNum + "");
		MyGameCanvas.sql.updateData(1, "stopGem_num", role.stopGemNum + "");
		MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strDefend_num[Integer
				.parseInt(MyGameCanvas.sql.fetchData(1, "shop_defend"))],
				role.useDefence.durability + "");
		// Each star adds 200 to the money before it is stored; 2 stars add 400.
		MyGameCanvas.me.myMoney += starNum * 200;
		MyGameCanvas.sql.updateData(1, "myMoney", MyGameCanvas.me.myMoney + "");
		// data collect
		// 保存最大值
		MyGameCanvas.sql.updateData(1, "maxMark", maxMark + "");
		// Collectible counts and stars are written per colour under the same keys initCollectGoods
		// reads.
		for (int i = 0; i < strMedal.length; i++) {
			MyGameCanvas.sql.updateData(1, strMedal[i], collectMedalNum[i] + "");
		}
		for (int i = 0; i < strSaber.length; i++) {
			MyGameCanvas.sql.updateData(1, strSaber[i], collectSaberNum[i] + "");
		}
		for (int i = 0; i < strTelescope.length; i++) {
			MyGameCanvas.sql.updateData(1, strTelescope[i],
					collectTelescopeNum[i] + "");
		}
		for (int i = 0; i < strBomb.length; i++) {
			MyGameCanvas.sql.updateData(1, strBomb[i], collectBombNum[i] + "");
		}
		for (int i = 0; i < strPlane.length; i++) {
			MyGameCanvas.sql
			.updateData(1, strPlane[i], collectPlaneNum[i] + "");
		}
		MyGameCanvas.sql.updateData(1, "medalStar_num", medalStar_num + "");
		MyGameCanvas.sql.updateData(1, "saberStar_num", saberStar_num + "");
		MyGameCanvas.sql.updateData(1, "telescopeStar_num",
				telescopeStar_num + "");
		MyGameCanvas.sql.updateData(1, "bombStar_num", bombStar_num + "");
		MyGameCanvas.sql.updateData(1, "planeStar_num", planeStar_num + "");
		// 通关的数据保存
		switch (over) {
		case 1:// 通关成功保存
		{
			// A win moves on one stage; stage 9 of scenes 0 to 6 moves to stage 0 of the next
			// scene, and in scene 7 the stage stops at 9.
			if (MyGameCanvas.me.curChangjin < 7) {
				if (MyGameCanvas.me.curGuanka >= 9) {
					MyGameCanvas.me.nextChangjin = MyGameCanvas.me.curChangjin + 1;
					MyGameCanvas.me.nextGuanka = 0;
				} else {
					MyGameCanvas.me.nextChangjin = MyGameCanvas.me.curChangjin;
					MyGameCanvas.me.nextGuanka = MyGameCanvas.me.curGuanka + 1;
				}
			} else {
				if (MyGameCanvas.me.curGuanka >= 9) MyGameCanvas.me.nextGuanka = MyGameCanvas.me.curGuanka;
				else MyGameCanvas.me.nextGuanka = MyGameCanvas.me.curGuanka + 1;
				MyGameCanvas.me.nextChangjin = MyGameCanvas.me.curChangjin;
			}
			// 存下一关的数据
			if (MyGameCanvas.me.nextChangjin > Integer.parseInt(MyGameCanvas.sql.fetchData(1, "openChangjin"))) {
				// Stored unlock values only ever rise here.
				MyGameCanvas.me.openChangjin = MyGameCanvas.me.nextChangjin;
				MyGameCanvas.sql.updateData(1, "openChangjin", MyGameCanvas.me.nextChangjin + "");
			}
			if (MyGameCanvas.me.nextGuanka > Integer.parseInt(MyGameCanvas.sql
					.fetchData(1, MyGameCanvas.me.strGuanka[MyGameCanvas.me.curChangjin]))) MyGameCanvas.sql.updateData(
							1, MyGameCanvas.me.strGuanka[MyGameCanvas.me.curChangjin],
							MyGameCanvas.me.nextGuanka + "");
		}break;
		}
	}

	/**
	 * 关卡结束判断。
	 */
	void checkOver() {
		if (MyGameCanvas.me.gameStatus != GameInterface.ST_TALK) {
			// Back from the board's resupply shows the board's result again: a loss if the role
			// is dead, else a win.
			if (MyGameCanvas.me.gameStatus == GameInterface.GAME_OVER  && overStatus == 5) {
				overStatus = role.life <= 0 ? 2 : 1;
				feedToOver = true;
			}
			// Logs the on-screen and queued NPC counts every tick.
			Log.i("over", npcs.size() + ";" + npc_notOut.size());
			// Queue and screen empty: with a boss pending the game hands over to the boss state
			// and waits with overStatus 10, otherwise the level is won.
			if (npc_notOut.size() <= 0 && npcs.size() <= 0 && overStatus == 0) {
				if (bossNum > 0) {
					MyGameCanvas.me.setNextST(GameInterface.GAME_BOSS);
					overStatus = 10;
				} else {
					// The win music is skipped on a result reached by coming back from the
					// resupply board.
					if (!feedToOver) {
						MyGameCanvas.soundPlayer.playMusic_noLoop(4);
						feedToOver = false;
					}
					overStatus = 1;
					MyGameCanvas.me.setST(GameInterface.GAME_OVER);
					saveData(overStatus);
				}
			}
			// boss被打败后结束关卡
			if(overStatus==10 && bossNum== 0 && MyGameCanvas.me.gameStatus==GameInterface.GAME_PLAY){
				MyGameCanvas.soundPlayer.playMusic_noLoop(4);
				overStatus = 1;
				MyGameCanvas.me.setST(GameInterface.GAME_OVER);
				saveData(overStatus);
			}
			// A death ends the level as lost, whether during waves or the boss fight.
			if (role.life <= 0 && (overStatus == 0 || overStatus==10) ) {
				if (!feedToOver) {
					MyGameCanvas.soundPlayer.playMusic_noLoop(5);
					feedToOver = false;
				}
				MyGameCanvas.me.setST(GameInterface.GAME_OVER);
				overStatus = 2;
				saveData(overStatus);
			}
			// overStatus then follows the canvas state; GAME_OVER is not listed, so a result of 1
			// or 2 set above stays.
			switch (MyGameCanvas.me.gameStatus) {
			case GameInterface.GAME_PLAY:
				if (isBoss && bossNum > 0) overStatus = 10;
				else overStatus = 0;
				break;
			case GameInterface.GAME_SUSPEND:
				overStatus = 3;
				break;
			case GameInterface.GAME_SET:
				overStatus = 4;
				break;
			case GameInterface.GAME_FEED:
				overStatus = 5;
				break;
			}
		}
	}

	int bearAttack = 0, curMark = 0, maxMark = 0;

	/**
	 * The board's score and high score, and for a won level (over == 1) its stars; saveData saves
	 * them as drawOver shows them.
	 */
	void countMark(int over) {
		// Score is 100 minus damage taken (capped at 100) plus accuracy percent plus kills; 30
		// damage, 40 hits from useBullet 51 and 20 kills give 70 + 78 + 20 = 168.
		if (bearAttack > 100) bearAttack = 100;
		// 分数结算
		curMark = 100 - bearAttack + hitBullet * 100 / useBullet
		+ dieNpc;
		if (curMark > maxMark) maxMark = curMark;
		// Stars are computed only for a won level.
		if (over != 1) return;
		// One star per 150 points, held between 1 and 3; 168 gives 1, while scene 0 stages 0 and 1
		// give 3.
		starNum = curMark / 150;
		if (MyGameCanvas.me.curChangjin == 0
				&& (MyGameCanvas.me.curGuanka == 0 || MyGameCanvas.me.curGuanka == 1)) {
			starNum = 3;
		}
		if (starNum <= 1) starNum = 1;
		else if (starNum >= 3) starNum = 3;
	}

	/**
	 * 画出关卡结算、暂停等界面。
	 */
	public void drawOver() {
		int lev = 210;
		if (overStatus > 0) {
			if (overStatus == 1 || overStatus == 2) {
				// The result banner drops 20 a frame for 15 frames, holds at 300 until frame 50,
				// and only then the score board shows.
				overIndex++;
				if (overIndex < 50) {
					int over_y;
					if (overIndex > 15) over_y = 300;
					else over_y = overIndex * 20;
					switch (overStatus) {
					case 1:
						GameDraw.addObject(246, (int)(dw*294), (int)(dh*(over_y - 80)), 0, (byte)(0), lev);
						break;
					case 2:
						GameDraw.addObject(245, (int)(dw*278), (int)(dh*(over_y - 80)), 0, (byte)(0), lev);
						break;
					}
					return;
				}
				// The score is recounted on every frame the board shows.
				countMark(overStatus);
				// 分数板
				GameDraw.addObject(231, (int)(dw*115), (int)(dh*40), 0,(byte)(0), lev);
				GameDraw.addObject(225, (int)(dw*570), (int)(dh*115), 0, (byte)(0), lev);
				// 分数结算
				GameDraw.drawNumber(227, bearAttack, (int)(400*dw), (int)(200*dh), 
						(int)(20*dw), (int)(0*dw),0, lev, (int)(37*dh),0,0,true);
				// Accuracy is shown as a percent of useBullet, which started at 1.
				GameDraw.drawNumber(227,
						hitBullet * 100 / useBullet, (int)(400*dw), (int)(250*dh), (int)(20*dw), (int)(0*dw), 0, lev,
						(int)(37*dh),0,0, true);
				GameDraw.drawNumber(227, dieNpc, (int)(400*dw), (int)(295*dh), (int)(20*dw), 
						(int)(0*dw), 0, lev, (int)(37*dh),0,0,true);
				//max（最高分）
				GameDraw.drawNumber(227, maxMark, (int)(250*dw), (int)(340*dh), (int)(20*dw), 
						(int)(0*dw), 0, lev, (int)(37*dh),0,0, true);
				// current score
				GameDraw.drawNumber(227, curMark, (int)(430*dw), (int)(340*dh), (int)(20*dw), 
						(int)(0*dw), 0, lev, (int)(37*dh),0,0,true);
				// get money
				GameDraw.drawNumber(227, dieNpc * npcMoney + starNum
						* 200, (int)(260*dw), (int)(385*dh), (int)(20*dw), (int)(0*dw), 0, lev, (int)(37*dh),0,0,true);
				GameDraw.addObject(242,(int)(dw*10),(int)(dh*430),(int)(dw*0),(int)(dh*144),
						(int)(dw*124),(int)(dh*46),0,(byte)(0), lev);
			}
			switch (overStatus) {
			case 1: // 过关
			{
				//star
				for (int i = 0; i < starNum; i++) {
					// Stars are 73 apart from x 245.
					GameDraw.addObject(232, (int)(dw*(i * 73 + 245)), (int)(dh*135), 0, (byte)(0), lev);
				}
				GameDraw.addObject(229, (int)(dw*0), (int)(dh*0), 0,(byte)(0), 209);
				// 最后一关不显示下一关卡
				if (MyGameCanvas.me.curChangjin == 7 && MyGameCanvas.me.curGuanka == 9) return;

				GameDraw.addObject(228, (int)(dw*670), (int)(dh*430), (int)(dw*0), 
						(int)(dh*0), (int)(dw*122), (int)(dh*46), 0, (byte)(0), lev);
				// 下一关
				GameDraw.drawNumber(227, MyGameCanvas.me.nextChangjin + 1,(int)(dw*720), (int)(dh*440), (int)(20*dw), (int)(dw*0), 0, 310,(int)(24*dh),0,true);
				GameDraw.addObject(227, (int)(dw*(Tools.digitCount(MyGameCanvas.me.nextChangjin + 1) * 19 + 720)), (int)(dh*440), (int)(dw*204), (int)(dh*0), (int)(dw*10),(int)(dh*24),0, (byte)(0), 310);
				GameDraw.drawNumber(227, MyGameCanvas.me.nextGuanka + 1,
						(int)(dw*(Tools.digitCount(MyGameCanvas.me.nextChangjin + 1) * 19 + 720 + 10)), (int)(dh*440), (int)(dw*20), (int)(dw*0), 0, 310, (int)(dh*24), 0,true);
			}break;
			case 2: // 失败
			{
				GameDraw.addObject(229, (int)(dw*0), (int)(dh*0), 0, (byte)(0), 209);
				GameDraw.addObject(192, (int)(dw*550), (int)(dh*215), 0, (byte)(0),lev);
			}break;
			case 3: {
				GameDraw.addObject(229, (int)(dw*0), (int)(dh*0), 0, (byte)(0), 209);
				GameDraw.addObject(241, (int)(dw*270), (int)(dh*80), 0, (byte)(0), lev);
				GameDraw.addObject(244, (int)(dw*340), (int)(dh*108), 0, 0, 131,35, 0, (byte)(0), lev);
				GameDraw.addObject(242, (int)(dw*343), (int)(dh*152), 0, (byte)(0), lev);
			}break;
			// 暂停显示
			case 4: {
				GameDraw.addObject(229, (int)(dw*0), (int)(dh*0), 0, (byte)(0), 209);
				GameDraw.addObject(241, (int)(dw*270), (int)(dh*80), 0, (byte)(0), lev);
				GameDraw.addObject(244, (int)(dw*370), (int)(dh*102), 0, 38, 54, 27,  0,(byte)(0), lev);
				GameDraw.addObject(244, (int)(dw*290), (int)(dh*170), 0, 67, 131, 27, 0,(byte)(0), lev);
				GameDraw.addObject(254, (int)(dw*490), (int)(dh*60), 0, (byte)(0), lev);
				if (MyGameCanvas.me.isMusic) {
					GameDraw.addObject(249, (int)(dw*314), (int)(dh*207), 0, 0, 80, 60, 0, (byte)(0), lev);
					GameDraw.addObject(248, (int)(dw*418), (int)(dh*207), 0, 62, 80, 60,0,(byte)(0), lev);
				} else {
					GameDraw.addObject(248, (int)(dw*314), (int)(dh*207), 0, 0, 80, 60, 0, (byte)(0), lev);
					GameDraw.addObject(249, (int)(dw*418), (int)(dh*207), 0, 62, 80, 60,	0,(byte)(0), lev);
				}
				// 暂停音效
				GameDraw.addObject(244, (int)(dw*290), (int)(dh*276), 56, 38, 134, 27, 0, (byte)(0), lev);
				if (MyGameCanvas.me.isSound) {
					GameDraw.addObject(249, (int)(dw*314), (int)(dh*310), 0, 0, 80, 60, 0,(byte)(0), lev);
					GameDraw.addObject(248, (int)(dw*418), (int)(dh*310), 0, 62, 80, 60, 0,(byte)(0), lev);
				} else {
					GameDraw.addObject(248, (int)(dw*314), (int)(dh*310), 0, 0, 80, 60, 0, (byte)(0), lev);
					GameDraw.addObject(249, (int)(dw*418), (int)(dh*310), 0, 62, 80, 60,	0,(byte)(0), lev);
				}
			}break;
			case 5: {
				int num1 = Integer.parseInt(MyGameCanvas.sql
						.fetchData(1, "shop_buqiang"));
				int num2 = Integer.parseInt(MyGameCanvas.sql
						.fetchData(1, "shop_daodan"));
				int num3=Integer.parseInt(MyGameCanvas.sql
						.fetchData(1, "shop_defend"));
				int buqiangNum = Integer.parseInt(MyGameCanvas.sql
						.fetchData(1, MyGameCanvas.me.strBuqiang_num[num1]));
				int daoDanNum = Integer.parseInt(MyGameCanvas.sql
						.fetchData(1, MyGameCanvas.me.strDaodan_num[num2]));
				int defendNum = Integer.parseInt(MyGameCanvas.sql
						.fetchData(1, MyGameCanvas.me.strDefend_num[num3]));
				// The counts read from storage are replaced by the role's current ones before
				// drawing.
				buqiangNum = role.roleShotNum;
				daoDanNum = role.daodanNum;
				GameDraw.addObject(229, (int)(dw*0), (int)(dh*0), 0, (byte)(0), 209);
				GameDraw.addObject(210, (int)(dw*650), (int)(dh*20), 0,(byte)(0),lev);
				//money
				GameDraw.drawNumber(103, MyGameCanvas.me.myMoney,
						(int)(dw*680), (int)(dh*40), (int)(16*dw), (int)(0*dw), 0, lev, (int)(37*dh),0,0, true);
				GameDraw.addObject(182, (int)(dw*200), (int)(dh*100), 0, (byte)(0), lev);
				GameDraw.addObject(193, (int)(dw*200), (int)(dh*230), 0, (byte)(0), lev);
				GameDraw.addObject(237, (int)(dw*30), (int)(dh*420), 0,	(byte)(0), lev);
				// stepGunnum
				GameDraw.drawNumber(103, buqiangNum, (int)(dw*410), (int)(dh*120),
						(int)(16*dw), (int)(0*dw), 0, lev, (int)(37*dh),0,0, true);
				// bombGunNum
				GameDraw.drawNumber(103, daoDanNum,
						(int)(dw*410), (int)(dh*250), (int)(16*dw), (int)(0*dw), 0,
						lev, (int)(37*dh),0,0, true);
				// 步枪
				GameDraw.drawNumber(103, MyGameCanvas.BUQIANG[num1][9],(int)(dw*410),(int)(dh*140),
						(int)(16*dw), (int)(-2*dw), 0, lev, (int)(37*dh),0,0, true);
				GameDraw.drawNumber(103, MyGameCanvas.BUQIANG[num1][10],(int)(dw*475),(int)(dh*140),(int)(16*dw), (int)(-2*dw), 0, lev,
						(int)(37*dh),0,0, true);
				GameDraw.drawNumber(103, MyGameCanvas.BUQIANG[num1][5], (int)(dw*475), (int)(dh*120),
						(int)(16*dw), (int)(0*dw), 0, lev, (int)(37*dh),0,0, true);
				GameDraw.addObject(201, (int)(dw*540), (int)(dh*110), 0,	(byte)(0), lev);
				// 导弹
				GameDraw.drawNumber(103, MyGameCanvas.DAODAN[num2][4],
						(int)(dw*410), (int)(dh*270), (int)(16*dw), (int)(0*dw), 0,
						lev, (int)(37*dh),0,0, true);
				GameDraw.drawNumber(103, MyGameCanvas.DAODAN[num2][3],
						(int)(dw*480), (int)(dh*250), (int)(16*dw), (int)(0*dw), 0,
						lev, (int)(37*dh),0,0, true);
				GameDraw.drawNumber(103, 1,(int)(dw*480), (int)(dh*270),(int)(16*dw), (int)(0*dw), 0, lev, (int)(37*dh),0,0, true);

				GameDraw.addObject(201, (int)(dw*540), (int)(dh*240), 0,(byte)(0), lev);
				// The armour rows appear only when armour is in use.
				if(role.defendIsUse) {
				GameDraw.addObject(196, (int)(dw*200), (int)(dh*360), 0, (byte)(0), lev);
				GameDraw.drawNumber(103,role.useDefence.durability, (int)(dw*410),
						(int)(dh*380), (int)(16*dw), (int)(0*dw), 0, lev, (int)(37*dh),0,0,true);
				GameDraw.drawNumber(103,  MyGameCanvas.FANGJU[num3][3], (int)(dw*480), (int)(dh*380), (int)(16*dw),
						(int)(0*dw), 0, lev, (int)(37*dh),0,0,true);
				GameDraw.drawNumber(103, (MyGameCanvas.FANGJU[num3][3] - defendNum)* MyGameCanvas.FANGJU[num3][4],(int)(dw*410), (int)(dh*400), 
						(int)(16*dw),(int)(0*dw), 0, lev, (int)(37*dh),0,0,true);
				GameDraw.addObject(201, (int)(dw*540), (int)(dh*370), 0,(byte)(0), lev);
				}
			}break;
			}
		}
	}

	/**
	 * 画出收集物品界面。
	 */
	void drawCollect() {
		// Clears the shake offset so the panel is not shifted; moveY is the drag offset that
		// scrolls the whole panel.
		Tools.setOffY = 0;
		int lev = 210;
		int moveY = MyGameCanvas.me.moveY;
		collectImgShake.shake();
		GameDraw.addObject(229, (int)(dw*0), (int)(dh*0), 0, (byte)(0), lev);
		GameDraw.addObject(237, (int)(dw*30), (int)(dh*420), 0, (byte)(0), lev);
		GameDraw.addObject(135, (int)(dw*225), (int)(dh*18), 0, (byte)(0), lev);
		GameDraw.addObject(135, (int)(dw*415), (int)(dh*18), 0, (byte)(3), lev);
		GameDraw.addObject(136, (int)(dw*225), (int)(dh*0), 0, (byte)(0), 211);
		GameDraw.addObject(136, (int)(dw*225), (int)(dh*463), 0, (byte)(3), 211);
		GameDraw.addObject(104, (int)(dw*collectImgShake.imgX), (int)(dh*(collectImgShake.imgY + moveY)), 0,
				(byte)(0), lev);
		// medal
		for (int i = 0; i < collectMedalNum.length; i++) {
			GameDraw.drawNumber(103, collectMedalNum[i], (int)((collectImgShake.imgX + 40 + i * 55)*dw),
					(int)((collectImgShake.imgY + moveY + 128)*dh), (int)(16*dw), (int)(0*dw), 0, lev,
					(int)(37*dh), 0, 0, true);
		}
		// Up to three stars per set, the second drawn 15 higher.
		for (int i = 0; i < medalStar_num; i++) {
			int y = 0;
			if (i == 1) y = -15;
			GameDraw.addObject(139, (int)(dw*collectImgShake.imgX + 264 + i * 26),
					(int)(dh*(collectImgShake.imgY + moveY + 65 + y)), 0, (byte)(0), lev);
		}
		GameDraw.drawNumber(102, medalStar_num * 1000, (int)(dw*collectImgShake.imgX + 260),
				(int)(dh*(collectImgShake.imgY + moveY + 115)), (int)(22*dw), (int)(-2*dw), 0, lev,
				(int)(30*dh), 0, 0, true);
		// saber
		for (int i = 0; i < collectSaberNum.length; i++) {
			GameDraw.drawNumber(103, collectSaberNum[i], (int)((collectImgShake.imgX + 40 + i * 55)*dw),
					(int)((collectImgShake.imgY + moveY + 270)*dh), (int)(16*dw), (int)(0*dw), 0, lev,
					(int)(37*dh), 0, 0, true);
		}
		for (int i = 0; i < saberStar_num; i++) {
			int y = 0;
			if (i == 1) y = -15;
			GameDraw.addObject(139, (int)(dw*collectImgShake.imgX + 264 + i * 26),
					(int)(dh*(collectImgShake.imgY + moveY + 220 + y)), 0, (byte)(0), lev);
		}
		GameDraw.drawNumber(102, saberStar_num, (int)(dw*collectImgShake.imgX + 280),
				(int)(dh*(collectImgShake.imgY + moveY + 260)), (int)(22*dw), (int)(-2*dw), 0, lev,
				(int)(30*dh), 0, 0, true);
		// telescope
		for (int i = 0; i < collectTelescopeNum.length; i++) {
			GameDraw.drawNumber(103, collectTelescopeNum[i], (int)((collectImgShake.imgX + 40 + i * 55)*dw),
					(int)((collectImgShake.imgY + moveY + 435)*dh), (int)(16*dw), (int)(0*dw), 0, lev,
					(int)(37*dh), 0, 0, true);
		}
		for (int i = 0; i < telescopeStar_num; i++) {
			int y = 0;
			if (i == 1) y = -15;
			GameDraw.addObject(139, (int)(dw*collectImgShake.imgX + 264 + i * 26),
					(int)(dh*(collectImgShake.imgY + moveY + 380 + y)), 0, (byte)(0), lev);
		}
		GameDraw.drawNumber(102, telescopeStar_num, (int)(dw*collectImgShake.imgX + 280),
				(int)(dh*(collectImgShake.imgY + moveY + 425)), (int)(22*dw), (int)(-2*dw), 0, lev,
				(int)(30*dh), 0, 0, true);
		// bomb
		for (int i = 0; i < collectBombNum.length; i++) {
			GameDraw.drawNumber(103, collectBombNum[i], (int)((collectImgShake.imgX + 40 + i * 55)*dw),
					(int)((collectImgShake.imgY + moveY + 600)*dh), (int)(16*dw), (int)(0*dw), 0, lev,
					(int)(37*dh), 0, 0, true);
		}
		for (int i = 0; i < bombStar_num; i++) {
			int y = 0;
			if (i == 1) y = -15;
			GameDraw.addObject(139, (int)(dw*collectImgShake.imgX + 264 + i * 26),
					(int)(dh*(collectImgShake.imgY + moveY + 541 + y)), 0, (byte)(0), lev);
		}
		GameDraw.drawNumber(102, bombStar_num, (int)(dw*collectImgShake.imgX + 280),
				(int)(dh*(collectImgShake.imgY + moveY + 590)), (int)(22*dw), (int)(-2*dw), 0, lev,
				(int)(30*dh), 0, 0, true);
		// plane
		for (int i = 0; i < collectPlaneNum.length; i++) {
			GameDraw.drawNumber(103, collectPlaneNum[i], (int)((collectImgShake.imgX + 40 + i * 55)*dw),
					(int)((collectImgShake.imgY + moveY + 756)*dh), (int)(16*dw), (int)(0*dw), 0, lev,
					(int)(37*dh), 0, 0, true);
		}
		for (int i = 0; i < planeStar_num; i++) {
			int y = 0;
			if (i == 1) y = -15;
			GameDraw.addObject(139, (int)(dw*collectImgShake.imgX + 264 + i * 26),
					(int)(dh*(collectImgShake.imgY + moveY + 695 + y)), 0, (byte)(0), lev);
		}
		GameDraw.drawNumber(102, planeStar_num, (int)(dw*collectImgShake.imgX + 280),
				(int)(dh*(collectImgShake.imgY + moveY + 745)), (int)(22*dw), (int)(-2*dw), 0, lev,
				(int)(30*dh), 0, 0, true);
		// The tutorial hint shows only when step 6 opened this screen.
		if (isNewGame && teachType == 6) {
			GameDraw.addObject(186, (int)(dw*500), (int)(dh*150), 0, (byte)(0), 211);
		}
	}

	//脚本index
	int scriptcurIndex;
	/**
	 * 根据当前关卡判断是否触发剧情脚本。
	 */
	public void checkScript() {
		//剧情
		if (!isScript && MyGameCanvas.me.gameStatus == GameInterface.GAME_PLAY) {
			// toScript ignores scripts that already played, so asking every tick starts each one
			// once.
			switch (MyGameCanvas.me.curChangjin) {
			case 0:
				switch (MyGameCanvas.me.curGuanka) {
				case 0:
					toScript(0);
					break;

				case 1: {
					// Stage 2 unlocks three weapons once, when the boss retreats; scriptData[1]
					// marks that it has run.
					if (isBoss && bossNum > 0 && boss2.away()&&
							scriptData[1] != 1) {
						MyGameCanvas.me.initEquip("0");
						MyGameCanvas.sql.updateData(1, "m92f", "能装备");
						MyGameCanvas.sql.updateData(1, "mp5", "能装备");
						MyGameCanvas.sql.updateData(1, "ment", "能装备");
						toScript(1);
					}
				}break;
				// Scene 0 stage 2 unlocks the at49 weapon along with its script.
				case 2: {
					if (scriptData[6] != 1) {
						MyGameCanvas.sql.updateData(1, "at49", "能装备");
						toScript(6);
					}
				}break;
				case 5: {
					// Scene 0, stage 5: the script fires after 6 kills, or, once it has run
					// (scriptData[8] == 1), again while a special attack is in use.
					if(dieNpc >= 6){
						toScript(8);
					}
					else if (scriptData[8] == 1 && useBiShaJi) {
						toScript(8);
					}
				}break;

				default:
					break;
				}
				break;
			case 1:
				switch (MyGameCanvas.me.curGuanka) {
				case 0:
					toScript(10);
					break;
				// Scene 1 stage 9 plays one script at the start and another after the boss falls.
				case 9:
					toScript(11);
					if (isBoss && bossNum <= 0) toScript(12);
					break;
				default:
					break;
				}
				break;
			case 2:
				switch (MyGameCanvas.me.curGuanka) {
				case 0:
					toScript(13);
					break;
				}
				break;
			case 3:
				switch (MyGameCanvas.me.curGuanka) {
				case 0:
					toScript(14);
					break;
				case 9:
					toScript(15);
					if (isBoss && bossNum <= 0) toScript(16);
					break;
				}
				break;
			case 4:
				switch (MyGameCanvas.me.curGuanka) {
				case 0:
					toScript(18);
					break;
				}
				break;
			case 5:
				switch (MyGameCanvas.me.curGuanka) {
				case 9:
					toScript(19);
					if (isBoss && bossNum <= 0) toScript(20);
					break;
				}
				break;
			case 6:
				switch (MyGameCanvas.me.curGuanka) {
				case 0:
					toScript(21);
					break;
				}
				break;
			case 7:
				switch (MyGameCanvas.me.curGuanka) {
				case 9:
					// Scene 7 stage 9 plays its first script once no NPCs are left in the queue.
					if (npc_notOut.size() <= 0) toScript(22);
					if (isBoss && bossNum <= 0) toScript(23);
					break;
				}
				break;
			}
		}
	}
	
	/**
	 * curRow is the first shown row of the current line; eventCourse is the current line within
	 * eventType's group.
	 */
	int curRow;
	byte eventCourse;
	/**
	 * 剧情事件类型
	 */
	byte eventType;
	/**
	 * 剧情绘制，判断是否要震动。
	 */
	public void drawScript() {
		if (isScript) {
			if (eventType >= 1 && eventType <= 3 ) {
				// setShakeTime starts a shake only when none is running, so event types 1 to 3
				// shake for as long as the talk lasts.
				setShakeTime();
			}
			screenShake();
			drawTalk(200, 100);
		}
	}

	public void toScript(int num) {
		// Each script plays once; checkScript asks for it on every tick of its level.
		if (scriptData[num] == 1) return;
		scriptData[num] = 1;
		isScript = true;
		isTalking = true;
		toTalkStatus(num);
	}

	/**
	 * Clears the script flag so checkScript can start the next one and returns the canvas to play.
	 */
	public void endScript() {
		isScript = false;
		MyGameCanvas.me.setST(GameInterface.GAME_PLAY);
	}

	public void drawDialogBox(int x, int y) {
	}

	public void drawDialogIcon(int x, int y, int dType, int dType2) {
	}

	public void drawTalkIcon(int iconIndex, int lev) {
		// No image exists for the panel, portraits or pictures: plain rects stand in for them.
		if (iconIndex == TALK_图片) {
			GameDraw.addObject(Tools.TYPE_RECT, 0, 0, (int)(dw*800), (int)(dh*480), true, 0, 0xff404040, lev);
			return;
		}
		// Dark panel behind the three text rows (talk_y, 35 px apart), speaker name above them.
		GameDraw.addObject(Tools.TYPE_RECT, (int)(dw*20), (int)(dh*(talk_y - 50)), (int)(dw*760), (int)(dh*165), true, 0, 0xff202838, lev);
		GameDraw.addObject(Tools.TYPE_STRING, talkName[iconIndex], (int)(dw*(talk_x - 50)), (int)(dh*(talk_y - 45)), 0, Color.WHITE, lev, 28);
	}

	/**
	 * 把字符串按每行lineNum个字分段。
	 */
	public Vector getSubsection(String str, int lineNum) {
		// Splits into chunks of lineNum characters; 35 characters with 15 give 15, 15 and 5, and
		// an empty string gives an empty vector.
		Vector vector = new Vector();
		while (!str.equals("")) {
			if (str.length() > lineNum) {
				vector.addElement(str.substring(0, lineNum));
				str = str.substring(lineNum);
			} else {
				vector.addElement(str);
				str = "";
			}
		}
		return vector;
	}
	
	public void drawTalk(int x, int y) {
		MyGameCanvas.drawCleanScreen();
		// Text rows are 15 characters long, taken from the current line of the current group.
		Vector vector = getSubsection(TalkContent[eventType][eventCourse], 15);
		int row = vector.size();
		// A key press is handled on the next draw instead of drawing: past the last line it ends
		// the talk, at the end of a line it moves to the next line, otherwise it scrolls three
		// rows. A 40-character line has 3 rows, all shown at once, so one press moves on.
		if (talkkeyPressed) {
			if (eventCourse >= TalkContent[eventType].length - 1 && curRow + showRow >= row) {
				endTalk();
				talkkeyPressed = false;
				index = 0;
				return;
			} else if (curRow + showRow >= row){
				eventCourse++;
				curRow = 0;
				talkkeyPressed = false;
				index++;
				return;
			}
			// This branch runs only when more than curRow + 3 rows exist, so it always scrolls by
			// three.
			curRow += Math.min(row, showRow);
			talkkeyPressed = false;
		} else {
			int lev = 900;
			talk_x = 90;
			talk_y = 360;
			if (eventType >= 1) {
			}
			drawTalkIcon(talkIcon[eventType][eventCourse], lev);
			// 图片类对话不画文字
			if (talkIcon[eventType][eventCourse] != TALK_图片) {
				for (int i = curRow; i < curRow + showRow; i++) {
					int firstX = 0;
					if (i <= row - 1) {
						// Rows after the first start 50 further left.
						if (i != curRow) firstX = -50;
						GameDraw.addObject(Tools.TYPE_STRING, (String) vector.elementAt(i), (int)(dw*(talk_x + firstX)),
								(int)(dh*(talk_y + (i - curRow) * 35)), 0, Color.rgb(255, 198, 17), 901, 30);
					}
				}
			}
		}
	}

	/**
	 * Event types 1, 2, 3, 6, 16 and 23 chain straight into the next type; these chained types are
	 * not marked in scriptData.
	 */
	public void endTalk() {
		switch (eventType) {
		case 1: {
			toTalkStatus(2);
		}break;
		case 2: {
			toTalkStatus(3);
		}break;
		case 3: {
			toTalkStatus(4);
		}break;
		case 6: {
			toTalkStatus(7);
		}break;
		// Type 8 grants one special attack and fires it at once before play resumes.
		case 8: {
			role.bishajiNum++;
			addBiShaJi();
			isTalking = false;
			endScript();
		}break;
		case 16: {
			toTalkStatus(17);
		}break;
		case 23: {
			toTalkStatus(24);
		}break;
		default: {
			isTalking = false;
			endScript();
		}break;
		}
	}

	/**
	 * Switches the canvas to ST_TALK and restarts at the first line and row of the group.
	 */
	public void toTalkStatus(int type) {
		MyGameCanvas.me.setST(GameInterface.ST_TALK);
		eventType = (byte) type;
		eventCourse = 0;
		curRow = 0;
	}
	/**
	 * Portrait index for each dialog line, parallel to TalkContent by group and line.
	 */
	static byte[][] talkIcon;
	static String TalkContent[][];
	public void readDialog(String name) {
		// Reads assets/bin/<name>.bin: a short group count, then per group a count byte read
		// through Tools.bToi, then per line an icon byte, a short byte length and that many UTF-8
		// bytes.
		AssetManager am = MyGameCanvas.context.getResources().getAssets();
		// The tables are cleared first, so a failed read leaves them null or partly filled.
		talkIcon = null;
		TalkContent = null;
		try {
            DataInputStream dis = new DataInputStream(am.open("bin/" + name + ".bin"));
            short groupSize = dis.readShort();
            talkIcon= new byte[groupSize][];
            TalkContent= new String[groupSize][];
            for (int i = 0; i < groupSize; i++) {
                int count = Tools.bToi(dis.readByte());
                talkIcon[i] = new byte[count];
                TalkContent[i] = new String[count];
                for (int j = 0; j < count; j++) {
	                talkIcon[i][j] = dis.readByte();
	                short contentLen = dis.readShort();
	                byte[] contentBuff = new byte[contentLen];
	                dis.read(contentBuff);
	                TalkContent[i][j] = new String(contentBuff, "UTF-8");
                }
            }
            dis.close();
        } catch (Exception e) {
            // Errors are only printed; no exception reaches the caller.
            System.out.println("readDialog");
            e.printStackTrace();
        }
	}

}
