package com.jaldano.fankong;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import com.galsalix.Boss1;
import com.galsalix.Boss2;
import com.galsalix.Boss3;
import com.galsalix.Boss4;
import com.galsalix.NPC;
import com.pelvalix.SimpleLayer;
import com.property.Property;
import com.sql.MySQL;
import com.util.Calculagraph;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.util.Vector;

/**
 * BUQIANG, SHOUQIANG and FANGJU are GameInterface members (shopEquip names them that way) used
 * here without qualification; each row is one item, indexed the same way as the matching name
 * arrays below.
 */
public final class MyGameCanvas implements GameInterface {
    Gift gift;
	/**
	 * Static handle to the instance, set by the constructor, so other code and this class itself
	 * (as me.nextChangjin, me.isMusic) reach the most recently built canvas.
	 */
	public static MyGameCanvas me;//主类
	MyGameView gameView;
	static Context context;
	public static MySQL sql;
	/**
	 * Logical layout size. Every hit rectangle in the getPoint_* tables and most draw positions
	 * are written for 800x480 and scaled to the device afterwards.
	 */
	public static final int SCREEN_WIDTH =800; //固定大小
	public static final int SCREEN_HEIGHT =480;
	/**
	 * Device-to-layout ratios, computed once when the class is initialised from
	 * GameActivity.VMWidth and VMHeight; a 1600x960 view gives 2.0 for both.
	 */
	public static float ratioW = GameActivity.VMWidth *1.0f/SCREEN_WIDTH;//比例
	public static float ratioH = GameActivity.VMHeight *1.0f/SCREEN_HEIGHT;
	/**
	 * Multipliers applied to nearly every draw coordinate as (int)(dw*x); at their value of 1
	 * layout coordinates pass through unchanged.
	 */
	public static float dw = 1;
	public static float dh = 1;
	private SurfaceHolder surfaceHolder;
	/**
	 * isSound and isMusic are set by the settings buttons in pointerPressed and read by drawSet to
	 * choose which toggle image looks selected.
	 */
	boolean isSound = true;//声音
	boolean isMusic = false;
	
	/**
	 * Written by setST and setNextST, which run from input handling, paint and the loader thread;
	 * the loader's loop polls it, and volatile makes each write visible to the other threads
	 * without locking.
	 */
	public volatile int gameStatus = DIANXING_LOGO;//当前状态
	
	/**
	 * Holds the level state: enemies, the role with its property box, effects and collection
	 * items. It is created once in the constructor and reset field by field in initGame.
	 */
	GameEngine engine;
	public static SoundPlayerUtil soundPlayer;
	
	// 图片数据定义
	public static short[][] A1;
	static short[][] A2;
	static short[][] A3;
	static short[][] A4;
	public static short[][] B1;
	static short[][] B3;
	static short[][] C2;
	static short[][] C3;
	static short[][] C4;
	public static short[][] D1;
	static short[][] D3;
	static short[][] D4;
	public static short[][] E1;
	static short[][] E3;
	static short[][] F2;
	static short[][] F4;
	public static short[][] G1;
	static short[][] G3;
	static short[][] G4;
	static short[][] H1;
	
	/**
	 * addBoss passes these to the Boss1 to Boss4 constructors, so a boss built before initBin has
	 * run receives null.
	 */
	static short[][] BOSS1_BIN;//boss1
	static short[][] BOSS2_BIN;//boss2
	static short[][] BOSS3_BIN;
	static short[][] BOSS4_BIN;
	static short[][] RENZHI_BIN;//忍者
	static short[][] BIRD_BIN;//鸟
	static short[][] DUST_BIN;
	static short[][] BIN_288;
	static short[][] BIN_284;
	static short[][] BIN_280;
	static short[][] BIN_276;
	static short[][] BIN_272;
	static short[][] ZIDAN_BIN;//子弹
	static short[][] XUE1;
	static short[][] XUE2;
	static short[][] XUE3;
	static short[][] XUE4;//血
	static short[][] ZHA1;
	static short[][] ZHA2;
	static short[][] ZHA3;
	static short[][] ZHA4;
	static short[][] ZIDANFEI_BIN;	
	
	private static Canvas canvas;
	private static Thread thread;
	static final int time = 80;
	/**
	 * Aim point in layout coordinates; touches pass through picMove before being stored here, and
	 * initGame starts it at (400, 360).
	 */
	public int mX=0;//手指点击坐标
	public int mY=0;
	
	/**
	 * pressY is the reference point for drag offsets in dragMove and on the collection screen.
	 */
	int pressX,pressY,releaseX,releaseY;
	
	int pressX2,pressY2,releaseX2,releaseY2;
	
	/**
	 * Extra drag offsets that moveShop adds to moveX and moveY; initMoveXY and initGame zero both,
	 * and moveShop zeroes allX on every call.
	 */
	int allX;//当前可以移动的裁剪宽度
	int allY;
	int bossCount;
	/**
	 * Per-scene layout tables chosen in initCustomData; scenes 4 to 7 reuse the tables of scenes 0
	 * to 3.
	 */
	int[][] cover;
	int[][] door_win;
	/**
	 * equipXY holds each shop item's resting position, built by setShopData; equipCurXY is
	 * recomputed from it by moveShop every shop frame to include the live drag. initShop
	 * reallocates both with one row per item of the open tab.
	 */
	int[][] equipCurXY;
	int[][] equipXY;
	boolean fingerPress;
	private GestureDetector gd;
	boolean isThread;
	private Thread loadThread;
	/**
	 * Vertical drag distance from pressY; dragMove derives moveX as half of it and moveShop uses
	 * both to slide the item list.
	 */
	int moveX;//当前移动宽度
	int moveY;
	int nextChangjin;
	/**
	 * The stage the game-over board offers next; pointerReleased copies these into curChangjin and
	 * curGuanka when the player continues after overStatus 1.
	 */
	int nextGuanka;
	private Paint paint;
	/**
	 * Scene tile under the finger on the scene screen, set while dragging; drawChangjin draws a
	 * frame around it.
	 */
	int selectChangjin;
	/**
	 * Pivot index for moveShop: items on one side of it shift straight while items beyond it get
	 * the staggered add[] offsets. initShop and dragMoveReleased set it.
	 */
	int selectEquip;//已经选择的装备
	int shopTeachIndex;
	int shop_shouqiang;
	Vector<SimpleLayer> spLays;
	int start_mX;
	int start_mY;
	/**
	 * Index of the equipped item of the open tab, read from the store by initShop; drawShop
	 * compares it with lightEquip to choose between the equip mark and the buy button.
	 */
	int useEquip;//保存的装备
	int vX;
	int vY;
	
	/**
	 * Key names in store row 1. The strBuqiang, strShouqiang, strDaodan and strDefend keys hold
	 * each item's owned marker, the *_num keys hold ammo, durability or gem counts, and every
	 * array is index-aligned with the rows of its item table.
	 */
	String[] strBuqiang={"mp5","fmp","ak47","benellim4","awp","m4a1","m249","mp5_1","fmp_1"};String[] strShouqiang={"m92f","flve_seven","berettam93r"};
	public String[] strBuqiang_num={"mp5_num","fmp_num","ak47_num","benellim4_num","awp_num","m4a1_num","m249_num","mp5_1_num","fmp_1_num"};public String[] strDaodan_num={"at49_num"};
	String[] strDaodan={"at49"};
	String[] strDefend={"ment","vest","suit","armor"};
	String[] strDefend_num={"ment_num","vest_num","suit_num","armor_num"};
	String[] strGem_num={"speedGem_num","moneyGem_num","stopGem_num","bishaji_num"};
	/**
	 * Cached copy of the stored "myMoney" value; purchase code either rereads it or writes it back
	 * after each change, and drawShop shows it.
	 */
	int myMoney = 0;
	/**
	 * Price factor in tenths: a price p costs (int)(discount/10f * p). The constructor loads it
	 * from the store, where a fresh row gets 10, so prices start at full cost; a value of 5 would
	 * halve them.
	 */
	int discount = 7;
	/**
	 * Open shop tab; it picks the name and stock arrays in drawShop, shopEquip, shopBullet and the
	 * shop hover code.
	 */
	int shopMenu = SHOP_BUQIANG;
	int[][] shouqiangXY = new int[3][3];
	/**
	 * drawShop recomputes this every frame from whichever item lies in the highlight band, and the
	 * buy, equip and refill actions all act on it.
	 */
	int lightEquip = 0;//当前选中装备
	/**
	 * Item counts per tab, passed as maxLen to initShop so equipXY gets one row per item; they
	 * match the lengths of the name arrays.
	 */
	int buqiangLen = 9;
	int shouqiangLen = 3;
	int daodanLen = 1;
	int defendLen = 4;
	int gemLen = 4;
	/**
	 * Gem prices in strGem_num order, discounted like other items by gemBuy and drawShop.
	 */
	int[] gemPrice = {500, 1000, 400, 500};
	/**
	 * Per-tab caches of the store filled by initShop: the *Buy arrays hold each item's owned
	 * marker, the *Buy_num arrays hold counts. gemBuy_num has room for 14 but initShop fills the
	 * first four, one per strGem_num key.
	 */
	String[] buqiangBuy = new String[9];
	String[] shouqiangBuy = new String[3];
	String[] daodanBuy = new String[1];
	String[] defendBuy = new String[4];
	int[] gemBuy_num = new int[14];
	int[] buqiangBuy_num = new int[9];
	int[] daodanBuy_num = new int[1];
	int[] defendBuy_num = new int[4];
	/**
	 * Per-scene store keys holding the highest unlocked stage index, read by pointerPressed and
	 * drawGuanka.
	 */
	String[] strGuanka = {"changjin0_guanka","changjin1_guanka","changjin2_guanka","changjin3_guanka",
			"changjin4_guanka","changjin5_guanka","changjin6_guanka","changjin7_guanka"};
	/**
	 * Zero-based scene and stage. Scene 0, stage 0 is the tutorial: initGame starts the teaching
	 * sequence there, initNPC adds an extra group of five enemies and the stage grid skips the
	 * shop.
	 */
	public int curChangjin = 0;
	public int curGuanka = 0;
	final int DRAG_ATTACK = 0;
	final int ATTACK_DRAG = 1;
	int drag_attack = -1;
	boolean moneyNoEnough = false;
	int iLogo = 0;
	/**
	 * Timer for the intro's typewriter effect; typeWord reveals one more text piece each time it
	 * times out.
	 */
	Calculagraph firstCal = new Calculagraph(300);
	int firstStatus = 0;
	int firstIndex = 0;
	int indexMenu = 0;
	int img_move_X = 0;
	int img_move_Y = 0;
	int[] slidey = new int[2];
	int[] slidex = new int[2];
	int helpStatus = 0;
	int everyDayIndex = -1;
	boolean isGetEveryDayMoney = false;
	/**
	 * Scene-screen x positions, copied from a fixed table by setChangjin.
	 */
	int[] changjin_x = new int[8];
	/**
	 * True while the shop tutorial is active; initShop clears it when the stored "shopTeach" is
	 * "no", which ctrlShopTeach writes after the last step.
	 */
	boolean shopTeach = true;
	int shopIndex = 0;
	int shopLightX;
	int shopLightY;
	/**
	 * Construction order matters: shopLightX and shopLightY must be set before initSQL, because a
	 * first run writes them into the new store row, and initSQL must run before any fetchData
	 * call.
	 */
	public MyGameCanvas(Context context,MyGameView gameView)
	{	 
		MyGameCanvas.context = context;
		me=this;
		this.gameView=gameView;
		if(this.gameView==null){Log.i("ss","ss");}
		Tools.setWH(SCREEN_WIDTH, SCREEN_HEIGHT, 2000, PAK_IMAGES.FILESNAME,this.gameView,GameActivity.VMWidth,GameActivity.VMHeight);
		Tools.alphaColor = new int[]{0xffffff,0xff0000,0xf87d7d,0xff};
		soundPlayer = new SoundPlayerUtil(context);
		engine = new GameEngine();

		// Highlight row of the shop list, at layout point (547, 200); setShopData builds the list
		// of items around this point.
		shopLightX=(int)(547*dw);shopLightY=(int)(200*dh);
		
		engine.readDialog(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_DIALOG]);
		initSQL();
		// Stored values are strings parsed with Integer.parseInt, so a non-numeric entry throws
		// NumberFormatException out of the constructor.
		openChangjin=Integer.parseInt(sql.fetchData(1, "openChangjin"));
		changjin0_guanka=Integer.parseInt(sql.fetchData(1, "changjin0_guanka"));
		changjin1_guanka=Integer.parseInt(sql.fetchData(1, "changjin1_guanka"));
		changjin2_guanka=Integer.parseInt(sql.fetchData(1, "changjin2_guanka"));
		changjin3_guanka=Integer.parseInt(sql.fetchData(1, "changjin3_guanka"));
		changjin4_guanka=Integer.parseInt(sql.fetchData(1, "changjin4_guanka"));
		changjin5_guanka=Integer.parseInt(sql.fetchData(1, "changjin5_guanka"));
		changjin6_guanka=Integer.parseInt(sql.fetchData(1, "changjin6_guanka"));
		changjin7_guanka=Integer.parseInt(sql.fetchData(1, "changjin7_guanka"));
		discount=Integer.parseInt(sql.fetchData(1, "discount"));
		gameMusic=SoundPlayerUtil.MUSIC_MENU;	
		// Replaces the image file list with the lines of file.bin.
		PAK_IMAGES.FILESNAME = GameDataInputStream.splitString(GameDataInputStream.loadTxt("file.bin", false),"\n");	
		
		gift = new Gift(context);
	}
	/**
	 * Opens the store and, when it has no rows, inserts one with every column "0" except five
	 * pairs of highlight coordinates, then marks the starting items owned, clears armour, sets
	 * discount to 10 and fills rifle ammo. All later code reads and writes row 1, so this first
	 * insert is what every fetchData depends on.
	 */
	int gameMusic;void initSQL(){
		sql=new MySQL(context);sql.open();
		if(sql.getRowNum()==0){
			// One value per MySQL.NAME entry but one; positions 1-2, 4-5, 7-8, 10-11 and 13-14
			// receive the highlight row coordinates.
			String[] data=new String[MySQL.NAME.length-1];
			for (int i = 0; i < data.length; i++) {
				data[i]="0";
			}
			data[0]="0";
			data[1]=shopLightX+"";
			data[2]=shopLightY+"";
			data[3]="0";
			data[4]=shopLightX+"";
			data[5]=shopLightY+"";
			data[6]="0";
			data[7]=shopLightX+"";
			data[8]=shopLightY+"";
			data[9]="0";
			data[10]=shopLightX+"";
			data[11]=shopLightY+"";
			data[12]="0";
			data[13]=shopLightX+"";
			data[14]=shopLightY+"";
			sql.insertData(data);	
			
			// A fresh player owns the missile "at49" and the first pistol, so both can be equipped
			// from the start.
			initEquip("能装备");
			for (int i = 0; i < strDefend.length; i++) {
				sql.updateData(1, strDefend[i], "0");
			}sql.updateData(1, "discount","10");
			// Starting reserves per rifle, index-aligned with strBuqiang_num: the first rifle gets
			// 240 and the last 999.
			int[] buqiangShotNum={240,500,450,150,450,150,450,120,999};
			for (int i = 0; i < buqiangShotNum.length; i++) {
				sql.updateData(1, strBuqiang_num[i], buqiangShotNum[i]+"");
			}	
		}		
	}void initEquip(String str){sql.updateData(1, "at49", str);sql.updateData(1, strShouqiang[0], str);}
	
	/**
	 * Loaded once in the constructor from the strGuanka keys.
	 */
	int changjin0_guanka,changjin1_guanka,changjin2_guanka,changjin3_guanka,changjin4_guanka,changjin5_guanka,changjin6_guanka,changjin7_guanka;
	/**
	 * Highest unlocked scene index; a scene tile accepts a tap and is drawn without the lock image
	 * only while its index is at most this value.
	 */
	int openChangjin;
	
	/**
	 * Switches screen immediately, without the loading screen, and drops every loaded image so the
	 * new screen loads its own. gameStatus is set before the removal, so an exception from
	 * Tools.removeAllImage is only printed and the switch still holds.
	 */
	public void setST(int status) {
		try {
			gameStatus = status;
			Tools.removeAllImage();
		} catch (Exception e) {	e.printStackTrace();}		
	}
	/**
	 * Screen the loader switches to when loadData reaches step 20; drawLoad shows a percentage
	 * only when this is ST_CHANGJIN.
	 */
	public static int nextST=ST_GUANKA;
	/**
	 * loadIndex counts loadData steps from 0 to 20; drawIndex drives the loading spinner.
	 */
	int loadIndex = 0,drawIndex = 0;
	/**
	 * Switches to GAME_LOAD at once, records the target and starts a loader thread. The thread
	 * calls loadData repeatedly; step 10 runs the target's setup and step 20 calls setST(nextST),
	 * which changes gameStatus and ends the loop.
	 */
	public void setNextST(int status) {
		gameStatus = GAME_LOAD;
		Tools.removeAllImage();
		nextST=status;
		// keep loading step by step while the loading status is active; a loader started while
		// another still runs waits for it, so one loader at a time runs the loading code
		new Thread(){
			public void run() {
				synchronized (MyGameCanvas.class) {
					while(gameStatus == GAME_LOAD){
						// Each step starts the percentage at 1; only initBin, which runs within a
						// single step, raises it through 10, 30, 50, 70, 90 and 100 while it
						// works.
						loadDataIndex=1;
						loadData();
					}
				}
			}
		}.start();
	}int loadDataIndex = 0;
	
	public void freeGameView(MyGameView gameView) {
		if(gameView!=null)
		{System.gc();}
	}	

    /**
     * Handles a finger moving while down. On most screens it queues a highlighted copy of the
     * button under the finger, which the next drawAll shows; in play it moves the aim, in the shop
     * it drags the list, and on scene select and collection it updates the selection or scroll.
     */
    void pointerMoved( int x, int y, int pointNum ) {
        switch (gameStatus) {
            case ST_MENU:
                // Indexes follow the rectangle order of getPoint_MENU; each case overlays the
                // pressed image at the same layout position as its rectangle.
                switch (getPoint_MENU(x, y)) {
                    case 0:
                        GameDraw.addObject(4, (int)(dw*631), (int)(dh*372), 0, (byte)0, 250);
                        break;
                    case 1:
                        GameDraw.addObject(255, (int)(dw*7), (int)(dh*278), 0, (byte)0, 250);
                        break;
                    case 2:
                        GameDraw.addObject(252, (int)(dw*22), (int)(dh*376), 0, (byte)0, 250);
                        break;
                    case 3:
                        GameDraw.addObject(3, (int)(dw*710), (int)(dh*175), 0, (byte)0, 250);
                        break;
                    case 4:
                        GameDraw.addObject(253, (int)(dw*708), (int)(dh*280), 0, (byte)0, 250);
                        break;
                    case 5:
                        GameDraw.addObject(254, (int)(dw*738), (int)(dh*3), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case GAME_PLAY:
                // In tutorial step 4 drags go to the teaching logic; ordinary play input resumes
                // only when it is not a new game or once teachStatus is -1.
                if(engine.isNewGame&&engine.teachStatus==4){
                    engine.ctrlTeach(x, y);
                }
                if(!engine.isNewGame||engine.teachStatus==-1){
                    switch(engine.attackModel){
                        // In click-attack mode a drag keeps firing and drags the aim, unless the
                        // finger is over pause, the special button, collection or feed (rectangles
                        // 0, 1, 8 and 9).
                        case GameEngine.CLICK_ATTACK: 
                            switch(getPoint_GamePlay(x, y)){
                                case 0:
                                case 1:
                                case 8:
                                case 9:
                                    break;
                                default:
                                    // The raw touch goes through picMove, so mX and mY stay in
                                    // layout units whatever the device size.
                                    mX=picMove(x,y)[0];
                                    mY=picMove(x,y)[1];
                                    engine.isShoot=true;
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case ST_SHOP:
                // Owned markers of the open tab. It stays null on the gem tab, which cases 7 and 8
                // rule out by testing shopMenu before indexing it.
                String[] proBuy=null;
                switch(shopMenu){
                    case SHOP_BUQIANG:
                        proBuy=buqiangBuy;
                        break;
                    case SHOP_SHOUQIANG:
                        proBuy=shouqiangBuy;
                        break;
                    case SHOP_DAODAN:
                        proBuy=daodanBuy;
                        break;
                    case SHOP_DEFEND:
                        proBuy=defendBuy;
                        break;
                }
                // During the shop tutorial only step 1's list drag reacts; every other hover is
                // ignored.
                if(shopTeach){
                    if(shopTeachIndex==1&&getPoint_Shop(x, y)==0){
                        dragMove(x, y);
                    }       
                }else if(!moneyNoEnough){
                    // Reached only while the not-enough-money prompt is closed, so hovers never
                    // change anything behind the prompt.
                    switch(getPoint_Shop(x, y)){
                        case 0:
                            dragMove(x, y);
                            break;
                        case 1:
                            GameDraw.addObject(243, (int)(dw*101), (int)(dh*14),(int)(dw*0), (int)(dh*144),(int)(dw*124), (int)(dh*46), 0, (byte)0, 10);
                            break;
                        case 2:
                            // clickModel is not -1 when the shop was opened from an in-play offer;
                            // the right button then shows the continue image instead of the
                            // next-stage label.
                            if(GameEngine.clickModel!=-1)
                            {
                                GameDraw.addObject(243, (int)(dw*659), (int)(dh*14), 0, 0,(int)(dw*125), (int)(dh*48), 0, (byte)0, 250);
                            }
                            else if(curChangjin!=7||curGuanka!=9)
                            {
                                // The label shows scene and stage one-based, e.g. 2-4 for
                                // curChangjin 1 and curGuanka 3; it is left out at scene 7, stage
                                // 9.
                                GameDraw.addObject(189, (int)(dw*640), (int)(dh*8),(int)(dw*0), (int)(dh*61),(int)(dw*143), (int)(dh*60), 0, (byte)0, 250);
                                // If Tools.digitCount(2) returns 1, the separator is drawn at
                                // 710+19 = 729 and the stage number at 739.
                                GameDraw.drawNumber(227,(curChangjin+1), (int) (dw * 710), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 250, (int) (dh * 24), 0,true);
                                GameDraw.addObject(227, (int)(dw*(710+Tools.digitCount(curChangjin+1)*19)), (int)(dh*24),(int)(dw*204), (int)(dh*0),(int)(dw*10), (int)(dh*25), 0, (byte)0, 250);
                                GameDraw.drawNumber(227,(curGuanka+1), (int) (dw *(710+Tools.digitCount(curChangjin+1)*19+10)), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 250, (int) (dh * 24), 0,true);
                            }
                            break;
                        case 7:
                            // Button 7 highlight: when the lit item is the equipped one it shows
                            // only if that item is not owned; otherwise image 204 marks an owned
                            // item to equip and 202 a purchase.
                            if(shopMenu!=SHOP_FEE){
                                if(useEquip==lightEquip){
                                    if(!proBuy[lightEquip].equals("能装备"))
                                        GameDraw.addObject(202, (int)(dw*350), (int)(dh*240), 0, (byte)0,10);
                                }else{
                                    if(proBuy[lightEquip].equals("能装备"))
                                        GameDraw.addObject(204, (int)(dw*350), (int)(dh*240), 0, (byte)0,10);
                                    else 
                                        GameDraw.addObject(202, (int)(dw*350), (int)(dh*240), 0, (byte)0,10);
                                }
                            }
                            break;
                        case 8:
                            // Button 8 refills ammo or buys a gem, so it stays dark on the pistol
                            // tab; elsewhere it lights on the gem tab or for an owned item.
                            if(shopMenu!=SHOP_SHOUQIANG){
                                if(shopMenu==SHOP_FEE)
                                    GameDraw.addObject(202, (int)(dw*360), (int)(dh*400), 0, (byte)0,250);
                                else if(proBuy[lightEquip].equals("能装备"))
                                    GameDraw.addObject(202, (int)(dw*360), (int)(dh*400), 0, (byte)0,10);
                            }
                            break;
                        case 10:
                            GameDraw.addObject(164, (int)(dw*280), (int)(dh*14), 0, 70, 140, 60, 0, (byte)0, 260);
                            break;
                        case 11:
                            GameDraw.addObject(164, (int)(dw*470), (int)(dh*14), 154, 70, 140, 60, 0, (byte)0, 260);
                            break;
                    }
                }
                break;
            case GAME_OVER:
                // Game-over buttons: 0 replays the stage, 2 opens feed, 3 goes to the shop for the
                // next stage and lights only when overStatus is 1, 4 returns to stage select, and
                // 1 lights only when overStatus is 2.
                switch(getPoint_GameOver(x, y)){
                    case 0:
                        GameDraw.addObject(222, (int)(dw*582), (int)(dh*134), 0, (byte)0, 250);
                        break;
                    case 1:
                        if(engine.overStatus==2)GameDraw.addObject(194, (int)(dw*550), (int)(dh*215), 0, (byte)0, 250);
                        break;
                    case 2:
                        GameDraw.addObject(224, (int)(dw*582), (int)(dh*337), 0, (byte)0, 250);
                        break;
                    case 3:
                        if(engine.overStatus==1){
                            GameDraw.addObject(228, (int)(dw*670), (int)(dh*430),(int)(dw*0), (int)(dh*60),(int)(dw*122), (int)(dh*46), 0, (byte)0, 250);
                            // The separator and nextGuanka+1 are offset by the digit count of
                            // nextChangjin+1, the number drawn before them.
                            GameDraw.drawNumber(227,(me.nextChangjin+1), (int) (dw * 720), (int) (dh * 440), (int) (dw * 20), (int) (dw * 0), 0, 350, (int) (dh * 24), 0,true);
                            GameDraw.addObject(227, (int)(dw*(720+Tools.digitCount(me.nextChangjin+1)*19)), (int)(dh*440),(int)(dw*204), (int)(dh*0),(int)(dw*10), (int)(dh*24), 0, (byte)0, 350);
                            GameDraw.drawNumber(227,(me.nextGuanka+1), (int) (dw *(720+Tools.digitCount(me.nextChangjin+1)*19+10)), (int) (dh * 440), (int) (dw * 20), (int) (dw * 0), 0, 350, (int) (dh * 24), 0, true);
                        }
                        break;
                    case 4:
                        GameDraw.addObject(243, (int)(dw*10), (int)(dh*430),(int)(dw*0), (int)(dh*144),(int)(dw*124), (int)(dh*46), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case GAME_SUSPEND:
                switch(getPoint_Suspend(x, y)){
                    case 0:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*152), 0, 0,(int)(dw*125), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 1:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*203), 0, (int)(dh*48),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 2:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*252), 0, (int)(dh*96),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 3:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*300), 0, (int)(dh*144),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 4:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*348), 0, (int)(dh*192),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case GAME_SET:
            case ST_SET:
                switch(getPoint_GAME_SET(x, y)){
                    default:
                        break;
                }
                break;
            case GAME_FEED:
                switch(getPoint_GAME_FEED(x, y)){
                    case 0:
                        GameDraw.addObject(202,(int)(dw*540), (int)(dh*110), 0, (byte)0, 250);
                        break;
                    case 1:
                        GameDraw.addObject(202, (int)(dw*540), (int)(dh*240), 0, (byte)0, 250);
                        break;
                    case 2:
                        // The armour refill button lights only when the role has armour in use,
                        // the same condition the release handler checks.
                        if(engine.role.defendIsUse)
                            GameDraw.addObject(202,(int)(dw*540), (int)(dh*370), 0, (byte)0, 250);
                        break;
                    case 3:
                        GameDraw.addObject(239, (int)(dw*30), (int)(dh*420), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case ST_GUANKA:
                switch(getPoint_GUANKA(x, y)){
                    case 10:
                        GameDraw.addObject(239, (int)(dw*80), (int)(dh*420), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case ST_CHANGJIN:
                switch(getPoint_CHANGJIN(x, y)){
                    case 8:
                        break;
                    default:
                        // Hovering selects a tile even when it is locked; the lock is checked on
                        // release.
                        if(getPoint_CHANGJIN(x, y)!=-1)selectChangjin=getPoint_CHANGJIN(x, y);
                        break;
                }
                break;
            case GAME_COLLECT:
                switch(getPoint_GAME_COLLECT(x, y)){
                    case 0:
                        // Scrolling is ignored while the collection image shakes. moveY changes
                        // only if imgY plus the new offset stays between -500 and 20, the same
                        // bounds the release handler checks before committing.
                        if(!engine.collectImgShake.isShake){
                            if(engine.collectImgShake.imgY+y-pressY <= 20&&engine.collectImgShake.imgY+y-pressY >= -500)
                            moveY=y-pressY;
                        }
                        break;
                    case 1:
                        GameDraw.addObject(239, (int)(dw*30), (int)(dh*420), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

	 /**
	  * Touch-up handler, where most buttons act. It dispatches on gameStatus and the rectangle
	  * index from the screen's getPoint_* table; sound 26 is the usual click and 29 the back
	  * sound.
	  */
	 public void pointerReleased(int x, int y, int pointNum) {
		 switch (gameStatus) {
		 case ST_MENU:
			 switch (getPoint_MENU(x, y)) {
			 case 0:
				 soundPlayer.play_soundPool(26);
				// "story" is written by drawFirst once the intro's second picture shows, so only
				// the first start plays the intro and later starts go straight to scene select.
				if(sql.fetchData(1, "story").equals("已放")){
					 setNextST(ST_CHANGJIN);
				}else{
					setST(ST_FIRST);
				}
				break;
			 case 1:
				 soundPlayer.play_soundPool(26);
				 setST(ST_HELP);
				 break;
			 case 2:
				 soundPlayer.play_soundPool(26);
				// everyDayIndex stays -1 until addEveryDayMoney rolls a reward, so after one claim
				// the time check is skipped for the rest of the session. The claim time is stored
				// before the coins are added.
				if (everyDayIndex == -1) {
					 Long time = Long.valueOf(sql.fetchData(1, "time"));
					 // the daily reward can be claimed once every 12 hours
					 if (System.currentTimeMillis() > time + 43200000L) {
						 sql.updateData(1, "time", "" + System.currentTimeMillis());
						 addEveryDayMoney();
					 } else {
						 isGetEveryDayMoney = true;
					 }
				 }
				// The daily screen opens either way; isGetEveryDayMoney chooses between the
				// new-reward and already-claimed pictures.
				setST(ST_EVERYDAY);
				break;
			 case 3:
				 soundPlayer.play_soundPool(26);
				 setST(ST_ABOUT);
				 break;
			 case 4:
				 soundPlayer.play_soundPool(26);
				 setST(ST_SET);
				 break;
			 case 5:
				 soundPlayer.play_soundPool(29);
				 // Ends the process at once; nothing is written to the store first.
				 System.exit(0);
				 break;
             case 6:
                 GameActivity.openUrl(context,"http://203.0.113.7/m");
                 break;
			 }
			 break;
		 case GAME_PLAY:
			 // Lifting the finger always stops firing in play.
			 engine.isShoot = false;
			 // While the tutorial runs, every release goes to ctrlTeach and the HUD buttons do
			 // nothing.
			 if (engine.isNewGame && engine.teachStatus != -1) {
				 engine.ctrlTeach(x, y);
			 } else {
				 switch (getPoint_GamePlay(x, y)) {
				 case 0:
					 setST(GAME_SUSPEND);
					 break;
				 case 1:
					 engine.addBiShaJi();
					 break;
				 case 2:
					 // takeFromBox looks items up by the names initGame loaded into each Property;
					 // the missile is taken out only when it is not already the attack equipment.
					 if (!engine.role.useAttackEquip.getId().equals("导弹")) {
						 engine.role.equipProperty(engine.role.propBox
								 .takeFromBox("导弹"));
					 }
					 break;
				 case 3:
					 engine.role.addShot();
					 break;
				 case 4:
					 // Swaps between rifle and pistol, taking whichever is not in hand out of the
					 // property box.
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
					 // The shake restarts only when it is not already running, and drag offsets
					 // are zeroed so the collection scroll starts from rest.
					 if (!engine.collectImgShake.isShake) {
						 engine.collectImgShake.resetShake();
					 }
					 initMoveXY();
					 setST(GAME_COLLECT);
					 break;
				 case 9:
					 // On the tutorial stage the feed button works only at teachStatus 7; on every
					 // other stage it saves counters and opens feed.
					 if (curChangjin == 0 && curGuanka == 0) {
						 if (engine.teachStatus == 7) {
							 engine.saveNum();
							 setST(GAME_FEED);
						 }
					 } else {
						 engine.saveNum();
						 setST(GAME_FEED);
					 }
					 break;
				case 10:
				case 11:
					// In-play offers: each saves the run's counters with saveNum, opens the shop
					// on the rifle tab and then calls the offer's shop action. clickModel stays
					// set, so the shop's continue button later resumes this run.
					switch (GameEngine.clickModel) {
						case GameEngine.clickMoney:
							engine.saveNum();
							initShop("mp5_x", "mp5_y", "shop_buqiang",
									buqiangLen, SHOP_BUQIANG);
							setST(ST_SHOP);
							this.buyGameMoney(2);
							break;
						case GameEngine.clickQiang:
							engine.saveNum();
							initShop("mp5_x", "mp5_y", "shop_buqiang",
									buqiangLen, SHOP_BUQIANG);
							// Set after initShop, which resets lightEquip to the equipped index,
							// so shopEquip then acts on the last rifle.
							this.lightEquip = BUQIANG.length - 1;
							setST(ST_SHOP);
							this.shopEquip();
							break;
						case GameEngine.clickDiscount:
							engine.saveNum();
							initShop("mp5_x", "mp5_y", "shop_buqiang",
									buqiangLen, SHOP_BUQIANG);
							setST(ST_SHOP);
							this.buyDiscount();
							break;
					}
					break;
				 }
			 }
			 break;

		 case ST_SHOP:
			 // Every release in the shop settles the list: dragMoveReleased clears the drag and
			 // rebuilds resting positions around the item now lit, even during the tutorial or
			 // with the prompt open.
			 dragMoveReleased(x, y);
			 if (shopTeach) {
				 ctrlShopTeach(x, y);
			 } else {
				 if (moneyNoEnough) {
					 if (moneyNoEnough) {
						 // Prompt areas are those of moneyNoEnoughPos; any of the three closes the
						 // prompt, and a miss leaves it open.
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
						 // Leaving for the level choice drops the level an in-play offer paused.
						 GameEngine.clickModel = -1;
						 setNextST(ST_GUANKA);
						 break;
					 case 2:
						 soundPlayer.play_soundPool(26);
						 // After an in-play offer the run is still in memory, so the boxes are
						 // rebuilt from the store and gameStatus is set directly, skipping setST's
						 // image release; otherwise the stage is loaded fresh through the loader,
						 // which runs initGame.
						 if (GameEngine.clickModel != -1) {
							 init_继续游戏();
							 gameStatus = GAME_PLAY;
						 }else{
							 setNextST(GAME_PLAY);
						 }
						 break;
					 case 3:
						 soundPlayer.play_soundPool(26);
						 initShop("mp5_x", "mp5_y", "shop_buqiang",
								 buqiangLen, SHOP_BUQIANG);
						 break;
					 case 4:
						 soundPlayer.play_soundPool(26);
						 initShop("m92f_x", "m92f_y",
								 "shop_shouqiang", shouqiangLen, SHOP_SHOUQIANG);
						 break;
					 case 5:
						 soundPlayer.play_soundPool(26);
						 initShop("at49_x", "at49_y", "shop_daodan",
								 daodanLen, SHOP_DAODAN);
						 break;
					 case 6:
						 soundPlayer.play_soundPool(26);
						 initShop("ment_x", "ment_y", "shop_defend",
								 defendLen, SHOP_DEFEND);
						 break;
					 case 7:
						 // Button 7 equips an owned item or buys one; the purchase sound plays
						 // only when the lit item differs from the stored equipped index of the
						 // tab.
						 if (shopMenu != SHOP_FEE) {
							 String str = null;
							 switch (shopMenu) {
							 case SHOP_BUQIANG:
								 str = "shop_buqiang";
								 break;
							 case SHOP_SHOUQIANG:
								 str = "shop_shouqiang";
								 break;
							 case SHOP_DAODAN:
								 str = "shop_daodan";
								 break;
							 case SHOP_DEFEND:
								 str = "shop_defend";
								 break;
							 }
							 // Each tab's key holds its equipped item index as a string.
							 if (lightEquip != Integer.parseInt(sql.fetchData(
									 1, str))) {
								 soundPlayer.play_soundPool(27);
							 }
							 shopEquip();
						 }
						 break;
					 case 8:
						 if (shopMenu != SHOP_SHOUQIANG) {
							 soundPlayer.play_soundPool(27);
							 if (shopMenu == SHOP_FEE) {
								 gemBuy();
							 } else {
								 shopBullet(shopMenu, lightEquip);
							 }
						 }
						 break;
					 case 9:
						 soundPlayer.play_soundPool(26);
						 // The balance is written before switching to the gem tab because initShop
						 // reloads myMoney from the store.
						 sql.updateData(1, "myMoney", myMoney + "");
						 initShop("speedGem_x", "speedGem_y", "shop_gem", gemLen,
								 SHOP_FEE);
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
		 case GAME_OVER:
			 switch (getPoint_GameOver(x, y)) {
			 case 0:
				 soundPlayer.play_soundPool(26);
				 setNextST(GAME_PLAY);
				 break;
			 case 1:
				 soundPlayer.play_soundPool(26);
				 break;
			 case 2:
				 soundPlayer.play_soundPool(26);
				 setST(GAME_FEED);
				 break;
			 case 3:
				 soundPlayer.play_soundPool(26);
				 // overStatus 1 is when the next-stage button is active; the offered stage becomes
				 // current before the shop loads.
				 if (engine.overStatus == 1) {
					 curChangjin = nextChangjin;
					 curGuanka = nextGuanka;
					 // On the way from the tutorial stage to the next one, a player with under
					 // 3000 coins is topped up to 3000 unless the shop tutorial is already
					 // finished; loadData repeats this check when ST_SHOP loads.
					 if (curChangjin == 0
							 && curGuanka == 1
							 && myMoney < 3000) {
						 if (!sql.fetchData(1, "shopTeach").equals("no")) {
							 myMoney = 3000;
							 sql.updateData(1, "myMoney", "" + myMoney);
						 }
					 }
				 }
				 setNextST(ST_SHOP);
				 break;
			 case 4:
				 soundPlayer.play_soundPool(26);
				 setNextST(ST_GUANKA);
				 soundPlayer.playMusic(SoundPlayerUtil.MUSIC_MENU);
				 break;
			 }

			 break;
		 case ST_GUANKA:
			 switch (getPoint_GUANKA(x, y)) {
			 case -1:
				 break;
			 case 10:
				 soundPlayer.play_soundPool(29);
				 setNextST(ST_CHANGJIN);
				 break;
			 default:
			 }
			 break;
		 case GAME_SUSPEND:
			 switch (getPoint_Suspend(x, y)) {
			 case 0:
				 setST(GAME_PLAY);
				 break;
			 case 1:
				 setST(GAME_SET);
				 break;
			 case 2:
				 setNextST(ST_HELP);
				 break;
			 case 3:
				 engine.overStatus = 2;
				 setNextST(ST_GUANKA);
				 soundPlayer.playMusic(SoundPlayerUtil.MUSIC_MENU);
				 break;
			 case 4:
				 engine.overStatus = 2;
				 setNextST(ST_MENU);
				 soundPlayer.playMusic(SoundPlayerUtil.MUSIC_MENU);
				 break;
			 default:
			 }
			 break;
		 case GAME_COLLECT:
			 // Commits the drag: imgY takes on moveY only when the result stays within -500 to 20;
			 // otherwise imgY is left as it was.
			 if (!engine.collectImgShake.isShake) {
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
				 setST(GAME_PLAY);
				 break;
			 default:
				 return;
			 }
			 break;
		 case GAME_FEED:
			 switch (getPoint_GAME_FEED(x, y)) {
			 case 0:
				 soundPlayer.play_soundPool(26);
				 // shopBullet returns the new stock or -1, so the role's count changes only after
				 // a successful purchase; "shop_buqiang" supplies the equipped rifle index.
				 int tempNum = shopBullet(SHOP_BUQIANG,
						 Integer.parseInt(sql.fetchData(1, "shop_buqiang")));
				 if (tempNum >= 0) this.engine.role.roleShotNum = tempNum;
				 break;
			 case 1:
				 soundPlayer.play_soundPool(26);
				 tempNum = shopBullet(SHOP_DAODAN,
						 Integer.parseInt(sql.fetchData(1, "shop_daodan")));
				 if (tempNum >= 0) engine.role.daodanNum = tempNum;
				 break;
			 case 2:
				 // Armour refills apply only while armour is in use, the condition pointerMoved
				 // uses for the highlight.
				 if (this.engine.role.defendIsUse) {
					 soundPlayer.play_soundPool(26);
					 tempNum = shopBullet(
							 SHOP_DEFEND,
							 Integer.parseInt(sql.fetchData(1, "shop_defend")));
					 if (tempNum >= 0) engine.role.useDefence.durability = tempNum;
				 }
				 break;
			 case 3:
				 soundPlayer.play_soundPool(29);
				 // Back goes where the feed screen was opened: play while the role lives and the
				 // board has not shown (overIndex counts its frames), otherwise the board again.
				 if (engine.role.alive && engine.overIndex == 0) {
					 setST(GAME_PLAY);
				 } else {
					 setST(GAME_OVER);
				 }
				 break;
			 case -1:
				 return;
			 default:
				 return;
			 }
			 break;
		 case ST_CHANGJIN:
			 // Releasing ends any horizontal drag on the scene screen.
			 moveX = 0;
			 switch (getPoint_CHANGJIN(x, y)) {
			 case 8:
				 soundPlayer.play_soundPool(29);
				 setNextST(ST_MENU);
				 break;
			 case -1:
				 return;
			 default:
				 // Locked scenes, with an index above openChangjin, ignore the tap; an unlocked
				 // one becomes current and the stage grid loads.
				 if (getPoint_CHANGJIN(x, y) == -1
						 || getPoint_CHANGJIN(x, y) > openChangjin) {
					 return;
				 }
				 curChangjin = getPoint_CHANGJIN(x, y);
				 setNextST(ST_GUANKA);
			 }
			 break;
		 case GAME_SET:
			 switch (getPoint_GAME_SET(x, y)) {
			 case 4:
				 setST(GAME_SUSPEND);
				 break;
			 default:
				 return;
			 }
			 break;
		 case ST_SET:
			 switch (getPoint_GAME_SET(x, y)) {
			 case 4:
				 setST(ST_MENU);
				 break;
			 case -1:
				 return;
			 default:
				 return;
			 }
			 break;
		 case ST_HELP: {
			 // One back button in layout coordinates {x, y, w, h}; every other tap on the help
			 // screen is handled in pointerPressed.
			 int[][] pointPos = {{600, 30, 70, 50}};
			 switch (getPoint(pointPos, x, y)) {
			 case 0:
				 // overStatus 3 is the value drawHelp checks to draw the running game under the
				 // help, and here it sends the player back to play instead of the menu.
				 if (engine.overStatus == 3) {
					 setST(GAME_PLAY);
				 } else {
					 setST(ST_MENU);
				 }
				 break;
			 case -1:
				 break;
			 default:
			 }
			 break;
		 }
		 case ST_ABOUT: {
			 int[][] pointPos = {{650, 30, 70, 50}};
			 switch (getPoint(pointPos, x, y)) {
			 case 0:
				 setST(ST_MENU);
				 break;
			 case -1:
				 break;
			 default:
			 }
			 break;
		 }
		 case ST_EVERYDAY: {
			 // Only rectangle 0, the close button, acts; closing sets isGetEveryDayMoney so the
			 // next visit this session shows the claimed picture.
			 int[][] pointPos = {{490, 60, 70, 50}, {170, 260, 53, 53}, {230, 260, 53, 53}, {290, 260, 53, 53},
					 {350, 260, 53, 53}, {410, 260, 53, 53}, {470, 260, 53, 53}, {530, 260, 53, 53}};
			 switch (getPoint(pointPos, x, y)) {
			 case 0:
				 isGetEveryDayMoney = true;
				 setST(ST_MENU);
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

	/**
	 * Touch-down handler: starts firing and aims in play, applies the settings toggles, selects a
	 * stage, advances the intro and pages through help. Stage choice acts here on press, not on
	 * release.
	 */
	public void pointerPressed(int x, int y, int pointNum){
		 switch (gameStatus) {
		 case GAME_PLAY:
			 switch (getPoint_GamePlay(x, y)) {
			 case 0:
				 break;
			 case 1:
				 break;
			 default:
				 // default sits before cases 8 and 9, but Java matches case labels regardless of
				 // their order, so taps on pause, special, collection and feed still do not fire.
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
		 case GAME_SET: case ST_SET:
			 switch (getPoint_GAME_SET(x, y)) {
				 case 0:
					 // Music on plays gameMusic, which initCustomData sets to the scene's track,
					 // so after a level has loaded the toggle resumes that track rather than the
					 // menu music.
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
		 case ST_GUANKA:
			 switch (getPoint_GUANKA(x, y)) {
			 case -1:
				 break;
			 case 10:
				 break;
			 default:
				 soundPlayer.play_soundPool(26);
				 // A stage is open when the scene's stored highest index is at least the tapped
				 // one, e.g. a stored 3 opens stages 0 to 3. The tutorial stage goes straight to
				 // play after initShop fills the rifle-tab caches; other stages load the shop
				 // first.
				 if (Integer.parseInt(sql.fetchData(1,
						 strGuanka[curChangjin])) >= getPoint_GUANKA(x, y)) {
					 curGuanka = getPoint_GUANKA(x, y);
					 if (curChangjin == 0 && curGuanka == 0) {
						 initShop("mp5_x", "mp5_y", "shop_buqiang", 9,
								 SHOP_BUQIANG);
						 setNextST(GAME_PLAY);
					 } else {
						 setNextST(ST_SHOP);
					 }
				 }
				 break;
			 }
			 break;
		 case ST_CHANGJIN:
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
		 case ST_TALK:
			 if (!engine.talkkeyPressed)engine.talkkeyPressed = true;
			 break;
		 case ST_FIRST:
			 // The first tap shows the second intro picture and restarts typing from the first
			 // piece; the next tap leaves for scene select.
			 if (firstStatus == 0) {
				 firstStatus = 1;
				 firstIndex = 0;
			 } else if (firstStatus == 1) {
				 setNextST(ST_CHANGJIN);
			 }
			 break;
		 case ST_HELP: {
			 int[][] pointPos = {{600, 30, 70, 50}};
			 switch (getPoint(pointPos, x, y)) {
			 case 0:
				 break;
			 default:
				 soundPlayer.play_soundPool(26);
				 // Any tap outside the back button turns the page; eight pages, 0 to 7, then it
				 // wraps to 0, matching drawHelp's cases.
				 helpStatus++;
				 if (helpStatus>7) {
					helpStatus=0;
				}
			 break;
			 }
			 break;
		 }
		 }
	}
	
	// The not-enough-money prompt's areas: two coin packs and close (drawShop draws them).
	final int [][] moneyNoEnoughPos = {
				 {140, 277 , 170, 77},
				 {500, 277 , 170, 77},
				 {353, 277 , 123, 100},
		 };
	int getPoint_moneyNoEnough(int  x ,int y ){
		 return getPoint(moneyNoEnoughPos, x, y);
	 }
	
		/**
		 * Refills the lit item's stock on the rifle, missile or armour tab and returns the new
		 * stock, or -1 when nothing was bought; every shown caller passes only those tabs. The
		 * first switch flags a stock already at its cap; the second computes stock and price:
		 * rifles add column 10 rounds for column 9 coins, missiles add one for column 4, armour
		 * refills to column 3 for column 4 per missing point.
		 */
		int shopBullet(int shopMenu, int lightEquip) {
			String [] proBuy = null;
			int epMoney = 0;
			int num = 0;
			int []buy_num = null;
			String str = "";
			boolean isFull = false;
			switch (shopMenu) {
			case SHOP_BUQIANG:
				num = Integer.parseInt(sql.fetchData(1, strBuqiang_num[lightEquip]));
				// Rifle cap is column 5; the missile cap below is column 3.
				if (num >= BUQIANG[lightEquip][5]) {
					isFull = true;
				}
				break;
			case SHOP_DAODAN:
				num = Integer.parseInt(sql.fetchData(1, strDaodan_num[lightEquip]));
				if (num >= DAODAN[lightEquip][3]) {
					isFull = true;
				}
				break;
			}
			switch (shopMenu) {
			case SHOP_BUQIANG:
				proBuy = buqiangBuy;
				num = Integer.parseInt(sql.fetchData(1, strBuqiang_num[lightEquip]));
				// Capped at column 5: with 230 stored, 20 per refill and a cap of 240 the result
				// is 240, not 250.
				if (num + BUQIANG[lightEquip][10] >= BUQIANG[lightEquip][5]) {
					num = BUQIANG[lightEquip][5];
				} else {
					num += BUQIANG[lightEquip][10];
				}
				epMoney = BUQIANG[lightEquip][9];
				str = strBuqiang_num[lightEquip];
				buy_num = buqiangBuy_num;
				break;
			case SHOP_DAODAN:
				proBuy = daodanBuy;
				num = Integer.parseInt(sql.fetchData(1, strDaodan_num[lightEquip]));
				
				if (num + 1 >= DAODAN[lightEquip][3]) {
					num = DAODAN[lightEquip][3];
				} else {
					num ++;
				}
				epMoney = DAODAN[lightEquip][4];
				str = strDaodan_num[lightEquip];
				buy_num = daodanBuy_num;
				break;
			case SHOP_DEFEND:
				proBuy = defendBuy;
				num = Integer.parseInt(sql.fetchData(1, strDefend_num[lightEquip]));
				// Armour is never flagged full: at full durability the price is (cap - stock) *
				// column 4 = 0, so an owned armour's refill succeeds at no cost and returns the
				// cap.
				epMoney = (FANGJU[lightEquip][3] - num) * FANGJU[lightEquip][4];
				num = FANGJU[lightEquip][3];
				str = strDefend_num[lightEquip];
				buy_num = defendBuy_num;
				break;
			}
			if (proBuy[lightEquip].equals("能装备") && shopMenu != SHOP_SHOUQIANG && !isFull) {
				// Price scales by discount tenths: discount 5 on a price of 300 charges 150. Money
				// and the new stock are both written to the store before returning.
				if (myMoney >= (int)(discount * 1.0f / 10.0f * epMoney)) {
					myMoney -= (int)(discount * 1.0f / 10.0f * epMoney);
					sql.updateData(1, "myMoney", myMoney + "");
					sql.updateData(1, str, num + "");
					buy_num[lightEquip] = num;
					return num;
				} else {
					// Too little money opens the prompt that drawShop draws and pointerReleased
					// handles.
					moneyNoEnough = true;
				}
			}
			// Nothing was bought (too little money, a full stock or an item not owned): -1, so
			// callers keep what the role has.
			return -1;
		}

	/**
	 * Buys one of the lit gem on the gem tab. It rereads the balance from the store first, so the
	 * charge is against the stored value, then writes both the balance and the gem count back.
	 */
	void gemBuy() {
		Log.i("gemBuy", "ss");
		int num = 0;
		// num is 1 for gem indexes 0 to 3 and 0 for any other index.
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
		myMoney = Integer.parseInt(sql.fetchData(1, "myMoney"));
		// Gem price comes from gemPrice and gets the same tenths discount as weapons. Each
		// successful buy adds exactly one to the stored gem count.
		if (myMoney >= (int) (discount * 1.0f / 10.0f * gemPrice[lightEquip])) {
			myMoney -= (int) (discount * 1.0f / 10.0f * gemPrice[lightEquip]);
			sql.updateData(1, "myMoney", myMoney + "");
			gemBuy_num[lightEquip] += num;
			sql.updateData(1, strGem_num[lightEquip], gemBuy_num[lightEquip]
					+ "");
		} else {
			moneyNoEnough = true;
		}
	}

	/**
	 * Equips or buys the lit item of the open tab. An owned item is saved as equipped; an unowned
	 * rifle with a negative column-8 price, or the unowned last rifle, is left alone; anything
	 * else is bought at the discounted price and then equipped. Both successful paths rebuild the
	 * shop with initShop.
	 */
	void shopEquip(){
		Log.i("shopEquip","ss");
		String[] proBuy=null;
		String strx="";
		String stry="";
		String which="";
		int epMoney=0;
		int len=0;
		String strEquip="";

		switch(shopMenu){
		case SHOP_BUQIANG:
			proBuy=buqiangBuy;
			strx="mp5_x";
			stry="mp5_y";
			which="shop_buqiang";
			epMoney=GameInterface.BUQIANG[lightEquip][8];
			len=buqiangLen;
			strEquip=strBuqiang[lightEquip];
			break;
		case SHOP_SHOUQIANG:
			proBuy=shouqiangBuy;
			strx="m92f_x";
			stry="m92f_y";
			which="shop_shouqiang";
			epMoney=GameInterface.SHOUQIANG[lightEquip][8];
			len=shouqiangLen;
			strEquip=strShouqiang[lightEquip];
			break;
		// No price is set for missiles, so buying an unowned one charges (int)(discount/10f * 0) =
		// 0.
		case SHOP_DAODAN:
			proBuy=daodanBuy;
			strx="at49_x";
			stry="at49_y";
			which="shop_daodan";
			len=daodanLen;
			strEquip=strDaodan[lightEquip];
			break;
		case SHOP_DEFEND:
			proBuy=defendBuy;
			strx="ment_x";
			stry="ment_y";
			which="shop_defend";
			epMoney=GameInterface.FANGJU[lightEquip][2];
			len=defendLen;
			strEquip=strDefend[lightEquip];
			break;
		}
		if(proBuy[lightEquip].equals("能装备")){
			saveShopData(strx, stry, which,strEquip);
			// initShop rereads every cache, so the new owned marker and equipped index show at
			// once, and re-centres the list on the equipped item.
			initShop(strx, stry, which,len,shopMenu);
		}else if(shopMenu==SHOP_BUQIANG&&epMoney<0);
		else if(shopMenu==SHOP_BUQIANG&&lightEquip==BUQIANG.length-1);
		else{
			myMoney=Integer.parseInt(sql.fetchData(1, "myMoney"));
			// Same tenths discount as shopBullet; the balance is saved before the item is marked
			// owned.
			if(myMoney>=(int)((discount*1.0f/10)*epMoney)){
				myMoney-=(int)((discount*1.0f/10)*epMoney);
				sql.updateData(1, "myMoney", myMoney+"");
				saveShopData(strx, stry, which,strEquip);
				initShop(strx, stry, which,len,shopMenu);
			}else{
				moneyNoEnough=true;
			}
		}
	
	}
	/**
	 * Main menu buttons in layout coordinates {x, y, w, h}; the array index is the case number the
	 * pointer handlers switch on.
	 */
	int getPoint_MENU(int x,int y)
	{
		int[][] pointPos={{631,372,150,110},//继续通关
						  {7, 278, 110, 110},//商场
						  { 22, 376, 90, 100},//退出
						  {0,0,0,0},//返回转换章节
						  { 708, 280, 90, 100},//第二关
						  {0,0,0,0},
						  { 0, 0, 0, 0}
						};
		return getPoint(pointPos,x,y);		
	}
	/**
	 * Eight scene tiles in two rows of four at a 160 pitch, then the back button as index 8;
	 * drawChangjin places the tiles at the same layout spots.
	 */
	int getPoint_CHANGJIN(int x,int y){
		int[][] pointPos={{100,60,135,135},
						  {260,60,135,135},
						  {420,60,135,135},
						  {580,60,135,135},
						  {100,260,135,135},
						  {260,260,135,135},
						  {420,260,135,135},
						  {580,260,135,135},
						  {50,420,70,70}
						};
		return getPoint(pointPos,x,y);
	}

	/**
	 * Ten stage buttons in two rows of five at a 125 pitch, matching drawGuanka's k*125+105, then
	 * the back button as index 10.
	 */
	int getPoint_GUANKA(int x,int y)
	{
		int[][] pointPos={{105,95,90,90},
						  {230,95,90,90},
						  {355,95,90,90},
						  {480,95,90,90},
						  {605,95,90,90},
						  {105,265,90,90},
						  {230,265,90,90},
						  {355,265,90,90},
						  {480,265,90,90},
						  {605,265,90,90},
						  {80,420,70,70}
						  };
		return getPoint(pointPos,x,y);
	}
	/**
	 * Shop areas: 0 is the item strip on the right used for dragging, 1 back, 2 continue, 3 to 6
	 * the rifle, pistol, missile and armour tabs, 7 equip or buy, 8 refill or gem buy, 9 the gem
	 * tab, 10 and 11 the coin buttons at the top, 12 the discount corner. getPoint returns the
	 * first match.
	 */
	int getPoint_Shop(int x,int y)
	{
		int[][] pointPos={{580, 90, 220, 480},
						  {103,16,118,44},
						  {640,8,140,60},
						  {189,315,52,55},
						  {252,315,52,55},//底层栏
						  {314,315,52,55},
						  {375,315,52,55},
						  {350,240,70,50},//购买
						  {360,400,70,50},//预览
						  {30,310,60,60},//确定
						  {280,14,130,60},
						  {470,14,130,60},
						  {0,0,90,90}
						  };
		return getPoint(pointPos,x,y);
	}

	/**
	 * Feed screen: 0 rifle ammo, 1 missiles, 2 armour, 3 back.
	 */
	int getPoint_GAME_FEED(int x,int y)
	{
		int[][] pointPos={{540,110,70,50},
						  {540,240,70,50},
						  {540,370,70,50},
						  {30,420,70,50}
						 };
		return getPoint(pointPos,x,y);
	}
	/**
	 * Settings: 0 music on, 1 music off, 2 sound on, 3 sound off, 4 close; the toggle rectangles
	 * sit where drawSet draws them.
	 */
	int getPoint_GAME_SET(int x,int y)
	{
		int[][] pointPos={{314,207,70,50},
						  {418,207,70,50},
						  {314,310,70,50},
						  {418,310,70,50},
						  {490,60,70,50}
						 };
		return getPoint(pointPos,x,y);
	}
	
	/**
	 * Pause menu, five stacked 125x48 buttons at x 343: resume, settings, help, stage select and
	 * main menu.
	 */
	int getPoint_Suspend(int x,int y)
	{
		int[][] pointPos={{343,152,125,48},
						  {343,205,125,48},
						  {343,255,125,48},
						  {343,305,125,48},
						  {343,355,125,48}
						 };
		return getPoint(pointPos,x,y);	
	}

	/**
	 * Collection screen: 0 is the scrollable picture column, 1 the back button.
	 */
	int getPoint_GAME_COLLECT(int x,int y)
	{
		int[][] pointPos={{250,0,360,480},
				                      {30,420,70,50}
						 };	
		return getPoint(pointPos,x,y);	
	}
	/**
	 * Game-over buttons: three stacked on the right, then the bottom-right and bottom-left
	 * buttons; indexes match the cases in pointerMoved and pointerReleased.
	 */
	int getPoint_GameOver(int x,int y)
	{
		int[][] pointPos={{570,120,80,80},
						  {570,220,80,80},			 
						  {570,320,80,80},
						  {670,430,120,45},
						  {10,430,120,45}
		};	
		return getPoint(pointPos,x,y);	
	}
	/**
	 * HUD areas during play: 0 pause, 1 special, 2 missile, 4 weapon swap, 5 to 7 call
	 * addDoubleMoney, addQiangSpeed and addStopNpc, 8 collection, 9 feed, 10 and 11 the in-play
	 * offers. A touch that hits none of them aims and fires.
	 */
	int getPoint_GamePlay(int x,int y)
	{
		int[][] pointPos={{15,15,57,57},
				                    {500,6,70,70},
				                    {735,345,53,53},
				                    {0,0,0,0},
				                    {724,410,65,65},
				                    {30,420,56,56},
				                    {100,420,56,56},
				                    {170,420,56,56},
				                    {580,5,80,70},
				                    {410,6,80,80},
									{540,370,180,100},
								  {340,400,190,50}
						 };	
		return getPoint(pointPos,x,y);	
	}
	
	/**
	 * Only the vertical drag counts: dragging up 80 pixels from pressY gives moveY -80 and moveX
	 * -40, so the list slides diagonally.
	 */
	void dragMove(int x,int y)
	{
		moveY=y-pressY;
		moveX=moveY/2;
	}
	/**
	 * Ends a drag: offsets go to zero and setShopData(15 - lightEquip) rebuilds resting positions
	 * so the lit item sits on the highlight row; it also becomes the new pivot.
	 */
	void dragMoveReleased(int x,int y)
	{
		moveX=moveY=0;
		setShopData(15-lightEquip);
		selectEquip=lightEquip;
	}
	
	void initMoveXY(){
		moveX=moveY=allX=allY=0;
	}
	/**
	 * Device pixels to the 800x480 layout: on a 1600-pixel-wide view, x 800 maps to 400.
	 */
	public int[] picMove(int x,int y){
		float w=800f/GameActivity.VMWidth;
		float h=480f/GameActivity.VMHeight;
		return new int[]{(int)(x*w),(int)(y*h)};
	}
			
	//******************游戏初始化(初始化移动值、性质等)***********************	
	void initGame()
	{
		// Resets the engine for a new run and builds the role's gear from what the shop stored.
		// Order matters: the property boxes are filled before equipping, armour is equipped before
		// the rifle so the rifle ends up in hand, and initCustomData runs last because the
		// tutorial stage there may switch back to the pistol.
		soundPlayer.stopMusic();
		moveX=moveY=allX=allY=0;
		Tools.setOffY=0;
		
		NPC.allAttackNum=3;
		engine.isBoss=false;
		GameEngine.bossNum=0;
		engine.birdNum=0;
		
		//游戏变量
		engine.useBullet=1;
		engine.hitBullet=0;
		engine.bearAttack=0;
		
		// Best score comes from the store; curMark starts each run at 0.
		engine.maxMark=Integer.parseInt(sql.fetchData(1, "maxMark"));
		engine.curMark=0;
		engine.dieNpc=0;
		engine.starNum=3;
		//引擎变量
		GameEngine.Item=new Vector();
		engine.EffectV=new Vector();
		engine.birdNpcs=new Vector();
		GameEngine.npc_notOut=new Vector();
		GameEngine.npcs=new Vector();
		engine.group=new Vector();
		engine.renzhiNPCs=new Vector();
		GameEngine.moveNpcOrNot=true;
		engine.beginIndex=0;
		engine.moneyMultiple=1;
		engine.bishajiProgress=0;
		engine.collectMedal=new Vector();
		engine.collectSaber=new Vector();
		engine.collectTelescope=new Vector();
		engine.collectBomb=new Vector();
		engine.collectPlane=new Vector();
		engine.initCollectGoods();
		// Collection star counts persist across runs in the store.
		engine.medalStar_num=Integer.parseInt(sql.fetchData(1, "medalStar_num"));
		engine.saberStar_num=Integer.parseInt(sql.fetchData(1, "saberStar_num"));
		engine.telescopeStar_num=Integer.parseInt(sql.fetchData(1, "telescopeStar_num"));
		engine.bombStar_num=Integer.parseInt(sql.fetchData(1, "bombStar_num"));
		engine.planeStar_num=Integer.parseInt(sql.fetchData(1, "planeStar_num"));
		engine.npcMoney=30;
		engine.overIndex=0;
		engine.useBiShaJi=false;
		// Every run starts in click-attack mode, the mode in which pointerMoved drags the aim.
		engine.attackModel=GameEngine.CLICK_ATTACK;
		engine.role.useSpeedGem=false;
		engine.deadToLive=false;
		engine.feedToOver=false;
		engine.boss1=null;
		engine.boss2=null;
		engine.boss3=null;
		engine.boss4=null;
		mX=400;
		mY=360;
		
		
		// Role properties in loadProperties order: maximum health 100, then start position (400,
		// 240).
		Vector v=new Vector();
		v.add(100);//角色血最大值
		v.add(400);//人物坐标x
		v.add(240);//人物坐标y
		engine.role.loadProperties(v);
		
		
		// Row of the equipped rifle, chosen by the stored "shop_buqiang" index; its columns fill
		// the property in the order the inline notes give, with column 11 last.
		int[] buqiang=BUQIANG[Integer.parseInt(sql.fetchData(1, "shop_buqiang"))];
		Property prop=new Property();
		Vector vv=new Vector();
		vv.add("步枪");//名称
		vv.add(2);//种类
		vv.add(buqiang[0]);//damage+
		vv.add(buqiang[1]);//rate
		vv.add(0);//distance
		vv.add(0);//rush hurt
		vv.add(buqiang[2]);//mapuse+
		vv.add(buqiang[3]);//x
		vv.add(buqiang[4]);//speed
		vv.add(buqiang[5]);//rush x
		vv.add(0);//rush ax
		vv.add(buqiang[6]);//rush Num
		vv.add(buqiang[7]);//rush rate
		vv.add(buqiang[11]);
		prop.loadProperties(vv);
		engine.role.propBox.putIntoBox(prop);
		
		// Pistol row, same layout as the rifle except that column 9 goes last instead of column
		// 11.
		buqiang=SHOUQIANG[Integer.parseInt(sql.fetchData(1, "shop_shouqiang"))];
		prop=new Property();
		vv=new Vector();
		vv.add("手枪");//名称
		vv.add(2);//种类
		vv.add(buqiang[0]);//damage+
		vv.add(buqiang[1]);//rate
		vv.add(0);//distance
		vv.add(0);//rush hurt
		vv.add(buqiang[2]);//mapuse+
		vv.add(buqiang[3]);//x
		vv.add(buqiang[4]);//speed
		vv.add(buqiang[5]);//rush x
		vv.add(0);//rush ax
		vv.add(buqiang[6]);//rush Num
		vv.add(buqiang[7]);//rush rate
		vv.add(buqiang[9]);
		prop.loadProperties(vv);
		engine.role.propBox.putIntoBox(prop);
		

		// The missile row maps differently: damage is column 5, rate is column 0 plus 20, and
		// column 3 fills two slots.
		buqiang=DAODAN[Integer.parseInt(sql.fetchData(1, "shop_daodan"))];
		prop=new Property();
		vv=new Vector();
		vv.add("导弹");//名称
		vv.add(2);//种类
		vv.add(buqiang[5]);//damage
		vv.add(buqiang[0]+20);//rate
		vv.add(0);//distance
		vv.add(0);//rush hurt
		vv.add(buqiang[1]);//mapuse+
		vv.add(buqiang[2]);//x
		vv.add(buqiang[3]);//speed
		vv.add(buqiang[3]);//rush x
		vv.add(0);//rush ax
		vv.add(buqiang[7]);//rush Num
		vv.add(buqiang[8]);//rush rate
		vv.add(buqiang[6]);
		prop.loadProperties(vv);
		engine.role.propBox.putIntoBox(prop);
		
		buqiang=FANGJU[Integer.parseInt(sql.fetchData(1, "shop_defend"))];
		prop=new Property();
		vv=new Vector();
		vv.add("防具");//名称
		vv.add(3);//种类
		vv.add(0);//攻击+
		vv.add(buqiang[0]);//防御+
		vv.add(buqiang[1]);//血+
		vv.add(0);
		vv.add(0);
		vv.add(0);
		vv.add(0);
		vv.add(0);
		// Durability comes from the stored count of the equipped armour, so refills bought on the
		// feed screen or in the shop carry over.
		vv.add(Integer.parseInt(sql.fetchData(1, strDefend_num[Integer.parseInt(sql.fetchData(1, "shop_defend"))])));//次数
		vv.add(0);
		vv.add(0);
		vv.add(0);
		prop.loadProperties(vv);	
		engine.role.propBox.putIntoBox(prop);
		// Armour is equipped even when not owned; defendIsUse is then turned off, which also
		// disables the feed screen's armour refill.
		engine.role.equipProperty(engine.role.propBox.takeFromBox("防具"));
		if(!defendBuy[Integer.parseInt(sql.fetchData(1, "shop_defend"))].equals("能装备"))
			engine.role.defendIsUse=false;
		engine.role.equipProperty(engine.role.propBox.takeFromBox("步枪"));

		// Outside the tutorial, teachStatus -1 makes the pointer handlers treat input as normal
		// play. In the tutorial the aim starts at x 200, 200 left of centre, and
		// engine.role.moveRole is called after the shift.
		if(curChangjin!=0||curGuanka!=0){//不是新手教学
			engine.isNewGame=false;
			engine.teachStatus=-1;
		}else{
			engine.ctrlIndex=0;
			engine.isNewGame=true;
			engine.teachStatus=0;
			engine.nextNewGameIndex=0;
			engine.addTeachNpc();
			mX-=200;
			engine.role.moveRole();
		}
		
		initCustomData();
	}
	
	/**
	 * Rebuilds ammo, gem counts and the property boxes from the store without resetting the run,
	 * for returning from an in-play offer. It repeats initGame's equipment section so items bought
	 * in the shop take effect.
	 */
	void init_继续游戏(){
		//设置备用弹药
		engine.role.roleShotNum=Integer.parseInt(sql.fetchData(1,me.strBuqiang_num[Integer.parseInt(sql.fetchData(1, "shop_buqiang"))]));
		engine.role.daodanNum=Integer.parseInt(sql.fetchData(1,me.strDaodan_num[Integer.parseInt(sql.fetchData(1, "shop_daodan"))]));
		engine.role.bishajiNum=Integer.parseInt(sql.fetchData(1,"bishaji_num"));
		engine.role.moneyGemNum=Integer.parseInt(sql.fetchData(1,"moneyGem_num"));
		engine.role.speedGemNum=Integer.parseInt(sql.fetchData(1,"speedGem_num"));
		engine.role.stopGemNum=Integer.parseInt(sql.fetchData(1,"stopGem_num"));
		

		Vector vv=new Vector();
		int[] buqiang;
		Property prop;
		buqiang=BUQIANG[Integer.parseInt(sql.fetchData(1, "shop_buqiang"))];
		prop=new Property();
		vv=new Vector();
		vv.add("步枪");//名称
		vv.add(2);//种类
		vv.add(buqiang[0]);//damage+
		vv.add(buqiang[1]);//rate
		vv.add(0);//distance
		vv.add(0);//rush hurt
		vv.add(buqiang[2]);//mapuse+
		vv.add(buqiang[3]);//x
		vv.add(buqiang[4]);//speed
		vv.add(buqiang[5]);//rush x
		vv.add(0);//rush ax
		vv.add(buqiang[6]);//rush Num
		vv.add(buqiang[7]);//rush rate
		vv.add(buqiang[11]);
		prop.loadProperties(vv);
		engine.role.propBox.putIntoBox(prop);
		
		buqiang=SHOUQIANG[Integer.parseInt(sql.fetchData(1, "shop_shouqiang"))];
		prop=new Property();
		vv=new Vector();
		vv.add("手枪");//名称
		vv.add(2);//种类
		vv.add(buqiang[0]);//damage+
		vv.add(buqiang[1]);//rate
		vv.add(0);//distance
		vv.add(0);//rush hurt
		vv.add(buqiang[2]);//mapuse+
		vv.add(buqiang[3]);//x
		vv.add(buqiang[4]);//speed
		vv.add(buqiang[5]);//rush x
		vv.add(0);//rush ax
		vv.add(buqiang[6]);//rush Num
		vv.add(buqiang[7]);//rush rate
		vv.add(buqiang[9]);
		prop.loadProperties(vv);
		engine.role.propBox.putIntoBox(prop);
		

		buqiang=DAODAN[Integer.parseInt(sql.fetchData(1, "shop_daodan"))];
		prop=new Property();
		vv=new Vector();
		vv.add("导弹");//名称
		vv.add(2);//种类
		vv.add(buqiang[5]);//damage
		vv.add(buqiang[0]+20);//rate
		vv.add(0);//distance
		vv.add(0);//rush hurt
		vv.add(buqiang[1]);//mapuse+
		vv.add(buqiang[2]);//x
		vv.add(buqiang[3]);//speed
		vv.add(buqiang[3]);//rush x
		vv.add(0);//rush ax
		vv.add(buqiang[7]);//rush Num
		vv.add(buqiang[8]);//rush rate
		vv.add(buqiang[6]);
		prop.loadProperties(vv);
		engine.role.propBox.putIntoBox(prop);
		
		buqiang=FANGJU[Integer.parseInt(sql.fetchData(1, "shop_defend"))];
		prop=new Property();
		vv=new Vector();
		vv.add("防具");//名称
		vv.add(3);//种类
		vv.add(0);//攻击+
		vv.add(buqiang[0]);//防御+
		vv.add(buqiang[1]);//血+
		vv.add(0);
		vv.add(0);
		vv.add(0);
		vv.add(0);
		vv.add(0);
		vv.add(Integer.parseInt(sql.fetchData(1, strDefend_num[Integer.parseInt(sql.fetchData(1, "shop_defend"))])));//次数
		vv.add(0);
		vv.add(0);
		vv.add(0);
		prop.loadProperties(vv);	
		engine.role.propBox.putIntoBox(prop);
		engine.role.equipProperty(engine.role.propBox.takeFromBox("防具"));
		if(!defendBuy[Integer.parseInt(sql.fetchData(1, "shop_defend"))].equals("能装备"))
			engine.role.defendIsUse=false;
		engine.role.equipProperty(engine.role.propBox.takeFromBox("步枪"));

	}

	/**
	 * Chooses the level's content from curChangjin and curGuanka, then queues it. The first switch
	 * sets music, spawn place count and cover and door tables per scene, and enemy count, health,
	 * attack, bird launch points and renzhi points per stage; the second sets the enemy image
	 * range. Stages with no birds or renzhi pass null arrays.
	 */
	void initCustomData() {
		int allNPC = 0;
		int npcLife = 0;
		int npcAttack = 0;

		int places = 0;
		int[] bird_x = null;
		int[] renzhi_x = null;
		// Each enemy group's size is drawn by Tools.random between minNum and maxNum.
		int minNum = 2;
		int maxNum = 6;//一波中最多出现npc数量范围
		
		int minIndexImg = 0;
		int maxIndexImg = 5;//NPC图片索引范围
		
		switch (curChangjin) {
		case 0:
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_0;
	        places = 12;
	        cover = COVER_0;
	        door_win = DOOR_WIN_0;
			switch (curGuanka) {
			case 0:
				
				allNPC = 14;//总共多少npc
				npcLife = 2;//血量多少
				npcAttack = 5;//攻击力多少
				// If the first rifle is not owned, the tutorial starts with no reserve ammo and
				// the pistol in hand.
				if(!sql.fetchData(1, strBuqiang[0]).equals("能装备")){//未装备mp5时换回手枪
					engine.role.roleShotNum = 0;
					engine.role.equipProperty(engine.role.propBox.takeFromBox("手枪"));//初始手枪
				}
				
				// bossNum 1 enables the boss; bossCount picks which one addBoss builds: 3 gives
				// Boss4 here, while scene 3 uses 2, scene 5 uses 1 and scene 7 uses 0.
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
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_1;
			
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
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_2;
			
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
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_3;
			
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
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_0;
			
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
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_1;
			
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
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_2;
			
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
			gameMusic = SoundPlayerUtil.MUSIC_CHANGJIN_3;
			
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
		
		// The enemy art range follows the scene: the first three scenes slide a narrow window
		// upward, scene 3 and later start at 0, and stages 5 to 9 raise the top of the range by
		// one.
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
		default:
			break;
		}
		// Enemies are queued first, then birds and renzhi at their x positions.
		initNPC(allNPC, places, npcLife, npcAttack, minNum, maxNum, minIndexImg, maxIndexImg);
		engine.addBirdNPC(bird_x);//鸟起飞位置
		engine.addRenzhiNPC(renzhi_x);
		
	}


	/**
	 * Builds the boss chosen by bossCount with its animation table and adds a full-screen item for
	 * it; isBoss is set even for an index outside 0 to 3, where no boss is built.
	 */
	void addBoss(int bossNum) {//bossNum=0,1,2,3
		switch (bossNum) {
		case 0:
			engine.boss1 = new Boss1(BOSS1_BIN);
			GameEngine.addItem(0, 0, engine.BOSS1, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		case 1:
			engine.boss2 = new Boss2(BOSS2_BIN);
			GameEngine.addItem(0, 0, engine.BOSS2, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		case 2:
			engine.boss3 = new Boss3(BOSS3_BIN);
			GameEngine.addItem(0, 0, engine.BOSS3, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		case 3:
			engine.boss4 = new Boss4(BOSS4_BIN);
			GameEngine.addItem(0, 0, engine.BOSS4, 0, (int) (dw * 800), (int) (dh * 480), 0, 0);
			
			break;
		default:
			break;
		}
		engine.isBoss = true;
	}

	/**
	 * Despite the name, this draws only a cleared screen. It resets iLogo, flags music as on,
	 * starts track 6 and switches state with setST(ST_MENU). Because gameStatus starts at 23, this is
	 * the first thing paint runs.
	 */
	public void drawLogo() {
		drawCleanScreen();
		iLogo = 0;
		isMusic = true;

		soundPlayer.playMusic(SoundPlayerUtil.MUSIC_MENU);  //播放背景音乐
		setST(ST_MENU);
	}

	/**
	 * One frame: the current screen queues draw objects, then drawAll sorts and flushes them. Only
	 * GAME_PLAY and GAME_BOSS call runGame; pause, settings, feed and game over call checkOver and
	 * drawGame without it, and the collection screen only calls drawGame.
	 */
	public void paint() {

		switch (gameStatus) {
		case ST_MENU:
			drawMenu();
			break;
			
		case GAME_LOAD:
			drawLoad();
			break;
			
		case GAME_PLAY:
			// runGame advances the level before drawGame queues it, so each frame shows the state
			// just computed.
			engine.runGame();
			engine.drawGame();
			break;
			
		case ST_SHOP:
			drawShop();
			break;

		case GAME_OVER:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case GAME_SUSPEND:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case GAME_SET:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case GAME_FEED:
			engine.checkOver();
			engine.drawGame();
			break;
			
		case ST_GUANKA:
			drawGuanka();
			break;
		
		case GAME_BOSS:
			engine.runGame();
			engine.drawGame();
			break;
			
		case ST_CHANGJIN:
			drawChangjin();
			break;
			
		case ST_TALK:
			engine.drawScript();
			break;
			
		case ST_FIRST:
			drawFirst();
			break;
			
		case GAME_COLLECT:
			engine.drawGame();
			break;
			
		case ST_SET:
			drawSet();
			break;
			
		case ST_HELP:
			drawHelp();
			break;
			
		case ST_EVERYDAY:
			drawEveryDay();
			break;

		case DIANXING_LOGO:
			drawLogo();
			break;

		default:
			break;
		}

		drawAll();
	}

	/**
	 * Intro screen: the first or second picture by firstStatus, with the briefing typed over it.
	 * In the story array a "\n" piece starts a new line and empty pieces are skipped.
	 */
	void drawFirst() {
		drawCleanScreen();
		int lev = 1;
		// 故事的大概
		String[] story = { "代", "号", "：", "斩", "首", "", "", "\n", "执", "行",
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
			// Marks the intro as seen once the second picture shows, which makes the menu's start
			// button skip it from then on.
			if (!sql.fetchData(1, "story").equals("已放")) {
				sql.updateData(1, "story", "已放");
			}
			break;
		default:
			break;
		}
		// firstIndex persists between frames, so the text grows by one piece per timer period.
		firstIndex = typeWord(firstCal, firstIndex, story, (int) (dw * 220), (int) (dh * 180), lev + 1);
	}

	/**
	 * Typewriter effect. Each timer timeout reveals one more piece, capped at the array length,
	 * and the first count pieces are drawn on a 30-pixel grid at level lev. It returns the new
	 * count for the caller to keep.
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
			// A "\n" moves down 35*dh and back to column 0; i++ then jumps to the next piece,
			// which is drawn at the start of the new line in the same pass.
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
				// Pieces after these punctuation marks move 10 pixels left, and the shift
				// accumulates until the next line.
				adX -= 10;
			}
			GameDraw.addObject(Tools.TYPE_STRING, str[i], k * 30 + x
					+ adX, y, 1, Color.rgb(255, 198, 17), lev, 30);
			k++;

		}
		return count;
	}

	/**
	 * indexMenu counts menu frames: the two title images appear after frames 10 and 20, and their
	 * sounds play when the count is exactly 10 and 20. No code in this class resets it, so the
	 * sounds play only on the first menu visit.
	 */
	void drawMenu() {
		int lev = 1;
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
	 * Inertial scroll step for content 3900 high in a 480 window. Speed is clamped to ±500 and
	 * slowed by 20, the top moves by speed/5, and at rest it springs back 20 per call past either
	 * edge. With top 0 and speed 300 the result is top 56, speed 280; a later call at speed 0
	 * pulls 56 back to 36. Returns {top, speed}.
	 */
	int[] slideY(int topY, int vY) {
		int topMax = 0;
		int bottomMin = 480;
		int differY = 3900;
		int aY = 20;
		int k = 5;
		int bottomY = topY + differY;
		int[] slidey = new int[2];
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
		if (i > topMax && vY == 0) {
			i -= 20;
			if (i < topMax) {
				i = topMax;
			}
		}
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
	 * Horizontal counterpart of slideY for content 3550 wide in an 800 window, with the same
	 * clamp, friction, spring-back and {left, speed} result.
	 */
	int[] slideX(int leftX, int vX) {
		int leftMax = 0;
		int rightMin = 800;
		int differX = 3550;
		int aX = 20;
		int k = 5;
		int rightX = leftX + differX;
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
		int i = leftX + vX / k;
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
		if (rightX < rightMin && vX == 0) {
			rightX += 20;
			if (rightX > rightMin) {
				rightX = rightMin;
			}
			i = rightX - differX;
		}
		if (rightX < 400) {
			rightX = 400;
			vX = 0;
			i = rightX - differX;
		}

		slidex[0] = i;
		slidex[1] = vX;
		return slidex;
	}

	/**
	 * Settings over the menu background. Each toggle pair swaps images 249 and 248 so the active
	 * choice looks selected, at the positions of getPoint_GAME_SET's rectangles 0 to 3.
	 */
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
			GameDraw.addObject(Tools.TYPE_STRING, str[i], Tools.setOffX + 130,
					Tools.setOffY + 130 + i * 30, 0, Color.WHITE, 101, 28);
		}

	}

	/**
	 * Help pages. The background is the menu unless overStatus is 3, when the running game is
	 * drawn underneath; image 157 appears on pages 0 to 4, each of which also places pointer 156
	 * at its own spot.
	 */
	void drawHelp() {
		int lev = 220;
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
	 * Rolls the daily reward and stores it at once. Indexes 0, 1 and 2 add 200, 300 and 500 coins;
	 * any other value from Tools.random adds nothing.
	 */
	void addEveryDayMoney() {
		everyDayIndex = Tools.random(0, 3);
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
		// Three 96x25 strips of image 121, one per reward index 0 to 2.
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
		// An earlier claim shows the claimed picture; a new claim shows the reward strip
		// motion[everyDayIndex].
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
			GameDraw.addObject(121, (int) (dw * 350),
					(int) (dh * (300)), motion[everyDayIndex], 0, (byte) 0, lev);
		}
		GameDraw.addObject(254, (int) (dw * 490),
				(int) (dh * (60)), 0, (byte) 0, lev);

		GameDraw.addObject(213, (int) (dw * 370),
				(int) (dh * (200)), (int) (dw * (66)), (int) (dh * (102)),
				(int) (dw * 55), (int) (dh * 58), 0, (byte) 0, lev);
	}

	/**
	 * Loading spinner: drawIndex cycles 0 to 9 and draws that many tiles on each side of x 700 in
	 * 12-pixel steps, e.g. 3 gives 700, 712, 724 and 700, 688, 676. The percentage appears only
	 * for scene-select loads, the one case where initBin raises loadDataIndex.
	 */
	void drawLoad() {
		int lev = 1;
		drawCleanScreen();
		if (nextST == ST_CHANGJIN) {
			GameDraw.addObject(Tools.TYPE_STRING,
					(loadDataIndex) + "%", (int) (dw * 680),
					(int) (dh * 320), 0, Color.WHITE, lev, 30);
		}
		GameDraw.addObject(85, (int) (dw * 610),
				(int) (dh * (335)), 0, (byte) 0, lev);
		int i = 0;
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
	 * One loader step, run on the loader thread. Step 10 does the target's setup: initGame for
	 * play, the tutorial top-up and rifle tab for the shop, addBoss for a boss fight, initBin and
	 * scene positions for scene select, gift.init for the daily screen. Step 20 switches to
	 * nextST.
	 */
	void loadData() {
		drawCleanScreen();
		switch (loadIndex) {
		case 10:
			switch (nextST) {
			case GAME_PLAY:
				initGame();

		
				break;
			case ST_SHOP:
				// Same top-up as the game-over path, repeated here so it also applies when the
				// shop is reached from the stage grid.
				if (curChangjin == 0 && curGuanka == 1 && myMoney < 3000
						&& !sql.fetchData(1, "shopTeach").equals("no")) {
					myMoney = 3000;
					sql.updateData(1, "myMoney", myMoney + "");
				}
				// Every shop load opens the rifle tab with all nine rifles.
				initShop("mp5_x", "mp5_y", "shop_buqiang", 9, SHOP_BUQIANG);

				break;
			case GAME_BOSS:
				addBoss(bossCount);
				break;
			case ST_CHANGJIN:
				initBin();
				// Start 7 is the largest the 15-entry table allows for eight tiles.
				setChangjin(7);
				break;
			case ST_EVERYDAY:
				gift.init();
				break;

			default:
				break;
			}

			break;

		default:
			break;
		}
		loadIndex++;
		// Counters reset so the next setNextST starts again from step 0 with an empty spinner.
		if (loadIndex >= 20) {
			setST(nextST);
			loadIndex = 0;
			drawIndex = 0;
			Tools.setOffY = 0;
		}
	}

	/**
	 * Copies eight consecutive x positions from a 15-entry table starting at num; num 7 gives 350
	 * to 1610 in steps of 180. num must stay between 0 and 7.
	 */
	void setChangjin(int num) {
		int[] x = { -910, -730, -550, -370, -190, -10, 170, 350, 530, 710,
				890, 1070, 1250, 1430, 1610 };
		for (int i = 0; i < changjin_x.length; i++) {
			changjin_x[i] = x[num + i];
		}
	}

	/**
	 * Scene grid: eight tiles in two rows, a selection frame on selectChangjin and a lock image on
	 * tiles above openChangjin.
	 */
	void drawChangjin() {
		int[] smallImg = { 19, 20, 21, 22, 23, 24, 25, 26 };
		int lev = 1;
		GameDraw.addObject(240, 0, 0, 0, (byte) 0, lev);
		GameDraw.addObject(237, (int) (dw * 50),
				(int) (dh * (420)), 0, (byte) 0, lev);
		int adjustY;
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
			if (i > openChangjin) {
				GameDraw.addObject(27, (int) (dw * 100 + (i - k) * 160),
					 (int) (dh * (adjustY + 60)), 0, (byte) 0, lev);
			}
		}
	}

	/**
	 * Stage grid for curChangjin: open stages, up to the stored highest index, get image 235 and
	 * locked ones 236, each labelled 1 to 10.
	 */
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

			// The store is read for each stage on every frame, so a newly unlocked stage shows
			// without reloading.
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

    /** 绘制商店界面 */
    void drawShop(){
        // Per-tab tables are picked first; moveShop then places the items for this frame, and the
        // loops mark as lightEquip the item whose y lies within 45*dh of the highlight row, which
        // the buy, equip and refill buttons act on.
        int i, bigEquipType = 0, wordName = 191;
        int[] bigEquip = null, wordXY = null, wordNameXY = null;
        int[][] otherXY = null;
        int[][] gemXY = new int[][]{{20, -10},
                {20, -10},
                {20, -10},
                {20, -5}
        };
        int[][] buqiangXY = new int[][]{{0, 0},
                {0, -5},
                {0, 0},
                {0, -5},
                {0, -5},
                {0, -5},
                {0, -5},
                {0, -5},
                {0, 0}
        };
        int[][] shouqiangXY = new int[][]{{0, -5},
                {0, -5},
                {0, -10}
        };
        int[][] daodanXY = new int[][]{{-20, 0}
        };
        int[][] defendXY = new int[][]{{0, -5},
                {0, -10},
                {10, 0},
                {0, 0}
        };
        // Image ids per item, index-aligned with the item tables; the *Name arrays index POINTS
        // for each item's name clips.
        int[] buqiangRoot = new int[]{268, 291, 261, 299, 297, 264, 303, 301, 316};
        int[] shouqiangRoot = new int[]{305, 289, 272};
        int[] daodanRoot = new int[]{266};
        int[] defendRoot = new int[]{286, 311, 307, 263};
        int[] gemRoot = new int[]{91, 92, 90, 93};
        int[] bigEquipRoot = null;
        int[][] equipData = null;
        String[] buy = null;
        int[] num = null;
        int lev = 1;
        // 各分类标签的图层，选中的分类降一层
        int menbanlev_0 = lev;
        int menbanlev_1 = lev;
        int menbanlev_2 = lev;
        int menbanlev_3 = lev;
        int menbanlev_4 = lev;
        int[] buqiangName = new int[]{15, 10, 11, 14, 16, 19, 20, 21, 22};
        int[] shouqiangName = new int[]{23, 24, 26};
        int[] daodanName = new int[]{27};
        int[] defendName = new int[]{28, 29, 30, 31};
        int[] gemName = new int[]{36, 38, 37, 39};
        int[] buqiangNameEn = new int[]{44, 45, 44, 44, 45, 44, 46, 47, 48};
        int[] shouqiangNameEn = new int[]{49, 50, 50};
        int[] daodanNameEn = new int[]{51};
        int[] defendNameEn = new int[]{52, 53, 54, 55};
        GameDraw.addObject(240, 0, 0, 0, (byte) 0, lev);
        GameDraw.addObject(153, 14, 67, 0, (byte) 0, lev);
        // Positions are recomputed every frame from equipXY and the live drag offsets, so the list
        // follows the finger.
        equipCurXY = moveShop(moveY, allY, shopLightY, equipCurXY, equipXY);
        switch (shopMenu) {
            case SHOP_BUQIANG:
                bigEquipType = 87;
                wordXY = buqiangName;
                wordNameXY = buqiangNameEn;
                bigEquip = new int[9];
                otherXY = buqiangXY;
                bigEquipRoot = buqiangRoot;
                equipData = BUQIANG;
                buy = buqiangBuy;
                num = buqiangBuy_num;
                // The selected tab's label drops one level, so drawAll draws it before the other
                // level-1 labels.
                menbanlev_1--;
                break;
            case SHOP_SHOUQIANG:
                bigEquipType = 88;
                wordXY = shouqiangName;
                wordNameXY = shouqiangNameEn;
                bigEquip = new int[3];
                bigEquip[0] = 30;
                bigEquip[1] = 30;
                bigEquip[2] = 10;
                otherXY = shouqiangXY;
                bigEquipRoot = shouqiangRoot;
                equipData = SHOUQIANG;
                buy = shouqiangBuy;
                menbanlev_2--;
                break;
            case SHOP_DAODAN:
                bigEquipType = 107;
                wordXY = daodanName;
                wordNameXY = daodanNameEn;
                bigEquip = new int[1];
                bigEquip[0] = -20;
                otherXY = daodanXY;
                bigEquipRoot = daodanRoot;
                equipData = DAODAN;
                buy = daodanBuy;
                num = daodanBuy_num;
                menbanlev_3--;
                break;
            case SHOP_DEFEND:
                bigEquipType = 106;
                wordXY = defendName;
                wordNameXY = defendNameEn;
                bigEquip = new int[4];
                otherXY = defendXY;
                equipData = FANGJU;
                bigEquipRoot = defendRoot;
                buy = defendBuy;
                num = defendBuy_num;
                menbanlev_4--;
                break;
            case SHOP_FEE:
                /////宝石
                num = gemBuy_num;
                bigEquipType = 89;
                wordXY = gemName;
                otherXY = gemXY;
                bigEquipRoot = gemRoot;
                menbanlev_0--;
                break;
            default:
                break;
        }
        GameDraw.addObject(226, 155, 305, 0, (byte) 0, menbanlev_1);
        GameDraw.addObject(226, 230, 305, 0, (byte) 0, menbanlev_2);
        GameDraw.addObject(226, 305, 305, 0, (byte) 0, menbanlev_3);
        GameDraw.addObject(226, 380, 305, 0, (byte) 0, menbanlev_4);
        if (shopMenu == SHOP_FEE) {
            GameDraw.addObject(94, (int) (dw * 40), (int) (dh * 200), 0, (byte) 0, lev);
            // Gem tab: every gem gets frame 207 behind its icon; the gem in the band also shows
            // its large name and picture.
            for (i = 0; i < equipCurXY.length; i++) {
                GameDraw.addObject(207, (equipCurXY[i][0] + (int) (dw * 10)), (equipCurXY[i][1] + (int) (dh * 10)), 0, (byte) 0, lev);
                // Band test: with items 90*dh apart and an inclusive band of ±45*dh, two items can
                // tie at the edges and the later index wins; when none is inside, lightEquip keeps
                // its previous value.
                if (equipCurXY[i][1] >= shopLightY - (int) (dh * 45) && equipCurXY[i][1] <= shopLightY + (int) (dh * 45)) {
                    lightEquip = i;
                    GameDraw.addObject(bigEquipType, (int) (dw * 40), (int) (dh * 90), POINTS[wordXY[i]], 0, (byte) 0, lev);
                    GameDraw.addObject(bigEquipRoot[i], (int) (dw * 250), (int) (dh * 80), 0, (byte) 0, lev);
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                } else {
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                }
            }
        } else {
            if (shopMenu == SHOP_DEFEND) {
                GameDraw.addObject(30, (int) (dw * 37), (int) (dh * 216), 0, (byte) 0, lev);
            } else {
                GameDraw.addObject(172, (int) (dw * 37), (int) (dh * 196), 0, (byte) 0, lev);
            }
            for (i = 0; i < equipCurXY.length; i++) {
                if (equipCurXY[i][1] >= shopLightY - (int) (dh * 45) && equipCurXY[i][1] <= shopLightY + (int) (dh * 45)) {
                    lightEquip = i;
                    // The large preview sits at bigEquip[i] + 135; only the pistol and missile
                    // tabs fill bigEquip, so other tabs use offset 0.
                    GameDraw.addObject(bigEquipRoot[i], (int) (dw * (bigEquip[i] + 135)), (int) (dh * 100), 0, (byte) 0, lev);
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                    GameDraw.addObject(bigEquipType, (int) (dw * 40), (int) (dh * 90), POINTS[wordXY[i]], 0, (byte) 0, lev);
                    GameDraw.addObject(wordName, (int) (dw * 30), (int) (dh * 140), POINTS[wordNameXY[i]], 0, (byte) 0, lev);
                    GameDraw.addObject(207, equipCurXY[i][0], equipCurXY[i][1], 0, (byte) 0, lev);
                    // Items without the owned marker get image 205 over them.
                    if (!buy[i].equals("能装备")) {
                        GameDraw.addObject(205, equipCurXY[i][0], equipCurXY[i][1], 0, (byte) 0, 2);
                    }
                } else {
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                    GameDraw.addObject(207, equipCurXY[i][0] + (int) (dw * 10), equipCurXY[i][1] + (int) (dh * 0), 0, (byte) 0, 2);
                    if (!buy[i].equals("能装备")) {
                        GameDraw.addObject(205, equipCurXY[i][0], equipCurXY[i][1], 0, (byte) 0, 2);
                    }
                }
                // At the equipped item's slot: mark 208 when the lit item is owned; otherwise the
                // buy button and, except for the last rifle, the price tag, both skipped for
                // rifles with a negative column-8 price.
                if (useEquip == i) {
                    if (buy[lightEquip].equals("能装备")) {
                        GameDraw.addObject(208, equipCurXY[i][0] + 20, equipCurXY[i][1] + 10, 0, (byte) 0, 2);
                    } else {
                        if ((shopMenu != SHOP_BUQIANG || equipData[lightEquip][8] >= 0)) {
                            GameDraw.addObject(201, (int) (dw * (300 + 50)), (int) (dh * 240), 0, (byte) 0, lev);
                            if (!(shopMenu == SHOP_BUQIANG && lightEquip == BUQIANG.length - 1)) {
                                GameDraw.addObject(197, (int) (dw * 340), (int) (dh * 90), 0, (byte) 0, 6);
                            }
                        }
                    }
                }
            }
            // When the lit item is not the equipped one, image 203 offers to equip an owned item
            // and 201 offers to buy, with the same rifle exceptions.
            if (useEquip != lightEquip) {
                if (buy[lightEquip].equals("能装备")) {
                    GameDraw.addObject(203, (int) (dw * 350), (int) (dh * 240), 0, (byte) 0, lev);
                } else {
                    if ((shopMenu != SHOP_BUQIANG || equipData[lightEquip][8] >= 0)) {
                        GameDraw.addObject(201, (int) (dw * 350), (int) (dh * 240), 0, (byte) 0, lev);
                        if (!(shopMenu == SHOP_BUQIANG && lightEquip == BUQIANG.length - 1)) {
                            GameDraw.addObject(197, (int) (dw * 340), (int) (dh * 90), 0, (byte) 0, 6);
                        }
                    }
                }
            }
        }
        switch (shopMenu) {
            case SHOP_BUQIANG:
                // Rifle stats: columns 1 to 3 as rows of pips 10 pixels apart, then column 4, a
                // separator and column 5.
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 199), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][2]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 223), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][3]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 248), 0, (byte) 0, lev);
                }
                GameDraw.drawNumber(101, equipData[lightEquip][4], (int) (dw * 104), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                // The separator is placed after the number drawn from column 4, advancing 14*dw
                // for each unit returned by Tools.digitCount. Column 5 then starts 10 further on.
                // If Tools.digitCount returns 3, the separator sits at x = 104+42 = 146 and column
                // 5 starts at 156.
                GameDraw.addObject(101, (int) (dw * (104 + Tools.digitCount(equipData[lightEquip][4]) * 14)), (int) (dh * 274), (int) (dw * 142), (int) (dh * 0), (int) (dw * 10), (int) (dh * 18), 0, (byte) 0, lev);
                GameDraw.drawNumber(101, equipData[lightEquip][5], (int) (dw * (104 + Tools.digitCount(equipData[lightEquip][4]) * 14 + 10)), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);

                // Owned rifles show stored ammo against the column-5 cap, and the refill as a
                // column-9 price for column-10 rounds; unowned rifles show the discounted column-8
                // price.
                if (buy[lightEquip].equals("能装备")) {
                    GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][5], (int) (dw * 300), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][9], (int) (dw * 230), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][10], (int) (dw * 295), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.addObject(182, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                    GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                } else {
                    if (equipData[lightEquip][8] >= 0 && shopMenu == SHOP_BUQIANG && lightEquip != BUQIANG.length - 1) {
                        GameDraw.drawNumber(142, (int) (equipData[lightEquip][8] * 1.0f * discount / 10f), (int) (dw * 380), (int) (dh * 95), (int) (dw * 13), (int) (dw * 0), 5, 6, (int) (dh * 15), 0, true);
                    }
                }
                break;
            case SHOP_SHOUQIANG:
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 199), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][2]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 223), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][3]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 248), 0, (byte) 0, lev);
                }
                GameDraw.drawNumber(101, equipData[lightEquip][4], (int) (dw * 104), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                GameDraw.addObject(101, (int) (dw * (104 + Tools.digitCount(equipData[lightEquip][4]) * 14)), (int) (dh * 274), (int) (dw * 142), (int) (dh * 0), (int) (dw * 10), (int) (dh * 18), 0, (byte) 0, lev);
                GameDraw.drawNumber(101, equipData[lightEquip][5], (int) (dw * (104 + Tools.digitCount(equipData[lightEquip][4]) * 14 + 10)), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                if (!buy[lightEquip].equals("能装备")) {
                    GameDraw.drawNumber(142, (int) (equipData[lightEquip][8] * 1.0f * discount / 10f), (int) (dw * 380), (int) (dh * 95), (int) (dw * 13), (int) (dw * 0), 5, 6, (int) (dh * 15), 0, true);
                }
                break;
            case SHOP_DAODAN:
                for (i = 0; i < equipData[lightEquip][0]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 199), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 223), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][2]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 248), 0, (byte) 0, lev);
                }
                // Missile: pips from columns 0 to 2, the column-3 cap, the stored count against
                // it, and the discounted column-4 price for one missile.
                GameDraw.drawNumber(101, equipData[lightEquip][3], (int) (dw * 104), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, equipData[lightEquip][3], (int) (dw * 300), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, (int) (equipData[lightEquip][4] * 1.0f * discount / 10f), (int) (dw * 230), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, 1, (int) (dw * 295), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.addObject(193, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                break;
            case SHOP_DEFEND:
                for (i = 0; i < equipData[lightEquip][0]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 219), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 243), 0, (byte) 0, lev);
                }
                if (buy[lightEquip].equals("能装备")) {
                    GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][3], (int) (dw * 300), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    // Refill price is (column 3 - stored durability) * column 4, the same formula
                    // shopBullet charges, read from the store every frame.
                    GameDraw.drawNumber(101, (FANGJU[lightEquip][3] - Integer.parseInt(sql.fetchData(1, strDefend_num[lightEquip]))) * FANGJU[lightEquip][4], (int) (dw * 230), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.addObject(196, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                    GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                } else {
                    // Unowned armour shows its discounted column-2 price, the column shopEquip
                    // charges.
                    GameDraw.drawNumber(142, (int) (equipData[lightEquip][2] * 1.0f * discount / 10f), (int) (dw * 380), (int) (dh * 95), (int) (dw * 13), (int) (dw * 0), 5, 6, (int) (dh * 15), 0, true);
                }
                break;
            case SHOP_FEE:
                /////宝石
                int[] gemSX = new int[]{98, 95, 96, 97};
                GameDraw.addObject(gemSX[lightEquip], (int) (dw * 90), (int) (dh * 200), 0, (byte) 0, lev);
                GameDraw.addObject(112, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                // The gem price uses the same tenths discount. A gemPrice of 50 at discount 7 shows
                // 35.
                GameDraw.drawNumber(101, (int) (gemPrice[lightEquip] * 1.0f * discount / 10f), (int) (dw * 180), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                break;
            default:
                break;
        }
        ///////////////////////我的钱
        GameDraw.addObject(197, (int) (dw * 467), (int) (dh * 434), 0, (byte) 0, 3);
        // The balance is drawn at level 3, above the level-1 shop body.
        GameDraw.drawNumber(199, myMoney, (int) (dw * 496), (int) (dh * 439), (int) (dw * 13), (int) (dw * 0), 0, 3, (int) (dh * 15), 0, true);
        GameDraw.addObject(242, (int) (dw * 101), (int) (dh * 14), (int) (dw * 0), (int) (dh * 144),(int) (dw * 124),(int) (dh * 46), 0, (byte) 0, 3);
        // Same choice as the hover code: the continue image after an in-play offer, otherwise the
        // next-stage label.
        if (GameEngine.clickModel != -1) {
            GameDraw.addObject(242, (int) (dw * 659), (int) (dh * 14), 0, 0, (int) (dw * 125),(int) (dh * 48), 0, (byte) 0, 11);
        } else {
            GameDraw.addObject(189, (int) (dw * 640), (int) (dh * 8), (int) (dw * 0),(int) (dh * 0),(int) (dw * 143), (int) (dh*60), 0, (byte) 0, 11);
            // Scene and stage are stored zero-based and shown one-based. The separator and the
            // stage number shift right by 19*dw for each unit returned by Tools.digitCount.
            GameDraw.drawNumber(227, curChangjin+1, (int) (dw * 710), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 301,(int) (dh * 24), 0, true);
            GameDraw.addObject(227, (int) (dw * (Tools.digitCount(curChangjin+1) * 19 + 710)), (int) (dh * 24), (int) (dw * (204)), (int) (dh * 0), (int) (dw * 10), (int) (dh * 25), 0, (byte) 0, 301);
            GameDraw.drawNumber(227 , curGuanka + 1, (int) (dw * (Tools.digitCount(curChangjin + 1) * 19 + 710+10)), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 301, (int) (dh * 24), 0, true);
        }
        // Frame counter for blinking: every fifth frame the coin buttons, the discount badge and
        // the tutorial pointer switch to their other image.
        shopIndex++;
        if (shopIndex % 5 == 0) {
            GameDraw.addObject(164, (int) (dw * 280), (int) (dh * 14), 0, 0, 140, 60, 0, (byte) 0, 11);
        } else {
            GameDraw.addObject(164, (int) (dw * 280), (int) (dh * 14), 0, 70, 140, 60, 0, (byte) 0, 11);
        }
        if (shopIndex % 5 == 0) {
            GameDraw.addObject(164, (int) (dw * 470), (int) (dh * 14), 154, 0, 140, 60, 0, (byte) 0, 11);
        } else {
            GameDraw.addObject(164, (int) (dw * 470), (int) (dh * 14), 154, 70, 140, 60, 0, (byte) 0, 11);
        }
        // The discount badge appears only while prices are at full cost, discount 10.
        if (discount == 10) {
            if (shopIndex % 5 == 0) {
                GameDraw.addObject(165, 0, 0, 0, (byte) 0, 11);
            } else {
                GameDraw.addObject(165, 0, 0, 0.8f, 0.8f, 0, (byte) 0, 11);
            }
        }
        ///////////////////////////////教学
        if (shopTeach) {
            switch (shopTeachIndex) {
                case 0:
                    GameDraw.addObject(181, 0, 90, 5, 235, 415, 68, 0, (byte) 0, 11);
                    GameDraw.addObject(181, 450, 400, 10, 106, 160, 60, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    }
                    break;
                case 1:
                    GameDraw.addObject(181, 200, 300, 24, 367, 333, 66, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 600), (int) (dh * 320), 0, (byte) 1, 11);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 600), (int) (dh * 320), 0, (byte) 1, 11);
                    }
                    break;
                case 2:
                    GameDraw.addObject(181, 0, 370, 13, 0, 411, 98, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 40), (int) (dh * 320), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 40), (int) (dh * 320), 0, (byte) 1, lev);
                    }
                    break;
                case 3:
                    GameDraw.addObject(181, 290, 290, 170, 105, 335, 112, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 260), (int) (dh * 320), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 260), (int) (dh * 320), 0, (byte) 1, lev);
                    }
                    break;
                case 4:
                    GameDraw.addObject(183, 60, 370, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 390), (int) (dh * 320), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 390), (int) (dh * 320), 0, (byte) 1, lev);
                    }
                    break;
                case 5:
                    GameDraw.addObject(185, 420, 240, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 370), (int) (dh * 260), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 370), (int) (dh * 260), 0, (byte) 1, lev);
                    }
                    break;
                case 6:
                    GameDraw.addObject(184, 450, 400, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    }
                    break;
                case 7:
                    GameDraw.addObject(181, 500, 10, 17, 172, 161, 58, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 665), (int) (dh * 20), 0, (byte) 1, 101);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 665), (int) (dh * 20), 0, (byte) 1, 101);
                    }
                    break;
                default:
                    break;
            }
        }
        // 金钱不足提示, on the three areas of getPoint_moneyNoEnough
        if (moneyNoEnough) {
            String[] words = { "金币包一", "金币包二", "关闭" };
            for (int k = 0; k < words.length; k++) {
                int[] r = moneyNoEnoughPos[k];
                GameDraw.addObject(Tools.TYPE_RECT, (int) (dw * r[0]), (int) (dh * r[1]), (int) (dw * r[2]), (int) (dh * r[3]), true, 0, Color.DKGRAY, 401);
                GameDraw.addObject(Tools.TYPE_STRING, words[k], (int) (dw * (r[0] + r[2] / 2)), (int) (dh * (r[1] + r[3] / 2)), Tools.HCENTER_VCENTER, Color.WHITE, 402, 30);
            }
        }
    }

	/**
	 * 商店教程过程
	 * @param ox
	 * @param oy
	 */
	void ctrlShopTeach(int ox, int oy) {
		// Walks the shop tutorial one step per matching tap: 0 refill, 1 drag the list, 2 gem tab,
		// 3 pistol tab, 4 armour tab, 5 equip, 6 buy again, 7 continue. Taps elsewhere are
		// ignored, and a step advances only after its action runs.
		int point=getPoint_Shop(ox,oy);
		switch(shopTeachIndex){
		case 0:
			if(point==8 && shopMenu!=SHOP_SHOUQIANG) {
				soundPlayer.play_soundPool(27);//按键音效
				if(shopMenu==SHOP_FEE) {//宝石购买
					gemBuy();
				}
				else shopBullet(shopMenu,lightEquip);
				shopTeachIndex++;
			}
		break;
		case 1:
			if(point==0) {//设置拖动效果
				dragMove(ox,oy);
				shopTeachIndex++;
			}
		break;
		case 2:
			if(point==9){//宝石界面
				initShop("speedGem_x","speedGem_y","shop_gem",gemLen,SHOP_FEE);
				shopTeachIndex++;
			}
		break;
		case 3:
			if(point==4){//手枪界面
				initShop("m92f_x","m92f_y","shop_shouqiang",shouqiangLen,SHOP_SHOUQIANG);
				shopTeachIndex++;
			}
		break;
		case 4:
			if(point==6){//防具界面
				initShop("ment_x","ment_y","shop_defend",defendLen,SHOP_DEFEND);
				shopTeachIndex++;
			}
		break;
		case 5:
			if(point==7){//装备当前商品
				shopEquip();
				shopTeachIndex++;
			}
		break;
		case 6:
			if(point==8 && shopMenu!=SHOP_SHOUQIANG) {//购买当前商品
				soundPlayer.play_soundPool(27);//按键音效
				if(shopMenu==SHOP_FEE) {//宝石购买
					gemBuy();
				}
				else shopBullet(shopMenu,lightEquip);
				shopTeachIndex++;
			}
		break;
		case 7:
			if(point==2){//返回
				// The last step starts the stage and stores "no", so initShop keeps the tutorial
				// off from then on.
				setNextST(GAME_PLAY);
				shopTeach=false;
				sql.updateData(1,"shopTeach","no");
			}
		}
	}
	//商店设置
	/**
	 * 
	 * @param moveY 移动y轴大小
	 * @param shopLightY 当前选中位置的y坐标
	 * @param curXY int[][] 移动后的装备坐标
	 * @param baseXY int[][] 装备坐标
	 */
	int[][] moveShop(int moveY,int allY,int shopLightY,int[][] curXY,int[][] baseXY) {
		// Offsets for items beyond the pivot, 50*dh apart in traversal order, so each farther item
		// steps further left.
		int add[]={50,100,150,200,250,300,350,400,450,500,550,600,650,700,750};
		int index=0;
		allX=0;
		int maxH=0;//最大高度
		int maxY=(int)(20*dh)+shopLightY;//当前的坐标位置
			// Dragging up walks the items top to bottom, dragging down bottom to top. Items on the
			// far side of the row 20*dh below the highlight, in the drag direction, shift by half
			// of moveX, with add[] offsets beyond the pivot; the others shift two thirds of moveX
			// the opposite way. Every y is its base plus moveY.
			if(moveY<=0) {
				for(int i=0;i<curXY.length;i++) {
					if(baseXY[i][1]+moveY+maxH<=maxY) {
						if(i<=selectEquip) curXY[i][0]=baseXY[i][0]-moveX/2-allX/2;
						else curXY[i][0]=baseXY[i][0]-moveX/2-allX/2-(int)(add[index++]*dh);
					}
					else curXY[i][0] =baseXY[i][0]+(int)((moveX+allX)*2.0f/3.0f);
					curXY[i][1] =baseXY[i][1]+maxH+moveY;
				}
			}
			else {
				for(int i=curXY.length-1;i>=0;i--) {
					if(baseXY[i][1]+moveY+maxH>=maxY) {
						if(i>=selectEquip)  curXY[i][0]=baseXY[i][0]+moveX/2+allX/2;
						else curXY[i][0]=baseXY[i][0]+moveX/2+allX/2-(int)(add[index++]*dh);
					}
					else curXY[i][0] =baseXY[i][0]-(int)((moveX+allX)*2.0f/3.0f);
					curXY[i][1] =baseXY[i][1]+maxH+moveY;
				}
			}
		return curXY;
	}
	/**
	 * 保存数据
	 */
	void saveShopData(String oneX,String oneY,String useEquip,String equip){
		// Records the lit item as the tab's equipped index, marks it owned with the marker
		// initEquip also writes, and stores the first item's resting position under the tab's
		// coordinate keys.
		String[] str=new String[MySQL.NAME.length-1];
		str[0]=""+lightEquip;
		str[1]="能装备";
		str[2]=equipXY[0][0]+"";
		str[3]=equipXY[0][1]+"";
		sql.updateData(1,useEquip, str[0]);
		sql.updateData(1,equip, str[1]);
		sql.updateData(1,oneX, str[2]);
		sql.updateData(1,oneY, str[3]);
	}
	/**
	 * 设置位置顺序
	 * @param equipNum
	 */
	 void setShopData(int equipNum){//点亮武器相关
	
		 // 31 slots along a diagonal centred on slot 15 at the highlight point: slot 15-n lies n
		 // steps up and right, slot 15+n n steps down and right, each step 30*dw across and 90*dh
		 // vertically. Item i takes slot equipNum+i, so equipNum = 15 - lightEquip puts the lit
		 // item on slot 15; with lightEquip 2, item 0 sits two steps up.
		 int dx =(int) (30*dw);
	        int dy = (int) (90*dh);
		int kx=(int)(this.shopLightX*dw);
		int ky=(int)(this.shopLightY*dh);
		
		int[] qiang_x=new int[31];
		int[] qiang_y=new int[31];
		//从上往下位置
	        for (int i = 15; i >= 0; i--) {
	            qiang_x[i] =  kx + (15 - i) * dx;
	            qiang_y[i] =  ky - (15 - i) * dy;
	        }
	        //从下往上位置
	        for (int i = 15; i<qiang_x.length; i++) {
	            qiang_x[i] =kx +  (i - 15) * dx;
	            qiang_y[i] =  ky + (i - 15) * dy;
	        }
	        
	    // equipNum is 15 - lightEquip and the largest tab has nine items, so the slots used stay
	    // between 7 and 23.
	    for(int i=0;i<equipXY.length;i++){
	    	equipXY[i][0]=qiang_x[equipNum+i];
	    	equipXY[i][1]=qiang_y[equipNum+i];
	    }
	}
	
	/**
	 * 初始化商店系统数据
	 * @param oneX x
	 * @param oneY y
	 * @param equip 装备现用
	 * @param maxLen 装备最多数
	 * @param menu 商店索引 5 手枪 7防具 17宝石装备
	 */
	 void initShop(String oneX,String oneY,String equip,int maxLen,int menu){
		
		// Loads a shop tab: allocates one position row per item, takes the tab's stored equipped
		// index as equipped item, pivot and lit item, lays the list out around it, reloads money,
		// the tutorial flag and every cache from the store, then sets the tab and closes the money
		// prompt.
		equipXY=null;
		equipCurXY=null;
		
		equipXY=new int[maxLen][2];
		equipCurXY=new int[maxLen][2];
		
		Integer.parseInt(sql.fetchData(1,oneX));
		Integer.parseInt(sql.fetchData(1,oneY));
		// The tab's key, e.g. "shop_buqiang", stores the equipped item index.
		int equipNum=Integer.parseInt(sql.fetchData(1,equip));
		this.useEquip=equipNum;
		this.selectEquip=equipNum;
		this.lightEquip=equipNum;
		
	setShopData(15-equipNum);

        	// The balance is reloaded here, so callers that change myMoney write it to the store
        	// before calling initShop.
        	myMoney=Integer.parseInt(sql.fetchData(1,"myMoney"));
        	if(sql.fetchData(1,"shopTeach").equals("no")){
        		shopTeach=false;
        	}
       	for(int i=0;i<strBuqiang.length;i++){
    		buqiangBuy[i]=sql.fetchData(1,strBuqiang[i]);
    	}
        	for(int i=0;i<strShouqiang.length;i++){
    		shouqiangBuy[i]=sql.fetchData(1,strShouqiang[i]);
        	}
        	for(int i=0;i<strDaodan.length;i++){
    		daodanBuy[i]=sql.fetchData(1,strDaodan[i]);
        	}
        	for(int i=0;i<strDefend.length;i++){
    		defendBuy[i]=sql.fetchData(1,strDefend[i]);
        	}
        	for(int i=0;i<strGem_num.length;i++){
    		gemBuy_num[i]=Integer.parseInt(sql.fetchData(1,strGem_num[i]));
        	}
        	for(int i=0;i<strBuqiang_num.length;i++){
     		buqiangBuy_num[i]=Integer.parseInt(sql.fetchData(1,strBuqiang_num[i]));
         	}
        	for(int i=0;i<strDaodan_num.length;i++){
     		daodanBuy_num[i]=Integer.parseInt(sql.fetchData(1,strDaodan_num[i]));
         	}
        	for(int i=0;i<strDefend_num.length;i++){
     		defendBuy_num[i]=Integer.parseInt(sql.fetchData(1,strDefend_num[i]));
         	}
		
		// The tab is set last; drawShop reads shopMenu together with the arrays filled above.
		this.shopMenu=menu;
		moneyNoEnough=false;//金钱不足关闭
	}
	//敌人初始
/**
 * 敌人出现
 * @param allNPC
 * @param places //坐标
 * @param npcLife //生命值
 * @param npcAttack //攻击力
 */
	public void initNPC(int allNPC,int places,int npcLife,int npcAttack,int minNum,int maxNum,int minIndexImg,int maxIndexImg){
		// Splits allNPC enemies into groups of random size, trimming the last so the total is
		// exact, e.g. 14 as 6, 5 and 3; each group size is recorded in engine.group and the group
		// is created by engine.initNPC from offset num. The tutorial stage adds a final group of
		// five, which types has room for.
		int num=0;
		int boss=0;
		if(curChangjin==0 && curGuanka==0) boss=5;
	int[] types=new int[allNPC+boss];
	for(int i=0;i<allNPC+boss;i++) types[i]=1;
		while(num<allNPC){
			int groupSize=Tools.random(minNum, maxNum);
			if(groupSize>allNPC-num) groupSize=allNPC-num;
			engine.group.add(groupSize);
			engine.initNPC(groupSize,places,npcLife,npcAttack,types,num,minIndexImg,maxIndexImg);
			num+=groupSize;
        }
		// Only the tutorial stage adds this group, of boss = 5 entries.
		if(curChangjin==0 && curGuanka==0){
			engine.group.add(boss);
			engine.initNPC(boss,places,npcLife,npcAttack,types,num,minIndexImg,maxIndexImg); num+=boss;
        }
        engine.groupNum=0;//刷新怪物
	}

	/**
	 * 初始化文件.bin
	 */
	void initBin() {
    	// Loads every animation table, setting loadDataIndex to 10, 30, 50, 70, 90 and 100 between
    	// batches so drawLoad shows progress; it runs within one loader step of the scene-select
    	// load. A table whose file fails to read is left null.
    	A1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_A1]);
    	A2=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_A2]);
    	A3=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_A3]);
    	loadDataIndex=10;
    	A4=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_A4]);
    	B1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_B1]);
    	B3=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_B3]);
    	
    	C2=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_C2]);
    	C3=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_C3]);
    	C4=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_C4]);
    	
    	D1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_D1]);
    	D3=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_D3]);
    	loadDataIndex=30;
    	D4=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_D4]);
    	
    	E1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_E1]);
    	E3=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_E3]);
    	F2=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_F2]);
    	F4=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_F4]);
    	G1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_G1]);
    	G3=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_G3]);
    	G4=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_G4]);
    	H1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_H1]);
    	loadDataIndex=50;

    	XUE1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_X1]);
    	XUE2=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_X2]);
    	XUE3=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_X3]);
    	XUE4=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_X4]);
    	ZHA1=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_Z1]);
		BIRD_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_53]);//“鸟”特效

		DUST_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_54]);//“粉尘”特效
		BOSS2_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_BOSS2]);
    	BOSS4_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_BOSS4]);

    	loadDataIndex=70;
    	BOSS1_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_BOSS1]);
    	BOSS3_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_BOSS3]);
    	ZIDAN_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_ZIDAN]);
    	ZIDANFEI_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_ZIDANFEI]);//飞子弹
    	RENZHI_BIN=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_RENZHI]);


    	BIN_272=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_272]);
    	loadDataIndex=90;
    	BIN_276=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_276]);
    	BIN_280=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_280]);
    	BIN_284=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_284]);
    	BIN_288=loadBin(PAK_DAT.BIN_SNAME[PAK_DAT.BIN_288]);
    	loadDataIndex=100;
	}
	/**
 	 * 获取坐标区域 int[x][y] int[0-1] 为x,y 2-3为w,h
 	 */
 	static final int getPoint(int[][] pointPos,int ox,int oy){
 		// Scales each {x, y, w, h} layout rectangle by the device ratio and tests the touch
 		// half-open: left and top edges inside, right and bottom outside. The first match wins and
 		// -1 means no hit. On a 1600x960 view {600, 30, 70, 50} covers x 1200 to 1339 and y 60 to
 		// 159. The local dw and dh shadow the static fields.
 		int SW=GameActivity.VMWidth;
 		int SH=GameActivity.VMHeight;		
 		float dw=(float)SW/(float)800;
 		float dh=(float)SH/(float)480;
 		int point=-1;
 		for(int i=0;i<pointPos.length;i++){
 			if(ox>=pointPos[i][0]*dw && ox<pointPos[i][0]*dw+pointPos[i][2]*dw && oy>=pointPos[i][1]*dh && oy<pointPos[i][1]*dh+pointPos[i][3]*dh){
 				point=i;
 				break;
 			}	
 		}
 		return point;
 	}
	
	public void loadBmp(int index){
		Tools.getImage(index);
	}
	
	/**
	 * 清灭画面
	 */
	public static void drawCleanScreen(){
		// One black filled rectangle at level 1, large enough to cover any offset screen. Callers
		// queue it first, and since sort keeps equal levels in queue order it stays under their
		// level-1 objects.
		int w=8000;
		GameDraw.addObject(Tools.TYPE_RECT, 0, 0, Tools.setOffX+w,Tools.setOffX+w,true, 0, 0xff000000, 1);
	}

	
	/**
	 * 绘制循环背景
	 * @param index
	 */
	public static void drawLoopImage(int index,int y,int level,boolean isTransNone){
		// Tiles an image across 960 pixels plus two spare copies: a 400-wide image gives 960/400 +
		// 2 = 4 copies at x 0, 400, 800 and 1200. isTransNone chooses between TRANS_NONE and
		// TRANS_H.
		int w=Tools.getImage(index).getWidth();
		int count=(960/w)+2;
		for(int i=0;i<count;i++){
			GameDraw.addObject(index, w*i,y, 0, isTransNone==true?Tools.TRANS_NONE:Tools.TRANS_H, level);
		}
	}
	public void drawAll(){
		// Sorts the queue by level, draws every queued object onto MyGameView's canvas in that
		// order, then empties the queue so the next frame starts fresh.
		sort();
		for(int i=0;i<Tools.max_obj;i++){
			Tools.drawMe(MyGameView.canvas, MyGameView.paint, Tools.drawObj[i]);
		}
		Tools.max_obj=0;
		Tools.curIndex=0;
	}
	//按绘制层级插入排序
	private static void sort(){
		// Insertion sort of queued object indexes by drawLevel, lowest first so higher levels land
		// on top. An element moves only past strictly higher levels, so objects on the same level
		// keep their queue order.
		for(int i=1;i<Tools.max_obj;i++){
			if(Tools.drawLevel[Tools.drawObj[i]]<Tools.drawLevel[Tools.drawObj[i-1]]){
				int t=Tools.drawObj[i];
				int j=i-1;
				do{
					Tools.drawObj[j+1]=Tools.drawObj[j];
				}
				while((--j)>=0 && Tools.drawLevel[t]<Tools.drawLevel[Tools.drawObj[j]]);
				Tools.drawObj[j+1]=t;
			}
		}
	}
	public boolean onDown(MotionEvent e) {
		return false;
		
	}

	/**
	 * 读取bin/下的动画数据
	 * 返回数组 0为切片信息 1为检测范围 2以后为各帧信息
	 */
	public short[][] loadBin(String name){
		// File layout, all 16-bit big-endian as DataInputStream reads them: a clip count and 4
		// shorts per clip; a frame count; for each frame a part count and 4 shorts per part; then
		// 8 check shorts per frame. A file cut short ends in the outer catch, which logs the name
		// and returns null.
		short[][] data=null;
		AssetManager am=context.getResources().getAssets();
		// The asset stream is closed however the read ends.
		try(InputStream is=am.open("bin/"+name+".bin")){
			DataInputStream tempDS=new DataInputStream(is);
			int offset=0;
			int count=tempDS.readShort();
			offset+=2;
			short[] PIC_CLIP_INFO=new short[count*4];
			for(int i=0;i<PIC_CLIP_INFO.length;i++){
				PIC_CLIP_INFO[i]=tempDS.readShort();
			}
			count=tempDS.readShort();
			short[] ANIM_CHECK_RANGE=new short[count*8];
			short[][] PIC_FRAME_INFO=new short[count][];
			for(int m=0;m<count;m++){
				try{
					int partCount=tempDS.readShort();
					offset+=2;
					// Four shorts per part: 3 parts read 12 shorts.
					int len=partCount<<2;
					PIC_FRAME_INFO[m]=new short[len];
					offset+=readShorts(tempDS,PIC_FRAME_INFO[m],0,len);
				}catch(Exception e){}
			}
			for(int m=0;m<count*8;m++){
				ANIM_CHECK_RANGE[m]=tempDS.readShort();
				System.out.print(ANIM_CHECK_RANGE[m]+",");
			}
			// Result rows: 0 the clip info, 1 the check ranges, 2 onward one per frame.
			data=new short[PIC_FRAME_INFO.length+2][];
			data[0]=new short[PIC_CLIP_INFO.length];
			for(int i=0;i<PIC_CLIP_INFO.length;i++){
				data[0][i]=PIC_CLIP_INFO[i];
			}
			data[1]=new short[ANIM_CHECK_RANGE.length];
			for(int i=0;i<ANIM_CHECK_RANGE.length;i++){
				data[1][i]=ANIM_CHECK_RANGE[i];
			}
			for(int i=0;i<PIC_FRAME_INFO.length;i++){
				data[i+2]=new short[PIC_FRAME_INFO[i].length];
				for(int j=0;j<PIC_FRAME_INFO[i].length;j++){
					data[i+2][j]=PIC_FRAME_INFO[i][j];
				}
			}
			return data;
		}catch(Exception e){
			Log.i("人物数据","name :"+name);
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 读取i2个byte, 出错返回-1
	 */
	static int readBytes(DataInputStream is,byte[] aByte,int i1,int i2){
		// Reads i2 bytes into aByte from offset i1 and returns i2, or -1 at the first failure,
		// keeping the bytes read so far.
		int k=0;
		while(k<i2){
			try{
				aByte[i1+k]=is.readByte();
				k++;
			}catch(Exception e){
				i2=-1;
				break;
			}
		}
		return i2;
	}

	/**
	 * 读取i2个short, 出错返回-1
	 */
	static int readShorts(DataInputStream is,short[] aShort,int i1,int i2){
		// Reads i2 shorts into aShort from offset i1 and returns i2, or -1 at the first failure,
		// keeping the values read so far.
		int k=0;
		while(k<i2){
			try{
				aShort[i1+k]=is.readShort();
				k++;
			}catch(Exception e){
				i2=-1;
				break;
			}
		}
		return i2;
	}

	/**
	 * 按高位在前读取i2个short, 出错返回-1
	 */
	static int readShortsHighFirst(InputStream is,short[] aShort,int i1,int i2){
		// Same contract, assembling each short from two bytes, high first: 0x01 then 0x02 give
		// 258, and 0xFF then 0xFE give -2 after the cast.
		int k=0;
		while(k<i2){
			try{
				// read() gives -1 at the end of the stream, which ends the read with -1 like any
				// other error.
				int high=is.read();
				int low=is.read();
				if(high<0||low<0)throw new EOFException();
				aShort[i1+k]=(short)((high<<8)|low);
				k++;
			}catch(Exception e){
				i2=-1;
				break;
			}
		}
		return i2;
	}
}
