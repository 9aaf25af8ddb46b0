package com.jaldano.fankong;
import android.util.Log;
import com.galsalix.NPC;
import com.property.Property;
import com.sql.MySQL;
import java.util.Vector;

public final class MyGameCanvas implements GameInterface
{	
	public static MyGameCanvas me;
	public static SoundPlayerUtil soundPlayer;
	public static MySQL sql;
	int allX;
	int allY;
	int moveX;
	int moveY;
	int pressY;
	int selectEquip;
	public int mX=0;
	public int mY=0;
	String[] strBuqiang={"mp5","fmp","ak47","benellim4","awp","m4a1","m249","mp5_1","fmp_1"};
	String[] strShouqiang={"m92f","flve_seven","berettam93r"};
	String[] strDaodan={"at49"};
	String[] strDefend={"ment","vest","suit","armor"};
	String[] strDefend_num={"ment_num","vest_num","suit_num","armor_num"};
	int myMoney=0;
	int discount=7;
	int shopMenu=4;
	int lightEquip;
	int buqiangLen;
	int shouqiangLen;
	int daodanLen;
	int defendLen;
	String[] buqiangBuy;
	String[] shouqiangBuy;
	String[] daodanBuy;
	String[] defendBuy;
	public int curChangjin;
	public int curGuanka;
	boolean moneyNoEnough;
	GameEngine engine;
	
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
		case 4:
			proBuy=buqiangBuy;
			strx="mp5_x";
			stry="mp5_y";
			which="shop_buqiang";
			epMoney=GameInterface.BUQIANG[lightEquip][8];
			len=buqiangLen;
			strEquip=strBuqiang[lightEquip];
			break;
		case 5:
			proBuy=shouqiangBuy;
			strx="m92f_x";
			stry="m92f_y";
			which="shop_shouqiang";
			epMoney=GameInterface.SHOUQIANG[lightEquip][8];
			len=shouqiangLen;
			strEquip=strShouqiang[lightEquip];
			break;
		case 6:
			proBuy=daodanBuy;
			strx="at49_x";
			stry="at49_y";
			which="shop_daodan";
			len=daodanLen;
			strEquip=strDaodan[lightEquip];
			break;
		case 7:
			proBuy=defendBuy;
			strx="ment_x";
			stry="ment_y";
			which="shop_defend";
			epMoney=GameInterface.FANGJU[lightEquip][2];
			len=defendLen;
			strEquip=strDefend[lightEquip];
			break;
		}
		// Buying and equipping share one path: an entry reading "能装备" is already owned, so it is
		// equipped again with no charge. Otherwise a purchase is tried. The lookup uses
		// lightEquip, so it must be a valid index into the array picked for shopMenu.
		if(proBuy[lightEquip].equals("能装备")){
			saveShopData(strx, stry, which,strEquip);
			initShop(strx, stry, which,len,shopMenu);
		}else if(shopMenu==4&&epMoney<0);
		else if(shopMenu==4&&lightEquip==BUQIANG.length-1);
		else{
			// The balance is read again from storage instead of trusting the cached field, so the
			// cost is checked against the saved value.
			myMoney=Integer.parseInt(sql.fetchData(1, "myMoney"));
			// The price is scaled by discount tenths. With discount 7 and a price of 1000, the
			// cost is (int)(0.7f*1000) = 700. The cast truncates, so fractional costs round down.
			if(myMoney>=(int)((discount*1.0f/10)*epMoney)){
				myMoney-=(int)((discount*1.0f/10)*epMoney);
				// The lowered balance is saved before the item is recorded as owned.
				sql.updateData(1, "myMoney", myMoney+"");
				saveShopData(strx, stry, which,strEquip);
				initShop(strx, stry, which,len,shopMenu);
			}else{
				// Money is not deducted and nothing is saved here. The flag is only set.
				moneyNoEnough=true;
			}
		}
	
	}
	/**
	 * Each row is {x, y, width, height} in 800x480 layout coordinates. The row index is what
	 * getPoint reports for a hit, so reordering rows changes which action a touch triggers. Rows
	 * of all zeros hold unused slots.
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
	int getPoint_Shop(int x,int y)
	{
		// Rows overlap: row 0 covers the whole right column. The order of rows therefore decides
		// which region wins wherever areas share pixels.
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

	int getPoint_GAME_FEED(int x,int y)
	{
		int[][] pointPos={{540,110,70,50},
						  {540,240,70,50},
						  {540,370,70,50},
						  {30,420,70,50}
						 };
		return getPoint(pointPos,x,y);
	}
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

	int getPoint_GAME_COLLECT(int x,int y)
	{
		int[][] pointPos={{250,0,360,480},
				                      {30,420,70,50}
						 };	
		return getPoint(pointPos,x,y);	
	}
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
	
	void dragMove(int x,int y)
	{
		// Only vertical drag is tracked. moveX follows at half the vertical distance, so a drag of
		// 60 px down gives moveX 30.
		moveY=y-pressY;
		moveX=moveY/2;
	}
	void dragMoveReleased(int x,int y)
	{
		moveX=moveY=0;
		// 15-lightEquip is passed to setShopData when a drag is released. The selection then snaps
		// to the highlighted item.
		setShopData(15-lightEquip);
		selectEquip=lightEquip;
	}
	
	void initMoveXY(){
		moveX=moveY=allX=allY=0;
	}
	/**
	 * This maps device pixels to the 800x480 layout used by the hit tables. For example, on a
	 * 1600x960 screen, a touch at (800,480) becomes (400,240).
	 */
	public int[] picMove(int x,int y){
		float w=800f/GameActivity.VMWidth;
		float h=480f/GameActivity.VMHeight;
		return new int[]{(int)(x*w),(int)(y*h)};
	}
			
	//******************游戏初始化(初始化移动值、性质等)***********************	
	void initGame()
	{
		// This resets every per-level field before a level starts. Any state left over from the
		// previous run would carry into the new one.
		soundPlayer.stopMusic();
		moveX=moveY=allX=allY=0;
		Tools.setOffY=0;
		
		NPC.allAccackNum=3;
		engine.isBoss=false;
		GameEngine.bossNum=0;
		engine.birdNum=0;
		
		//游戏变量
		engine.useBullet=1;
		engine.hitBullet=0;
		engine.bearAttack=0;
		
		// The high score and the star counts for each collection come from save row 1. A
		// non-numeric stored value makes parseInt throw, and initialization aborts.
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
		engine.biginIndex=0;
		engine.moneyMultiple=1;
		engine.bishajiProgress=0;
		engine.collectMedal=new Vector();
		engine.collectSaber=new Vector();
		engine.collectTelescope=new Vector();
		engine.collectBomb=new Vector();
		engine.collectPlane=new Vector();
		engine.initCollectGoods();
		engine.medalStar_num=Integer.parseInt(sql.fetchData(1, "medalStar_num"));
		engine.saberStar_num=Integer.parseInt(sql.fetchData(1, "saberStar_num"));
		engine.telescopeStar_num=Integer.parseInt(sql.fetchData(1, "telescopeStar_num"));
		engine.bombStar_num=Integer.parseInt(sql.fetchData(1, "bombStar_num"));
		engine.planeStar_num=Integer.parseInt(sql.fetchData(1, "planeStar_num"));
		engine.npcMoney=30;
		engine.overIndex=0;
		engine.useBiShaJi=false;
		engine.attackModel=35;
		engine.role.useSpeedGem=false;
		engine.deadToLive=false;
		engine.feedToOver=false;
		engine.boss1=null;
		engine.boss2=null;
		engine.boss3=null;
		engine.boss4=null;
		mX=400;
		mY=360;
		
		
		// The order of elements in v and vv is positional and must match what loadProperties
		// expects.
		Vector v=new Vector();
		v.add(100);//角色血最大值
		v.add(400);//人物坐标x
		v.add(240);//人物坐标y
		engine.role.loadProperties(v);
		
		
		// The saved shop index selects the weapon's row. A stored index outside the table's range
		// throws.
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
		// Index 11 of a rifle row is appended last, while the pistol row uses index 9. The column
		// layout differs between the two tables.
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
		// Missile rows use another column layout: damage is in column 5, and 20 is added to column
		// 0 for the rate.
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
		// The remaining armor count is read from the key in strDefend_num that matches the saved
		// armor index.
		vv.add(Integer.parseInt(sql.fetchData(1, strDefend_num[Integer.parseInt(sql.fetchData(1, "shop_defend"))])));//次数
		vv.add(0);
		vv.add(0);
		vv.add(0);
		prop.loadProperties(vv);	
		engine.role.propBox.putIntoBox(prop);
		// Armor is taken back out of the box and equipped first, then the rifle. Equipping puts
		// them in use while the pistol and missile stay boxed.
		engine.role.equipProperty(engine.role.propBox.takeFromBox("防具"));
		// Armor that is not yet owned is still equipped for its stats but marked not in use.
		if(!defendBuy[Integer.parseInt(sql.fetchData(1, "shop_defend"))].equals("能装备"))
			engine.role.defendIsUse=false;
		engine.role.equipProperty(engine.role.propBox.takeFromBox("步枪"));

		// Scene 0, level 0 is the tutorial. It sets up teaching state, adds the tutorial NPC, and
		// starts the aim point 200 px further left.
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
	 * This rebuilds the same inventory as initGame, but first restores the reserve ammo,
	 * special-attack count and gem counts from save row 1. It does not reset level state.
	 */
	void init_继续游戏(){
		//设置备用弹药
		engine.role.roleShotNum=Integer.parseInt(sql.fetchData(1,me.strBuqiang_num[Integer.parseInt(sql.fetchData(1, "shop_buqiang"))]));
		engine.role.daodanNum=Integer.parseInt(sql.fetchData(1,me.strDaodan_num[Integer.parseInt(sql.fetchData(1, "shop_daodan"))]));
		engine.role.bishajiNum=Integer.parseInt(sql.fetchData(1,"bishaji_num"));
		engine.role.moneyGemNum=Integer.parseInt(sql.fetchData(1,"moneyGem_num"));
		engine.role.speedGemNum=Integer.parseInt(sql.fetchData(1,"speedGem_num"));
		engine.role.stopGemNum=Integer.parseInt(sql.fetchData(1,"stopGem_num"));
		

		// This first Vector is replaced before use.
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
}
