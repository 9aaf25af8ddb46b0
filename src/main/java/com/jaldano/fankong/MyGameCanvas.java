package com.jaldano.fankong;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import com.pelvalix.SimpleLayer;
import com.sql.MySQL;
import com.util.Calculagraph;
import java.util.Vector;

public final class MyGameCanvas implements GameInterface {
    Gift gf;
	public static MyGameCanvas me;//主类
	MyGameView gameView;
	static Context context;
	public static MySQL sql;
	public static final int SCREEN_WIDTH =800; //固定大小
	public static final int SCREEN_HEIGHT =480;
	/**
	 * These ratios scale the fixed 800x480 layout to the device size, and they are read only once
	 * when the class loads.
	 */
	public static float ratioW = GameActivity.VMWidth *1.0f/800;//比例
	public static float ratioH = GameActivity.VMHeight *1.0f/480;
	public static float dw = 1;
	public static float dh = 1;
	private SurfaceHolder Sfh;
	boolean isSound = true;//声音
	boolean isMusic = false;
	
	public int gameStatus = 23;//当前状态
	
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
	public int mX=0;//手指点击坐标
	public int mY=0;
	
	int pressX,pressY,releaseX,releaseY;
	
	int pressX2,pressY2,releaseX2,releaseY2;
	
	int allX;
	int allY;
	int bossCount;
	int[][] cover;
	int[][] door_win;
	int[][] equipCurXY;
	int[][] equipXY;
	boolean fingerPress;
	private GestureDetector gd;
	boolean isThread;
	private Thread loadThread;
	int moveX;
	int moveY;
	int nextChangjin;
	int nextGuanka;
	private Paint paint;
	int selectChangjin;
	int selectEquip;
	int shopTeachIndex;
	int shop_shouqiang;
	Vector<SimpleLayer> spLays;
	int start_mX;
	int start_mY;
	int useEquip;
	int vX;
	int vY;
	
	/**
	 * The weapon name arrays are indexed together with their *_num and *Buy arrays, and their
	 * lengths match buqiangLen and shouqiangLen.
	 */
	String[] strBuqiang={"mp5","fmp","ak47","benellim4","awp","m4a1","m249","mp5_1","fmp_1"};String[] strShouqiang={"m92f","flve_seven","berettam93r"};
	public String[] strBuqiang_num={"mp5_num","fmp_num","ak47_num","benellim4_num","awp_num","m4a1_num","m249_num","mp5_1_num","fmp_1_num"};public String[] strDaodan_num={"at49_num"};
	String[] strDaodan={"at49"};
	String[] strDefend={"ment","vest","suit","armor"};
	String[] strDefend_num={"ment_num","vest_num","suit_num","armor_num"};
	String[] strGem_num={"speedGem_num","moneyGem_num","stopGem_num","bishaji_num"};
	int myMoney = 0;
	int discount = 7;
	int shopMenu = 4;
	int[][] shouqiangXY = new int[3][3];
	int lightEquip = 0;
	int buqiangLen = 9;
	int shouqiangLen = 3;
	int daodanLen = 1;
	int defendLen = 4;
	int gemLen = 4;
	int[] gemNum = {500, 1000, 400, 500};
	String[] buqiangBuy = new String[9];
	String[] shouqiangBuy = new String[3];
	String[] daodanBuy = new String[1];
	String[] defendBuy = new String[4];
	int[] gemBuy_num = new int[14];
	int[] buqiangBuy_num = new int[9];
	int[] daodanBuy_num = new int[1];
	int[] defendBuy_num = new int[4];
	String[] strGuanka = {"changjin0_guanka","changjin1_guanka","changjin2_guanka","changjin3_guanka",
			"changjin4_guanka","changjin5_guanka","changjin6_guanka","changjin7_guanka"};
	public int curChangjin = 0;
	public int curGuanka = 0;
	final int DRAG_ATTACK = 0;
	final int ATTACK_DRAG = 1;
	int drag_attack = -1;
	boolean moneyNoEnough = false;
	int iLogo = 0;
	/**
	 * Calculagraph is created with 300.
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
	int[] changjin_x = new int[8];
	boolean shopTeach = true;
	int shopIndex = 0;
	int shopLightX;
	int shopLightY;
	public MyGameCanvas(Context context,MyGameView gameView)
	{	 
		MyGameCanvas.context = context;
		me=this;
		this.gameView=gameView;
		if(this.gameView==null){Log.i("ss","ss");}
		Tools.setWH(800, 480, 2000, PAK_IMAGES.FILESNAME,this.gameView,GameActivity.VMWidth,GameActivity.VMHeight);
		Tools.alphaColor = new int[]{0xffffff,0xff0000,0xf87d7d,0xff};
		soundPlayer = new SoundPlayerUtil(context);
		engine = new GameEngine();

		// With dw and dh at 1 this gives 547 and 200. It must run before initSQL(), because the
		// first-run row stores these values.
		shopLightX=(int)(547*dw);shopLightY=(int)(200*dh);
		
		engine.readDialog(PAK_DAT.BIN_SNAME[23]);
		initSQL();
		// Every field read here goes through Integer.parseInt, so a missing or non-numeric stored
		// value throws and stops the constructor.
		openChangjin=Integer.parseInt(sql.fetchData(1, "openChangjin"));
		changjin0_guanka=Integer.parseInt(sql.fetchData(1, "changjin0_guanka"));
		changjin1_guanka=Integer.parseInt(sql.fetchData(1, "changjin1_guanka"));
		changjin2_guanka=Integer.parseInt(sql.fetchData(1, "changjin2_guanka"));
		changjin3_guanka=Integer.parseInt(sql.fetchData(1, "changjin3_guanka"));
		changjin4_guanka=Integer.parseInt(sql.fetchData(1, "changjin4_guanka"));
		changjin5_guanka=Integer.parseInt(sql.fetchData(1, "changjin5_guanka"));
		changjin6_guanka=Integer.parseInt(sql.fetchData(1, "changjin6_guanka"));
		changjin7_guanka=Integer.parseInt(sql.fetchData(1, "changjin7_guanka"));
		// On first launch initSQL() stores discount as "10", which replaces the field default of
		// 7.
		discount=Integer.parseInt(sql.fetchData(1, "discount"));
		gameMusic=6;	
		// The file name list is reloaded from file.bin after Tools.setWH has already been given
		// the old PAK_IMAGES.FILESNAME.
		PAK_IMAGES.FILESNAME = GameDataInputStream.splitString(GameDataInputStream.loadTxt("file.bin", false),"\n");	
		
		gf = new Gift(context);
	}
	int gameMusic;void initSQL(){
		sql=new MySQL(context);sql.open();
		// The default row is written only when the table is empty, so saved progress is never
		// overwritten on later launches.
		if(sql.getRowNum()==0){
			// The data array is one shorter than MySQL.NAME, and every slot starts as "0" before
			// the first fifteen are set.
			String[] data=new String[MySQL.NAME.length-1];
			for (int i = 0; i < data.length; i++) {
				data[i]="0";
			}
			data[0]="0";
			// Slots 1-2, 4-5, 7-8, 10-11 and 13-14 take the default shop light position; slots 0,
			// 3, 6, 9 and 12 stay "0".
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
			
			initEquip("能装备");
			for (int i = 0; i < strDefend.length; i++) {
				sql.updateData(1, strDefend[i], "0");
			}sql.updateData(1, "discount","10");
			// The start-up ammo counts line up by index with strBuqiang_num, so both arrays must
			// keep the same length and order.
			int[] buqiangShotNum={240,500,450,150,450,150,450,120,999};
			for (int i = 0; i < buqiangShotNum.length; i++) {
				sql.updateData(1, strBuqiang_num[i], buqiangShotNum[i]+"");
			}	
		}		
	}void initEquip(String str){sql.updateData(1, "at49", str);sql.updateData(1, strShouqiang[0], str);}
	
	int changjin0_guanka,changjin1_guanka,changjin2_guanka,changjin3_guanka,changjin4_guanka,changjin5_guanka,changjin6_guanka,changjin7_guanka;
	int openChangjin;
	
	/**
	 * Changing the status clears all loaded images, so the new screen has to load its own images
	 * again.
	 */
	public void setST(int status) {
		try {
			gameStatus = status;
			Tools.removeAllImage();
		} catch (Exception e) {	e.printStackTrace();}		
	}
	public static int nextST=12;
	int loadIndex = 0,drawIndex = 0;
	public void setNextST(int status) {
		// Status 1 is the loading status; the status that was asked for waits in nextST until
		// loading is done.
		gameStatus = 1;
		Tools.removeAllImage();
		nextST=status;
		// keep loading step by step while the loading status is active
		new Thread(){
			public void run() {
				while(gameStatus == 1){
					// loadDataIndex is set to 1 again before every loadData() call, so each pass
					// starts with the same value.
					loadDataIndex=1;
					loadData();
				}
			}
		}.start();
	}int loadDataIndex = 0;
	
	public void freeGameView(MyGameView gameView) {
		if(gameView!=null)
		{System.gc();}
	}	
	
}
