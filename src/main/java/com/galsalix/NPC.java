/*
 * Models an enemy NPC that is loaded from a value vector, advanced one animation frame per
 * moveRole call, and drawn at its coordinates. moveRole picks a motion table by type and finds the
 * row for curStatus with getStatusNum. It copies the current frame into curIndex, steps the
 * position with move for the running statuses, and switches to the row's follow-up status when the
 * frames run out. setStatus resets the frame counter and may play a random sound. paint and getBox
 * read curIndex, so they reflect the frame chosen by the latest moveRole.
 */
package com.galsalix;

import com.property.PropertyManager;
import com.pelvalix.Coordinates;
import com.pelvalix.Movement;
import com.util.Calculagraph;
import com.jaldano.fankong.GameActivity;
import com.jaldano.fankong.GameData;
import com.jaldano.fankong.GameDraw;
import com.jaldano.fankong.MyGameCanvas;
import com.jaldano.fankong.Tools;

import java.util.Vector;

public class NPC extends Animal {
	/***************************************************************************
	 * 重要常量
	 **************************************************************************/
	public static final int QIANG_NPC = 1;
	public static final int LEI_NPC = 2;
	public static final int DAO_NPC = 3;

	public static final int NPCBODY_1 = 4;
	public static final int NPCBODY_2 = 5;
	public static final int NPCBODY_3 = 6;
	public static final int NPCBODY_4 = 7;

	/** **所有怪物最多攻击个数* */
	public static int allAttackNum = 3;
	/** **对当前NPC造成威胁的兵的个数* */
	public int attackNum = 0;
	/** **开始坐标* */
	public int start_x;
	public int start_y;
	/**
	 * last_x, last_y, go_x and go_y, like start_x and start_y, are set only by loadProperties from
	 * entries 10 to 15, and nothing in this class reads them.
	 */
	public int last_x;
	public int last_y;
	public int go_x;
	public int go_y;

	/***************************************************************************
	 * 成员变量
	 **************************************************************************/
	/** **NPC身体* */
	public int body;

	/** **帧切换序列* */
	private int[] frameSwitchSequence = null;

	private PropertyManager propBox = null;

	public Movement goMovement;

	/** **当前类型对应的动作数组* */
	int[][] motion;

	/**
	 * Created in loadProperties from entry 7 of the vector; this class only creates it.
	 */
	public Calculagraph cal;
	/**
	 * Cleared by loadProperties; not read anywhere in this class.
	 */
	public boolean isStop;// 设置停止动作

	public PropertyManager getPropertyBox() {
		return propBox;
	}

	public int getType() {
		return this.type;
	}

	public void setPropertyBox(PropertyManager propBox) {
		this.propBox = propBox;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	/**加载关于怪物的属性*/
	public void loadProperties(Vector values) {
		// Entries are read by fixed position: 0 is the frame data, 1 to 6 are type, status, life,
		// attack, defence and lev, 7 is the timer length, 8 and 9 are the position, 16 to 19 are
		// two speed/direction pairs, 20 is the image and 21 is body. A shorter vector makes
		// elementAt throw ArrayIndexOutOfBoundsException, and a non-Integer entry throws
		// ClassCastException.
		data=(short[][])values.elementAt(0);
		type =(Integer)values.elementAt(1);//类型
		curStatus=(Integer)values.elementAt(2);//当前状态
		life=(Integer)values.elementAt(3);//生命值
		attack=(Integer)values.elementAt(4);	//攻击值
		defence=(Integer)values.elementAt(5); //防御值
		lev=(Integer)values.elementAt(6);
		int time=(Integer)values.elementAt(7);
		cal=new Calculagraph(time);
		int x=(Integer)values.elementAt(8);
		int y=(Integer)values.elementAt(9);
		co=new Coordinates(x,y);			//坐标
		start_x=(Integer)values.elementAt(10);
		start_y=(Integer)values.elementAt(11);
		last_x=(Integer)values.elementAt(12);
		last_y=(Integer)values.elementAt(13);
		go_x=(Integer)values.elementAt(14);
		go_y=(Integer)values.elementAt(15);
		int stepSpeed=(Integer)values.elementAt(16);//步幅
		int moveDirection=(Integer)values.elementAt(17); 	//方向
		// movement is what move(), undoMove() and paint() read. goMovement, built just below from
		// entries 18 and 19, is only stored.
		movement=new Movement(stepSpeed,moveDirection);       //步伐与方向
		int goSpeed=(Integer)values.elementAt(18);
		int goDirection=(Integer)values.elementAt(19);
		goMovement=new Movement(goSpeed,goDirection);
		
		img=(Integer)values.elementAt(20);
		body=(Integer)values.elementAt(21);
		alive=true;  				//是否活着
		isStop=false;				//是否停止活动  
		attackNum=0;				//对当前造成威胁的兵的个数
		alive=true;					//是否活着
	}

	/***************************************************************************
	 * 返回状态号
	 **************************************************************************/
	public int getStatusNum(int curS, int[][] data) {
		// Linear search for the row whose first entry equals curS, so the first match wins. It
		// returns -1 for a null table or when no row matches, and callers then skip the frame
		// update.
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				if (data[i][0] == curS) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/***************************************************************************
	 * 设置角色当前状态
	 **************************************************************************/
	public void setStatus(int status) {
		curStatus = status;
		// The index addresses frames of the new row, so a leftover index from a longer row could
		// read past the end of a shorter one.
		index = 0; // 帧数重置
		if (status == GameData.NPC_DIE_1 || status == GameData.NPC_DIE_2) {
			playSound();
		}
		// Picks 0 to 4 map to sounds 2, 32, 33, 2 and 35, and any other pick maps to 2. No sound
		// plays when VMHeight is 240 or less.
		if (status == GameData.NPC_ATTACK && GameActivity.VMHeight > 240) {
			int pick = Tools.random(0, 5);
			int soundId = -1;
			switch (pick) {
			case 0:
				soundId = 2;
				break;
			case 1:
				soundId = 32;
				break;
			case 2:
				soundId = 33;
				break;
			case 3:
				soundId = 2;
				break;
			case 4:
				soundId = 35;
				break;
			default:
				soundId =2;
				break;
			}
			MyGameCanvas.soundPlayer.play_soundPool(soundId);
		}
	}

	/***************************************************************************
	 * 返回角色当前状态
	 **************************************************************************/
	public int getStatus() {
		return curStatus;
	}

	
	/*************************************************************************** 
	 * 根据类型调入相应的数组
	 * @param type 类型
	 **************************************************************************/
	public void initData(int type) {
		// Only QIANG_NPC and DAO_NPC assign motion. Any other type, such as LEI_NPC, leaves motion
		// as it was, so a fresh NPC of that type keeps it null, and moveRole does nothing.
		switch (type) {
		case QIANG_NPC:
			motion = GameData.NPC_QIANG;
			break;
		case DAO_NPC:
			motion = GameData.NPC_DAO;
			break;
		}
	}

	

	/*************************************************************************** 
	 * 角色走动
	 **************************************************************************/
	public void moveRole(int type) {
		
		if (!alive) {
			// A dead NPC not already in status 3, 4 or 7 is forced into a status drawn by
			// Tools.random(3, 5). Because setStatus runs only once, the death animation is not
			// restarted on every tick.
			if (curStatus != GameData.NPC_DIE_1 && curStatus != GameData.NPC_DIE_2&&curStatus!=GameData.DEAD_NULL) {
				setStatus(Tools.random(3, 5));
			}
		}
		// The table is chosen again on each call, so a setType change takes effect on the next
		// tick.
		initData(type);
		int n = getStatusNum(curStatus, motion);

		if (n != -1) {
			// Each motion row holds the status, then the follow-up status, then frame ids, so
			// frame k sits at position k + 2.
			curIndex = motion[n][index + 2];
			switch (curStatus) {
			case GameData.NPC_RUN:
			case GameData.NPC_RUN_UP:
			case GameData.NPC_RUN_DOWN:
				move();
				break;
			}
			index++;
			// The row's frames are used up when index reaches its length minus 2; for example, a
			// ten-entry row ends after eight calls. A row whose follow-up equals its own status
			// loops back to frame 0.
			if (index == motion[n].length - 2) {
				if (motion[n][0] == motion[n][1]) {
					index = 0;
				} else {
					// Chaining through setStatus also resets index and can trigger the death or
					// attack sound.
					setStatus(motion[n][1]);
				}
			}
		}
	}
	
	/*************************************************************************** 
	 * 角色NPC移动
	 **************************************************************************/
	public void move() {
		// Moves one step of getStepSpeed; any direction other than 1 to 4 leaves the position
		// unchanged.
		int x = co.getX();
		int y = co.getY();
		// 向左移动时，x坐标需要减值；向右移动时，X坐标需要加值；
		// 向上移动时，Y坐标需要减值；向下移动时，Y坐标需要加值
		switch (getMovement().getMoveDirection()) {
		case 1:
			x -= getMovement().getStepSpeed();
			break;
		case 2:
			x += getMovement().getStepSpeed();
			break;
		case 3:
			y -= getMovement().getStepSpeed();
			break;
		case 4:
			y += getMovement().getStepSpeed();
			break;
		}
		co.setX(x);
		co.setY(y);
	}

	/***************************************************************************
	 * 角色NPC撤销上一次移动
	 **************************************************************************/
	public void undoMove() {
		// This is the exact inverse of move, so it restores the earlier position only while
		// direction and step are unchanged; for example, direction 1 with step 3 takes x from 100
		// to 97 and back to 100.
		int x = co.getX();
		int y = co.getY();
		switch (getMovement().getMoveDirection()) {
		case 1:
			x += getMovement().getStepSpeed();
			break;
		case 2:
			x -= getMovement().getStepSpeed();
			break;
		case 3:
			y += getMovement().getStepSpeed();
			break;
		case 4:
			y -= getMovement().getStepSpeed();
			break;
		}
		co.setX(x);
		co.setY(y);
	}

	/*************************************************************************** 
	 * 角色NPC绘制
	 **************************************************************************/
	public void paint() {
		boolean shuiping = false;
		boolean chuizhi = false;
		// shuiping is passed as true only for direction 2, and chuizhi is always false.
		if (movement.getMoveDirection() == 2) {
			shuiping = true;
		}
		GameDraw.renderAnimPic2(img, curIndex, co.getX(), co.getY(), data,
				shuiping, chuizhi, lev, 0, 0);
	}

	/*************************************************************************** 
	 * 创建攻防盒子
	 **************************************************************************/
	public void getBox() {
		// Any exception while building a box is dropped. attackBox and collisionBox then keep their
		// values from the previous call.
		try {
			// The two boxes come from the same frame data and differ only in the third hitArea
			// argument.
			attackBox = hitArea(data[1], curIndex, true, true);// 获取攻击框
			collisionBox = hitArea(data[1], curIndex, false, true); // 获取碰撞攻击框
		} catch (Exception e) {
		}
	}

	/**************************************************************************** 
	 * 随机播放一个音效
	 **************************************************************************/
	public void playSound() {
		// Picks 0 to 5 map to sounds 14 to 19, and any other pick maps to 20. Nothing plays when
		// VMHeight is 240 or less.
		if (GameActivity.VMHeight > 240) {
			int soundId = -1;
			int pick = Tools.random(0, 7);
			switch (pick) {
			case 0:
				soundId = 14;
				break;
			case 1:
				soundId = 15;
				break;
			case 2:
				soundId = 16;
				break;
			case 3:
				soundId = 17;
				break;
			case 4:
				soundId = 18;
				break;
			case 5:
				soundId = 19;
				break;
			default:
				soundId = 20;
				break;
			}
			
			MyGameCanvas.soundPlayer.play_soundPool(soundId);
		}
	}

	
	/*************************************************************************** 
	 * 方便调试时的信息输出――打印各属性值
	 ***************************************************************************/
	public String toString() {
		// Adds only propBox to the parent's text.
		return super.toString() + " propBox=" + propBox;
	}

}
