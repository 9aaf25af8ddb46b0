package com.jaldano.fankong;

import android.content.Context;
import android.util.Log;
import com.sql.MySQL;

public final class MyGameCanvas implements GameInterface {

    public static MySQL sql;
    static Context context;
	public static SoundPlayerUtil soundPlayer;
	static final int time = 80;
	int moveX;
	int moveY;
	int nextChangjin;
	int nextGuanka;

	boolean isSound = true;
	boolean isMusic=false;
	public int gameStatus = 23;
	
	public String[] strBuqiang_num = {"mp5_num", "fmp_num", "ak47_num", "benellim4_num", "awp_num", "m4a1_num",
			"m249_num", "mp5_1_num", "fmp_1_num"};
	public String[] strDaodan_num = {"at49_num"};
	String[] strDefend_num = {"ment_num", "vest_num", "suit_num", "armor_num"};
	String[] strGem_num = {"speedGem_num", "moneyGem_num", "stopGem_num", "bishaji_num"};
	int myMoney = 0;
	int discount = 7;
	int shopMenu = 4;
	int[] gemNum;
	String[] buqiangBuy;
	String[] daodanBuy;
	String[] defendBuy;
	int[] gemBuy_num;
	int[] buqiangBuy_num;
	int[] daodanBuy_num;
	int[] defendBuy_num;
	String[] strGuanka;
	public int curChangjin;
	public int curGuanka;
	boolean moneyNoEnough;
	int firstStatus;
	int firstIndex;
	int helpStatus;
	boolean isGetEveryDayMoney;
	int everyDayIndex;
	boolean shopTeach;
	GameEngine engine;
	int openChangjin;
	int gameMusic;
	
	public int mX =0;
	public int mY =0;
	 public void pointerReleased(int x, int y, int pointNum) {
		 switch (gameStatus) {
		 case 0:
			 switch (getPoint_MENU(x, y)) {
			 case 0:
				 soundPlayer.play_soundPool(26);
				// The intro story is shown only until the stored "story" flag reads "已放". After
				// that, starting goes straight to scene selection.
				if(sql.fetchData(1, "story").equals("已放")){
					 setNextST(14);
				}else{
					setST(16);
				}
				break;
			 case 1:
				 soundPlayer.play_soundPool(26);
				 setST(21);
				 break;
			 case 2:
				 soundPlayer.play_soundPool(26);
				if (everyDayIndex == -1) {
					 // The stored "time" must parse as a long, or Long.valueOf throws. The
					 // timestamp is only rewritten when the reward is granted, so presses inside
					 // the window do not push the window back.
					 Long time = Long.valueOf(sql.fetchData(1, "time"));
					 // the daily reward can be claimed once every 12 hours
					 if (System.currentTimeMillis() > time + 43200000L) {
						 sql.updateData(1, "time", "" + System.currentTimeMillis());
						 addEveryDayMoney();
					 } else {
						 isGetEveryDayMoney = true;
					 }
				 }
				setST(22);
				break;
			 case 3:
				 soundPlayer.play_soundPool(26);
				 setST(20);
				 break;
			 case 4:
				 soundPlayer.play_soundPool(26);
				 setST(19);
				 break;
			 case 5:
				 soundPlayer.play_soundPool(29);
				 System.exit(0);
				 break;
             case 6:
                 GameActivity.openUrl(context,"http://203.0.113.7/m");
                 break;
			 }
			 break;
		 case 2:
			 engine.isShoot = false;
			 if (engine.isNewGame && engine.teachStatus != -1) {
				 engine.ctrlTeach(x, y);
			 } else {
				 switch (getPoint_GamePlay(x, y)) {
				 case 0:
					 setST(9);
					 break;
				 case 1:
					 engine.addBiShaJi();
					 break;
				 case 2:
					 // Switching to the missile is skipped when it is already equipped, so the box
					 // is not drawn from twice.
					 if (!engine.role.useAttackEquip.getId().equals("导弹")) {
						 engine.role.equipProperty(engine.role.propBox
								 .takeFromBox("导弹"));
					 }
					 break;
				 case 3:
					 engine.role.addShot();
					 break;
				 case 4:
					 // This toggles between pistol and rifle. Anything other than the pistol that
					 // is equipped, the missile included, switches to the pistol.
					 if (engine.role.useAttackEquip.getId().equals("手枪")) {
						 engine.role.equipProperty(engine.role.propBox
								 .takeFromBox("步枪"));
					 } else {
						 engine.role.equipProperty(engine.role.propBox
								 .takeFromBox("手枪"));
					 }
					 break;
				 case 5:
					 engine.addDoubleMoney();
					 break;
				 case 6:
					 engine.addQiangSpeed();
					 break;
				 case 7:
					 engine.addStopNpc();
					 break;
				 case 8:
					 if (!engine.collectImgShake.isShake) {
						 engine.collectImgShake.resetShake();
					 }
					 initMoveXY();
					 setST(18);
					 break;
				 case 9:
					 // In the first level the feed screen opens only once the teaching sequence
					 // has reached step 7. Every other level opens it at once.
					 if (curChangjin == 0 && curGuanka == 0) {
						 if (engine.teachStatus == 7) {
							 setST(11);
						 }
					 } else {
						 setST(11);
					 }
					 break;
				case 10:
				case 11:
					switch (GameEngine.clickModel) {
						case 37:
							engine.saveNum();
							initShop("mp5_x", "mp5_y", "shop_buqiang",
									buqiangLen, 4);
							setST(3);
							this.buyGameMoney(2);
							break;
						case 38:
							engine.saveNum();
							initShop("mp5_x", "mp5_y", "shop_buqiang",
									buqiangLen, 4);
							this.lightEquip = BUQIANG.length - 1;
							setST(3);
							this.shopEquip();
							break;
						case 39:
							engine.saveNum();
							initShop("mp5_x", "mp5_y", "shop_buqiang",
									buqiangLen, 4);
							setST(3);
							this.buyDiscount();
							break;
					}
					break;
				 }
			 }
			 break;

		 case 3:
			 dragMoveReleased(x, y);
			 if (shopTeach) {
				 ctrlShopTeach(x, y);
			 } else {
				 // While the not-enough-money dialog is up, it takes every touch. Each choice
				 // closes it.
				 if (moneyNoEnough) {
					 if (moneyNoEnough) {
						 switch (getPoint_moneyNoEnough(x, y)) {
						 case 0:
							 buyGameMoney(1);
							 moneyNoEnough = false;
							 break;
						 case 1:
							 buyGameMoney(2);
							 moneyNoEnough = false;
							 break;
						 case 2:
							 moneyNoEnough = false;
							 break;
						 }
					 }
				 } else {
					 switch (getPoint_Shop(x, y)) {
					 case 1:
						 soundPlayer.play_soundPool(26);
						 setNextST(12);
						 break;
					 case 2:
						 soundPlayer.play_soundPool(26);
						 if (GameEngine.clickModel != -1) {
							 init_继续游戏();
							 gameStatus = 2;
						 }else{
							 setNextST(2);
						 }
						 break;
					 case 3:
						 soundPlayer.play_soundPool(26);
						 initShop("mp5_x", "mp5_y", "shop_buqiang",
								 buqiangLen, 4);
						 break;
					 case 4:
						 soundPlayer.play_soundPool(26);
						 initShop("m92f_x", "m92f_y",
								 "shop_shouqiang", shouqiangLen, 5);
						 break;
					 case 5:
						 soundPlayer.play_soundPool(26);
						 initShop("at49_x", "at49_y", "shop_daodan",
								 daodanLen, 6);
						 break;
					 case 6:
						 soundPlayer.play_soundPool(26);
						 initShop("ment_x", "ment_y", "shop_defend",
								 defendLen, 7);
						 break;
					 case 7:
						 // Gem menu 17 has no equip action. The equip sound plays only when the
						 // lit item differs from the one stored as equipped.
						 if (shopMenu != 17) {
							 String str = null;
							 switch (shopMenu) {
							 case 4:
								 str = "shop_buqiang";
								 break;
							 case 5:
								 str = "shop_shouqiang";
								 break;
							 case 6:
								 str = "shop_daodan";
								 break;
							 case 7:
								 str = "shop_defend";
								 break;
							 }
							 if (lightEquip != Integer.parseInt(sql.fetchData(
									 1, str))) {
								 soundPlayer.play_soundPool(27);
							 }
							 shopEquip();
						 }
						 break;
					 case 8:
						 // The pistol menu, 5, sells no ammo, so buying is ignored there.
						 if (shopMenu != 5) {
							 soundPlayer.play_soundPool(27);
							 if (shopMenu == 17) {
								 gemBuy();
							 } else {
								 shopBullet(shopMenu, lightEquip);
							 }
						 }
						 break;
					 case 9:
						 soundPlayer.play_soundPool(26);
						 sql.updateData(1, "myMoney", myMoney + "");
						 initShop("speedGem_x", "speedGem_y", "shop_gem", gemLen,
								 17);
						 break;
					 case 10:
						 buyGameMoney(1);
						 break;
					 case 11:
						 buyGameMoney(2);
						 break;
					 case 12:
						 buyDiscount();
						 break;
					 }
				 }
			 }
			 break;
		 case 8:
			 switch (getPoint_GameOver(x, y)) {
			 case 0:
				 soundPlayer.play_soundPool(26);
				 setNextST(2);
				 break;
			 case 1:
				 soundPlayer.play_soundPool(26);
				 int overStatus = engine.overStatus;
				 break;
			 case 2:
				 soundPlayer.play_soundPool(26);
				 setST(11);
				 break;
			 case 3:
				 soundPlayer.play_soundPool(26);
				 if (engine.overStatus == 1) {
					 curChangjin = nextChangjin;
					 curGuanka = nextGuanka;
					 // Finishing the first level with under 3000 money tops it up to 3000 unless
					 // the shop teaching was already marked "no", so the upcoming shop tutorial
					 // can afford a purchase.
					 if (curChangjin == 0
							 && curGuanka == 1
							 && myMoney < 3000) {
						 if (!sql.fetchData(1, "shopTeach").equals("no")) {
							 myMoney = 3000;
							 sql.updateData(1, "myMoney", "" + myMoney);
						 }
					 }
				 }
				 setNextST(3);
				 break;
			 case 4:
				 soundPlayer.play_soundPool(26);
				 setNextST(12);
				 soundPlayer.playMusic(6);
				 break;
			 }

			 break;
		 case 12:
			 switch (getPoint_GUANKA(x, y)) {
			 case -1:
				 break;
			 case 10:
				 soundPlayer.play_soundPool(29);
				 setNextST(14);
				 break;
			 default:
			 }
			 break;
		 case 9:
			 switch (getPoint_Suspend(x, y)) {
			 case 0:
				 setST(2);
				 break;
			 case 1:
				 setST(10);
				 break;
			 case 2:
				 setNextST(21);
				 break;
			 case 3:
				 engine.overStatus = 2;
				 setNextST(12);
				 soundPlayer.playMusic(6);
				 break;
			 case 4:
				 engine.overStatus = 2;
				 setNextST(0);
				 soundPlayer.playMusic(6);
				 break;
			 default:
			 }
			 break;
		 case 18:
			 if (!engine.collectImgShake.isShake) {
				 // The dragged offset is applied only if the image stays within -500 to 20
				 // vertically. Otherwise the offset is kept and the image does not move.
				 if (engine.collectImgShake.imgY + moveY <= 20
						 && engine.collectImgShake.imgY + moveY >= -500) {
					 engine.collectImgShake.imgY += moveY;
					 moveY = 0;
				 }
			 }
			 switch (getPoint_GAME_COLLECT(x, y)) {
			 case -1:
				 return;
			 case 1:
				 soundPlayer.play_soundPool(29);
				 setST(2);
				 break;
			 default:
				 return;
			 }
			 break;
		 case 11:
			 switch (getPoint_GAME_FEED(x, y)) {
			 case 0:
				 soundPlayer.play_soundPool(26);
				 int tempNum = shopBullet(4,
						 Integer.parseInt(sql.fetchData(1, "shop_buqiang")));
				 this.engine.role.roleShotNum = tempNum;
				 break;
			 case 1:
				 soundPlayer.play_soundPool(26);
				 engine.role.daodanNum = shopBullet(6,
						 Integer.parseInt(sql.fetchData(1, "shop_daodan")));
				 break;
			 case 2:
				 if (this.engine.role.defendIsUse) {
					 soundPlayer.play_soundPool(26);
					 engine.role.useDefence.durability = shopBullet(
							 7,
							 Integer.parseInt(sql.fetchData(1, "shop_defend")));
				 }
				 break;
			 case 3:
				 soundPlayer.play_soundPool(29);
				 // Returning from the feed screen resumes play only while the role lives and
				 // enemies remain to come out. Otherwise it goes to the game-over screen.
				 if (engine.role.alive
						 && GameEngine.npc_notOut.size() > 0) {
					 setST(2);
				 } else {
					 setST(8);
				 }
				 break;
			 case -1:
				 return;
			 default:
				 return;
			 }
			 break;
		 case 14:
			 moveX = 0;
			 switch (getPoint_CHANGJIN(x, y)) {
			 case 8:
				 soundPlayer.play_soundPool(29);
				 setNextST(0);
				 break;
			 case -1:
				 return;
			 default:
				 // A scene index above openChangjin is still locked and ignores the touch.
				 if (getPoint_CHANGJIN(x, y) == -1
						 || getPoint_CHANGJIN(x, y) > openChangjin) {
					 return;
				 }
				 curChangjin = getPoint_CHANGJIN(x, y);
				 setNextST(12);
			 }
			 break;
		 case 10:
			 switch (getPoint_GAME_SET(x, y)) {
			 case 4:
				 setST(9);
				 break;
			 default:
				 return;
			 }
			 break;
		 case 19:
			 switch (getPoint_GAME_SET(x, y)) {
			 case 4:
				 setST(0);
				 break;
			 case -1:
				 return;
			 default:
				 return;
			 }
			 break;
		 case 21: {
			 int[][] pointPos = {{600, 30, 70, 50}};
			 switch (getPoint(pointPos, x, y)) {
			 case 0:
				 if (engine.overStatus == 3) {
					 setST(2);
				 } else {
					 setST(0);
				 }
				 break;
			 case -1:
				 break;
			 default:
			 }
			 break;
		 }
		 case 20: {
			 int[][] pointPos = {{650, 30, 70, 50}};
			 switch (getPoint(pointPos, x, y)) {
			 case 0:
				 setST(0);
				 break;
			 case -1:
				 break;
			 default:
			 }
			 break;
		 }
		 case 22: {
			 int[][] pointPoss = {{490, 60, 70, 50}, {170, 260, 53, 53}, {230, 260, 53, 53}, {290, 260, 53, 53},
					 {350, 260, 53, 53}, {410, 260, 53, 53}, {470, 260, 53, 53}, {530, 260, 53, 53}};
			 switch (getPoint(pointPoss, x, y)) {
			 case 0:
				 isGetEveryDayMoney = true;
				 setST(0);
				 break;
			 default:
			 }
			 break;
		 }
		 default:
		 }
	 }

	void  buyDiscount() {
		if (discount>7)return;
	}

	void buyGameMoney(int num) {
		switch (num) {
		default:
			return;
		}
		
	}

	void gameActivity(){
	}

	public void pointerPressed(int x, int y, int pointNum){
		 switch (gameStatus) {
		 case 2:
			 switch (getPoint_GamePlay(x, y)) {
			 case 0:
				 break;
			 case 1:
				 break;
			 default:
				 // Any play-area touch that is not a button both aims and starts firing. Firing is
				 // cleared again on release.
				 mX = picMove(x, y)[0];
				 mY = picMove(x, y)[1];
				 engine.isShoot = true;
				 break;
			 case 8:
				 break;
			 case 9:
				 break;
			 }
			 break;
		 case 10: case 19:
			 switch (getPoint_GAME_SET(x, y)) {
				 case 0:
					 isMusic = true;
					 soundPlayer.playMusic(gameMusic);
					 break;
				 case 1:
					 soundPlayer.stopMusic();
					 isMusic = false;
					 break;
				 case 2:
					 isSound = true;
					 break;
				 case 3:
					 isSound = false;
					 break;
			 }
			 break;
		 case 12:
			 switch (getPoint_GUANKA(x, y)) {
			 case -1:
				 break;
			 case 10:
				 break;
			 default:
				 soundPlayer.play_soundPool(26);
				 // A level opens only when its index is at most the progress stored for the
				 // current scene. Level 0 of scene 0 skips the shop and starts directly with the
				 // rifle shop prepared.
				 if (Integer.parseInt(sql.fetchData(1,
						 strGuanka[curChangjin])) >= getPoint_GUANKA(x, y)) {
					 curGuanka = getPoint_GUANKA(x, y);
					 if (curChangjin == 0 && curGuanka == 0) {
						 initShop("mp5_x", "mp5_y", "shop_buqiang", 9,
								 4);
						 setNextST(2);
					 } else {
						 setNextST(3);
					 }
				 }
				 break;
			 }
			 break;
		 case 14:
			 switch (getPoint_CHANGJIN(x, y)) {
			 case -1:
				 break;
			 case 8:
				 break;
			 default:
				 soundPlayer.play_soundPool(26);
				 break;
			 }
			 break;
		 case 15:
			 if (!engine.talkkeyPressed)engine.talkkeyPressed = true;
			 break;
		 case 16:
			 if (firstStatus == 0) {
				 firstStatus = 1;
				 firstIndex = 0;
			 } else if (firstStatus == 1) {
				 setNextST(14);
			 }
			 break;
		 case 21: {
			 int[][] pointPos = {{600, 30, 70, 50}};
			 switch (getPoint(pointPos, x, y)) {
			 case 0:
				 break;
			 default:
				 soundPlayer.play_soundPool(26);
				 helpStatus++;
				 // Help pages wrap from 7 back to 0.
				 if (helpStatus>7) {
					helpStatus=0;
				}
			 break;
			 }
			 break;
		 }
		 }
	}
	
	int getPoint_moneyNoEnough(int  x ,int y ){
		 final int [][] pointPos = {
				 {140, 277 , 170, 77},
				 {500, 277 , 170, 77},
				 {353, 277 , 123, 100},
		 };
		 return getPoint(pointPos, x, y);
	 }
	
	int lightEquip;int buqiangLen;int shouqiangLen;int daodanLen;int defendLen;int gemLen;
		int shopBullet(int shopMenu, int lightEquip) {
			String [] proBuy = null;
			int epMoney = 0;
			int num = 0;
			int []buy_num = null;
			String str = "";
			boolean isFull = false;
			switch (shopMenu) {
			case 4:
				// The first pass only decides isFull from the stored count against the cap. The
				// second switch re-reads the count, so nothing is bought when the item is already
				// at its cap.
				num = Integer.parseInt(sql.fetchData(1, strBuqiang_num[lightEquip]));
				if (num >= BUQIANG[lightEquip][5]) {
					isFull = true;
				}
				break;
			case 6:
				num = Integer.parseInt(sql.fetchData(1, strDaodan_num[lightEquip]));
				if (num >= DAODAN[lightEquip][3]) {
					isFull = true;
				}
				break;
			}
			switch (shopMenu) {
			case 4:
				proBuy = buqiangBuy;
				num = Integer.parseInt(sql.fetchData(1, strBuqiang_num[lightEquip]));
				// A rifle refill adds column 10 of BUQIANG to the stored count and clamps at
				// column 5. Clamping with >= means a refill that would overshoot still charges the
				// full column-9 price.
				if (num + BUQIANG[lightEquip][10] >= BUQIANG[lightEquip][5]) {
					num = BUQIANG[lightEquip][5];
				} else {
					num += BUQIANG[lightEquip][10];
				}
				epMoney = BUQIANG[lightEquip][9];
				str = strBuqiang_num[lightEquip];
				buy_num = buqiangBuy_num;
				break;
			case 6:
				proBuy = daodanBuy;
				num = Integer.parseInt(sql.fetchData(1, strDaodan_num[lightEquip]));
				
				// Missiles are bought one at a time and clamp at the cap in column 3 of DAODAN.
				if (num + 1 >= DAODAN[lightEquip][3]) {
					num = DAODAN[lightEquip][3];
				} else {
					num ++;
				}
				epMoney = DAODAN[lightEquip][4];
				str = strDaodan_num[lightEquip];
				buy_num = daodanBuy_num;
				break;
			case 7:
				proBuy = defendBuy;
				num = Integer.parseInt(sql.fetchData(1, strDefend_num[lightEquip]));
				// Defence is priced per missing point: (cap in column 3 minus current) times the
				// unit price in column 4. The stored value then becomes the full cap, so a full
				// item costs 0.
				epMoney = (FANGJU[lightEquip][3] - num) * FANGJU[lightEquip][4];
				num = FANGJU[lightEquip][3];
				str = strDefend_num[lightEquip];
				buy_num = defendBuy_num;
				break;
			}
			// The purchase runs only when the item's buy state is "能装备" and the stock is not
			// already at its cap. shopMenu 5 never reaches here with a proBuy, so a menu outside
			// 4, 6 and 7 would leave proBuy null.
			if (proBuy[lightEquip].equals("能装备") && shopMenu != 5 && !isFull) {
				myMoney = Integer.parseInt(sql.fetchData(1, "myMoney"));
				// Price after discount: discount is in tenths, so 7 charges 70%; an epMoney of
				// 1000 costs (int)(7 / 10 * 1000) = 700, truncated toward zero. The same
				// expression is both checked and subtracted, so the balance can reach zero but
				// never goes negative here.
				if (myMoney >= (int)(discount * 1.0f / 10.0f * epMoney)) {
					myMoney -= (int)(discount * 1.0f / 10.0f * epMoney);
					sql.updateData(1, "myMoney", myMoney + "");
					sql.updateData(1, str, num + "");
					buy_num[lightEquip] = num;
				} else {
					moneyNoEnough = true;
				}
			}
			// This returns the would-be count even when the purchase was refused for lack of money
			// or a full stock, and callers in the feed screen assign it straight to the role's
			// ammo or durability.
			return num;
		}

	void gemBuy() {
		Log.i("gemBuy", "ss");
		int num = 0;
		switch (lightEquip) {
		case 0:
			num = 1;
			break;
		case 1:
			num = 1;
			break;
		case 2:
			num = 1;
			break;
		case 3:
			num = 1;
			break;
		}
		// Money is reloaded from storage before each purchase, so the stored balance, not the
		// in-memory field, is the one that counts.
		myMoney = Integer.parseInt(sql.fetchData(1, "myMoney"));
		// Gem price comes from gemNum and gets the same tenths discount as weapons. Each
		// successful buy adds exactly one to the stored gem count.
		if (myMoney >= (int) (discount * 1.0f / 10.0f * gemNum[lightEquip])) {
			myMoney -= (int) (discount * 1.0f / 10.0f * gemNum[lightEquip]);
			sql.updateData(1, "myMoney", myMoney + "");
			gemBuy_num[lightEquip] += num;
			sql.updateData(1, strGem_num[lightEquip], gemBuy_num[lightEquip]
					+ "");
		} else {
			moneyNoEnough = true;
		}
	}

}
