package com.jaldano.fankong;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.MotionEvent;
import com.sql.MySQL;

import java.io.DataInputStream;
import java.io.InputStream;

//游戏内容
public final class MyGameCanvas implements GameInterface {

	//动画数据
	public static short[][] A1;
	static short[][] A2;
	static short[][] A3;
	static short[][] A4;
	public static short[][] B1;
	static short[][] B3;
	static short[][] BIN_272;
	static short[][] BIN_276;
	static short[][] BIN_280;
	static short[][] BIN_284;
	static short[][] BIN_288;
	static short[][] BIRD_BIN;
	static short[][] BOSS1_BIN;
	static short[][] BOSS2_BIN;
	static short[][] BOSS3_BIN;
	static short[][] BOSS4_BIN;
	static short[][] C2;
	static short[][] C3;
	static short[][] C4;
	public static short[][] D1;
	static short[][] D3;
	static short[][] D4;
	static short[][] DUST_BIN;
	public static short[][] E1;
	static short[][] E3;
	static short[][] F2;
	static short[][] F4;
	public static short[][] G1;
	static short[][] G3;
	static short[][] G4;
	static short[][] H1;
	static short[][] RENZHI_BIN;
	static short[][] XUE1;
	static short[][] XUE2;
	static short[][] XUE3;
	static short[][] XUE4;
	static short[][] ZHA1;
	static short[][] ZIDANFEI_BIN;
	static short[][] ZIDAN_BIN;

	String[] strBuqiang={"mp5","fmp","ak47","benellim4","awp","m4a1","m249","mp5_1","fmp_1",
							};
	String[] strShouqiang={"m92f","flve_seven","berettam93r"};
	String[] strDaodan={"at49"};
	String[] strDefend={"ment","vest","suit","armor"};
	
	public String[] strBuqiang_num={"mp5_num","fmp_num","ak47_num","benellim4_num","awp_num","m4a1_num","m249_num","mp5_1_num","fmp_1_num",
									};
	public String[] strDaodan_num={"at49_num"};
	String[] strDefend_num={"ment_num","vest_num","suit_num","armor_num"};
	String[] strGem_num={"speedGem_num","moneyGem_num","stopGem_num","bishaji_num"};

	//商店配置
	int myMoney=0;//当前金钱
	int shopMenu=4;//当前商店界面 
	int allX;//当前可以移动的裁剪宽度
	int moveX=0;//当前移动宽度
	int lightEquip;//当前选中装备
	int selectEquip;//已经选择的装备
	int useEquip;//保存的装备
	int shopTeachIndex=0;//商店教程索引值
	int[][] equipXY;//装备坐标
	int[][] equipCurXY;
	
	public int curChangjin;//当前选中场景
	public int curGuanka;//当前选中关卡
	
	boolean moneyNoEnough;//金钱不足提示
	int loadDataIndex;//加载资源条
	
	boolean shopTeach;//商店教程
	
	//装备定位
	int shouqiangLen;
	int defendLen;
	int gemLen;

	public static SoundPlayerUtil soundPlayer;//声音播放
	
	 String[] buqiangBuy; 
	 String[] shouqiangBuy;
	 String[] daodanBuy;
	 String[] defendBuy;
	int[] gemBuy_num;
	int[] buqiangBuy_num;
	int[] daodanBuy_num;
	int[] defendBuy_num;
	public static float dw=1;
	public static float dh=1;
	int shopLightX;
	int shopLightY;

	GameEngine engine;//引擎

public static MySQL sql;//数据库管理
static Context context;

	/**
	 * 商店教程过程
	 * @param ox
	 * @param oy
	 */
	void ctrlShopTeach(int ox, int oy) {
		int point=getPoint_Shop(ox,oy);
		// Each tutorial step moves on only when its expected button is hit; any other touch is
		// ignored until then.
		switch(shopTeachIndex){
		case 0:
			if(point==8 && shopMenu!=5) {
				soundPlayer.play_soundPool(27);//按键音效
				if(shopMenu==17) {//宝石购买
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
				initShop("speedGem_x","speedGem_y","shop_gem",gemLen,17);
				shopTeachIndex++;
			}
		break;
		case 3:
			if(point==4){//手枪界面
				initShop("m92f_x","m92f_y","shop_shouqiang",shouqiangLen,5);
				shopTeachIndex++;
			}
		break;
		case 4:
			if(point==6){//防具界面
				initShop("ment_x","ment_y","shop_defend",defendLen,7);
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
			// Steps 0 and 6 both buy, and both skip the pistol screen (menu 5). On that screen the
			// step just waits.
			if(point==8 && shopMenu!=5) {//购买当前商品
				soundPlayer.play_soundPool(27);//按键音效
				if(shopMenu==17) {//宝石购买
					gemBuy();
				}
				else shopBullet(shopMenu,lightEquip);
				shopTeachIndex++;
			}
		break;
		case 7:
			if(point==2){//返回
				setNextST(2);
				shopTeach=false;
				// The "no" flag is stored so a later initShop turns the tutorial off.
				sql.updateData(1,"shopTeach","no");
			}
		}
	}
	//商店设置
	/**
	 * 
	 * @param moveY 移动y轴大小
	 * @param shopLightY 当前选中位置的y坐标
	 * @param buqiang int[][] 移动后的装备坐标
	 * @param buqiangXY int[][] 装备坐标
	 */
	int[][] moveShop(int moveY,int allY,int shopLightY,int[][] buqiang,int[][] buqiangXY) {
		// add holds pixel offsets before the dh scale; index only rises, so at most 15 items can
		// take one, and a 16th would run past the array.
		int add[]={50,100,150,200,250,300,350,400,450,500,550,600,650,700,750};
		int index=0;
		// allX is reset to 0 here and maxH is fixed at 0, so both add nothing to the shifts below.
		allX=0;
		int maxH=0;//最大高度
		// The cut-off row is 20 units under the highlighted item, scaled by dh. With dh=1 and
		// shopLightY=200, items at y<=220 count as above it.
		int maxY=(int)(20*dh)+shopLightY;//当前的坐标位置
			// Dragging up (moveY<=0) walks the list top-down; dragging down walks it bottom-up, so
			// add[] is handed out starting from the item nearest the drag.
			if(moveY<=0) {
				for(int i=0;i<buqiang.length;i++) {
					if(buqiangXY[i][1]+moveY+maxH<=maxY) {
						if(i<=selectEquip) buqiang[i][0]=buqiangXY[i][0]-moveX/2-allX/2;
						else buqiang[i][0]=buqiangXY[i][0]-moveX/2-allX/2-(int)(add[index++]*dh);
					}
					else buqiang[i][0] =buqiangXY[i][0]+(int)((moveX+allX)*2.0f/3.0f);
					buqiang[i][1] =buqiangXY[i][1]+maxH+moveY;
				}
			}
			else {
				for(int i=buqiang.length-1;i>=0;i--) {
					if(buqiangXY[i][1]+moveY+maxH>=maxY) {
						if(i>=selectEquip)  buqiang[i][0]=buqiangXY[i][0]+moveX/2+allX/2;
						else buqiang[i][0]=buqiangXY[i][0]+moveX/2+allX/2-(int)(add[index++]*dh);
					}
					else buqiang[i][0] =buqiangXY[i][0]-(int)((moveX+allX)*2.0f/3.0f);
					buqiang[i][1] =buqiangXY[i][1]+maxH+moveY;
				}
			}
		return buqiang;
	}
	/**
	 * 保存数据
	 */
	void saveShopData(String oneX,String oneY,String useEquip,String equip){
		// Only slots 0-3 are used. This needs MySQL.NAME to have at least 5 entries, or the writes
		// below go out of bounds.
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
	
		 int dx =(int) (30*dw);
	        int dy = (int) (90*dh);
		int kx=(int)(this.shopLightX*dw);
		int ky=(int)(this.shopLightY*dh);
		
		// The 31 slots are centred on index 15, the highlighted slot. Lower indices step up-right
		// and higher ones step down-right.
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
	        
	    for(int i=0;i<equipXY.length;i++){
	    	// equipNum+i must stay within 0..30, so equipNum plus equipXY.length may not go past
	    	// 31.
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
		
		equipXY=null;
		equipCurXY=null;
		
		equipXY=new int[maxLen][2];
		equipCurXY=new int[maxLen][2];
		
		// These two reads only check that the stored values parse as integers; the results are
		// dropped. A value that is not a number throws here.
		Integer.parseInt(sql.fetchData(1,oneX));
		Integer.parseInt(sql.fetchData(1,oneY));
		int equipNum=Integer.parseInt(sql.fetchData(1,equip));
		this.useEquip=equipNum;
		this.selectEquip=equipNum;
		this.lightEquip=equipNum;
		
	// Passing 15-equipNum puts the stored equipped item on slot 15. With equipNum=2, item 2 reads
	// qiang_x[15] and gets the highlight spot.
	setShopData(15-equipNum);

        	myMoney=Integer.parseInt(sql.fetchData(1,"myMoney"));
        	// shopTeach is only ever cleared here, never set, so its starting value comes from
        	// elsewhere.
        	if(sql.fetchData(1,"shopTeach").equals("no")){
        		shopTeach=false;
        	}
       	// The buy arrays must already be sized to at least their name lists; this method does not
       	// allocate them.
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
		int num=0;
		int boss=0;
		// Only scene 0, level 0 adds 5 extra entries at the end of types, used for the final
		// group.
		if(curChangjin==0 && curGuanka==0) boss=5;
	int[] types=new int[allNPC+boss];
	for(int i=0;i<allNPC+boss;i++) types[i]=1;
		while(num<allNPC){
			int empty=0;
			empty=Tools.result(minNum, maxNum);
			// Groups are a random size between minNum and maxNum, cut down so the total is exactly
			// allNPC. If allNPC<=0 the loop does not run.
			if(empty>allNPC-num) empty=allNPC-num;
			engine.group.add(empty);
			engine.initNPC(empty,places,npcLife,npcAttack,types,num,minIndexImg,maxIndexImg);
			num+=empty;
        }
		if(curChangjin==0 && curGuanka==0){
			engine.group.add(boss);
			engine.initNPC(boss,places,npcLife,npcAttack,types,num,minIndexImg,maxIndexImg); num+=boss;
        }
        // Resetting groupNum starts spawning again from the first group.
        engine.groupNum=0;//刷新怪物
	}

	/**
	 * 初始化文件.bin
	 */
	void initBin() {
    	A1=initData_2(PAK_DAT.BIN_SNAME[7]);
    	A2=initData_2(PAK_DAT.BIN_SNAME[8]);
    	A3=initData_2(PAK_DAT.BIN_SNAME[9]);
    	// loadDataIndex drives the loading bar from 10 to 100 as groups of files load.
    	loadDataIndex=10;
    	A4=initData_2(PAK_DAT.BIN_SNAME[10]);
    	B1=initData_2(PAK_DAT.BIN_SNAME[11]);
    	B3=initData_2(PAK_DAT.BIN_SNAME[12]);
    	
    	C2=initData_2(PAK_DAT.BIN_SNAME[17]);
    	C3=initData_2(PAK_DAT.BIN_SNAME[18]);
    	C4=initData_2(PAK_DAT.BIN_SNAME[19]);
    	
    	D1=initData_2(PAK_DAT.BIN_SNAME[20]);
    	D3=initData_2(PAK_DAT.BIN_SNAME[21]);
    	loadDataIndex=30;
    	D4=initData_2(PAK_DAT.BIN_SNAME[22]);
    	
    	E1=initData_2(PAK_DAT.BIN_SNAME[24]);
    	E3=initData_2(PAK_DAT.BIN_SNAME[25]);
    	F2=initData_2(PAK_DAT.BIN_SNAME[26]);
    	F4=initData_2(PAK_DAT.BIN_SNAME[27]);
    	G1=initData_2(PAK_DAT.BIN_SNAME[28]);
    	G3=initData_2(PAK_DAT.BIN_SNAME[29]);
    	G4=initData_2(PAK_DAT.BIN_SNAME[30]);
    	H1=initData_2(PAK_DAT.BIN_SNAME[31]);
    	loadDataIndex=50;

    	XUE1=initData_2(PAK_DAT.BIN_SNAME[33]);
    	XUE2=initData_2(PAK_DAT.BIN_SNAME[34]);
    	XUE3=initData_2(PAK_DAT.BIN_SNAME[35]);
    	XUE4=initData_2(PAK_DAT.BIN_SNAME[36]);
    	ZHA1=initData_2(PAK_DAT.BIN_SNAME[37]);
		BIRD_BIN=initData_2(PAK_DAT.BIN_SNAME[5]);//“鸟”特效

		DUST_BIN=initData_2(PAK_DAT.BIN_SNAME[6]);//“粉尘”特效
		BOSS2_BIN=initData_2(PAK_DAT.BIN_SNAME[14]);
    	BOSS4_BIN=initData_2(PAK_DAT.BIN_SNAME[16]);

    	loadDataIndex=70;
    	BOSS1_BIN=initData_2(PAK_DAT.BIN_SNAME[13]);
    	BOSS3_BIN=initData_2(PAK_DAT.BIN_SNAME[15]);
    	ZIDAN_BIN=initData_2(PAK_DAT.BIN_SNAME[38]);
    	ZIDANFEI_BIN=initData_2(PAK_DAT.BIN_SNAME[39]);//飞子弹
    	RENZHI_BIN=initData_2(PAK_DAT.BIN_SNAME[32]);


    	BIN_272=initData_2(PAK_DAT.BIN_SNAME[0]);
    	loadDataIndex=90;
    	BIN_276=initData_2(PAK_DAT.BIN_SNAME[1]);
    	BIN_280=initData_2(PAK_DAT.BIN_SNAME[2]);
    	BIN_284=initData_2(PAK_DAT.BIN_SNAME[3]);
    	BIN_288=initData_2(PAK_DAT.BIN_SNAME[4]);
    	loadDataIndex=100;
	}
	/**
 	 * 获取坐标区域 int[x][y] int[0-1] 为x,y 2-3为w,h
 	 */
 	static final int getPoint(int[][] pointPos,int ox,int oy){
 		int SW=GameActivity.VMWidth;
 		int SH=GameActivity.VMHeight;		
 		float dw=(float)SW/(float)800;
 		float dh=(float)SH/(float)480;
 		int point=-1;
 		for(int i=0;i<pointPos.length;i++){
 			// Hit boxes are in 800x480 design units, scaled to the view. Right and bottom edges
 			// are excluded, and the first match wins.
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
		// A fixed large size is used so the black fill covers the whole screen plus the offset.
		int w=8000;
		GameDraw.addObject((byte)1, 0, 0, Tools.setOffX+w,Tools.setOffX+w,true, 0, 0xff000000, 1);
	}

	
	/**
	 * 绘制循环背景
	 * @param index
	 */
	public static void drawLoopImage(int index,int y,int level,boolean isTransNone){
		int w=Tools.getImage(index).getWidth();
		// Two extra tiles cover the part cut off by a 960 width. With w=400 that gives 4 tiles.
		int count=(960/w)+2;
		for(int i=0;i<count;i++){
			GameDraw.addObject(index, w*i,y, 0, isTransNone==true?(byte)0:(byte)1, level);
		}
	}
	public void drawAll(){
		sort();
		for(int i=0;i<Tools.max_obj;i++){
			Tools.drawMe(MyGameView.canvas, MyGameView.paint, Tools.drawObj[i]);
		}
		// The draw list is emptied after each frame, so objects must be added again every frame.
		Tools.max_obj=0;
		Tools.curIndex=0;
	}
	//按绘制层级插入排序
	private static void sort(){
		// This is an insertion sort and stays stable, so objects on the same level draw in the
		// order they were added.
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
	public short[][] initData_2(String name){
		short[][] kbz=null;
		AssetManager am=context.getResources().getAssets();
		try{
			InputStream is=am.open("bin/"+name+".bin");
			DataInputStream tempDS=new DataInputStream(is);
			// offset is counted but never read, and the clip-count read does not add to it.
			int offset=0;
			int count=tempDS.readShort();
			offset+=2;
			// Each clip entry is 4 shorts, and each frame part below is also 4 shorts
			// (partCount<<2).
			short[] PIC_CLIP_INFO=new short[count*4];
			for(int i=0;i<PIC_CLIP_INFO.length;i++){
				PIC_CLIP_INFO[i]=tempDS.readShort();
			}
			count=tempDS.readShort();
			short[] ANIM_CHECK_RANGE=new short[count*8];
			short[][] PIC_FRAME_INFO=new short[count][];
			for(int m=0;m<count;m++){
				// A frame that fails to read is left null or part-filled and loading goes on. A
				// null frame then throws in the copy below, and the method returns null.
				try{
					int partCount=tempDS.readShort();
					offset+=2;
					int len=partCount<<2;
					PIC_FRAME_INFO[m]=new short[len];
					offset+=READ_DETAIL_DATEaa(tempDS,PIC_FRAME_INFO[m],0,len);
				}catch(Exception e){}
			}
			for(int m=0;m<count*8;m++){
				ANIM_CHECK_RANGE[m]=tempDS.readShort();
				System.out.print(ANIM_CHECK_RANGE[m]+",");
			}
			kbz=new short[PIC_FRAME_INFO.length+2][];
			kbz[0]=new short[PIC_CLIP_INFO.length];
			for(int i=0;i<PIC_CLIP_INFO.length;i++){
				kbz[0][i]=PIC_CLIP_INFO[i];
			}
			kbz[1]=new short[ANIM_CHECK_RANGE.length];
			for(int i=0;i<ANIM_CHECK_RANGE.length;i++){
				kbz[1][i]=ANIM_CHECK_RANGE[i];
			}
			for(int i=0;i<PIC_FRAME_INFO.length;i++){
				kbz[i+2]=new short[PIC_FRAME_INFO[i].length];
				for(int j=0;j<PIC_FRAME_INFO[i].length;j++){
					kbz[i+2][j]=PIC_FRAME_INFO[i][j];
				}
			}
			return kbz;
		}catch(Exception e){
			Log.i("人物数据","name :"+name);
			e.printStackTrace();
		}
		return kbz;
	}

	/**
	 * 读取i2个byte, 出错返回-1
	 */
	static int READ_DETAIL_DATEbb(DataInputStream is,byte[] aByte,int i1,int i2){
		int k=0;
		while(k<i2){
			try{
				aByte[i1+k]=is.readByte();
				k++;
			}catch(Exception e){
				// On error the return value is -1, and the shorts read before the error stay in
				// the array.
				i2=-1;
				break;
			}
		}
		return i2;
	}

	/**
	 * 读取i2个short, 出错返回-1
	 */
	static int READ_DETAIL_DATEaa(DataInputStream is,short[] aShort,int i1,int i2){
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
	static int READ_DETAIL_DATE(InputStream is,short[] aShort,int i1,int i2){
		int k=0;
		while(k<i2){
			try{
				// read() gives -1 at the end of the stream, which is masked to 0xff and not
				// thrown, so a short stream fills in 0xFFFF values instead of returning -1.
				int high=(is.read()&0xff)<<8;
				int low=is.read()&0xff;
				aShort[i1+k]=(short)(high|low);
				k++;
			}catch(Exception e){
				i2=-1;
				break;
			}
		}
		return i2;
	}
	
}
