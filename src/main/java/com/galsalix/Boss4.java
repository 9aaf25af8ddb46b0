/*
 * Runs a boss that drives in from the right, stops near the middle, turns, attacks three times
 * from a standing pose, then drives out, reverses past an edge and repeats the cycle. moveRole
 * steps through the frame table BOSS4 each tick and moves the boss only in the driving states.
 * isStop and bossAttack switch states when called, and setStatus turns the return to STAND_2 after
 * the third attack into STAND_3, which leads to the drive-out.
 */
package com.galsalix;

import com.pelvalix.Coordinates;
import com.pelvalix.Movement;
import com.util.Calculagraph;
import com.jaldano.fankong.GameDraw;
import com.jaldano.fankong.MyGameCanvas;
import com.jaldano.fankong.Tools;

import java.util.Vector;

public class Boss4 extends Animal {
 	public static final int STAND_1 = 0;	//站立状态1  
	public static final int COME_MOVE = 1;	//驶入
	public static final int ROTATE = 2;		//转身
	public static final int STAND_2 = 3;	//站立状态2
	public static final int ATTACK = 4;		//攻击
	public static final int STAND_3 = 5;	//站立状态3
	public static final int GO_MOVE = 6;		//驶出
	public static final int DEAD = 7;		//死亡

	/**
	 * Rows are {state, next state, frames...}; STAND_1 plays 0,0,1,1 then ROTATE, whose six frames
	 * lead into the looping STAND_2, and ATTACK's nine frames end by asking for STAND_2.
	 */
	public static int[][] BOSS4 = new int[][]{ 
		//驶入
		{COME_MOVE,COME_MOVE,0,2,3,4,5,6},	
		//站立1,之后转身
		{STAND_1,ROTATE,0,0,1,1},
		//转身,之后进入站立2
		{ROTATE,STAND_2,0,7,8,9,10,11},
		//站立2
		{STAND_2,STAND_2,11,11,11,12,12,12},
		//攻击,之后回到站立2
		{ATTACK,STAND_2,13,14,15,16,17,18,19,11,12},
		//站立3,之后驶出
		{STAND_3,GO_MOVE,0,0,1,1},
		//驶出
		{GO_MOVE,GO_MOVE,0,2,3,4,5,6},
		//死亡状态
		{DEAD,DEAD,20},
	};
	
	int[][] motion;

	/**
	 * Turning limits -200*dw and 1000*dw; the boss starts at rightX.
	 */
	int leftX;
	int rightX;

	/**
	 * Delay of 1000 between attacks while in STAND_2.
	 */
	Calculagraph bossCal;
	/**
	 * Attacks made during the current stand; setStatus resets it to 0 when it diverts to STAND_3.
	 */
	int attackNum;

	public Boss4(short[][] data){
		img = 277; //图片名称
		lev = 140; //层优先级
		this.data = data; //数据
	    life = 50; //生命
	    curStatus = COME_MOVE;
		leftX = (int)(200*(- dw));
	    rightX = (int)(1000*dw);
	    co = new Coordinates(rightX, (int)(350*dh));
		movement = new Movement(10, 1);
		
		bossCal = new Calculagraph(1*1000);
		
		attackNum = 0;
	}

	/**
	 * 获取和设置角色类型
	 */
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * 加载属性的方法(属性固定不变，故重写这个方法)
	 */
	@Override
	public void loadProperties(Vector v) {

	}

	/**
	 * 获取当前状态的行号
	 */
	public int getStatusNum(int curS, int[][] data) {
		if (data != null) {
			for (int j = 0; j < data.length; j++) {
				if (data[j][0] == curS) {
					return j;
				}
			}
		} else {
			return -1;
		}
		return -1;
	}


	/**
	 * 设置当前状态(攻击三次后不再回到站立2,而是进入站立3)
	 */
	public void setStatus(int status) {
		// The third attack sets attackNum to 3, so when ATTACK's last frame calls
		// setStatus(STAND_2) the boss goes to STAND_3 instead and the count restarts at 0.
		if(status == STAND_2 && attackNum == 3){
			status = STAND_3;
			attackNum = 0;
		}
		curStatus = status;
		index = 0;
	}
	/**
	 * 获取当前状态
	 */
	public int getStatus() {
		return curStatus;
	}
	/**
	 * 初始化动画数据
	 */
	public void initData() {
		motion = BOSS4;
	}
	public void moveRole() {
		initData();
		int n = getStatusNum(curStatus, motion);
		if (n != -1) {
			// Frame columns start at 2, so index counts frames only.
			curIndex = motion[n][index + 2];
			switch (curStatus) {
			
			case COME_MOVE:	
			case GO_MOVE:
				//行走
				move();
				break;
			}

			index++;
			// All frames have played when index reaches length - 2; STAND_1 has 4 frames and moves
			// to ROTATE on its fourth tick.
			if (index == motion[n].length - 2) {
				if (motion[n][0] == motion[n][1]
						) {
					index = 0;
				} else {
					setStatus(motion[n][1]);
				}
			}			
		}
	}
	/**
	 * 移动
	 */
	public void move() {
		int x = co.getX();
		int y = co.getY();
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

	/**
	 * Reverses one move() step for the same direction and speed.
	 */
	public void undoMove() {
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
	/**
	 * 画角色
	 */
	@Override
	public void paint() {
		boolean shuiping = false;
		// Nothing is drawn once life is at or below zero; object 163 is placed 100 left of co in
		// direction 2 and 60 left otherwise, one layer above the boss.
		if(life >0){
			if(movement.getMoveDirection() == 2){
				shuiping = true;
				GameDraw.addObject(163,co.getX()-100, co.getY()-100, 0,(byte)0,lev+1);
			}else{
				GameDraw.addObject(163,co.getX()-60, co.getY()-100, 0,(byte)0,lev+1);
			}

			GameDraw.renderAnimPic2(img, curIndex, co.getX(), co.getY(),
					data, shuiping, false, lev,0,0);		
		}		
	}
	/**
	 * 获得碰撞盒的信息
	 */
	@Override
	public void getBox() {
		// If hitArea throws, any box not yet assigned keeps its previous value.
		try{
			attackBox = hitArea(data[1], curIndex, true, true);
			collisionBox = hitArea(data[1], curIndex, false, true);
		}catch(Exception ee){
			
		}
	}
	
	/**
	 * 设置自动移动的方向(走完一条线路后转变方向,并重新进入驶入状态)
	 */
	public int setDirection(){
		//遇到左边的墙壁向右走
		if(co.getX() < leftX && movement.getMoveDirection() == 1){
			// Reversing at an edge re-enters COME_MOVE at once, so the boss drives straight back
			// without waiting.
			movement.setMoveDirection(2);
			this.setStatus(COME_MOVE);
		}else if(co.getX() > rightX && movement.getMoveDirection() == 2){
			movement.setMoveDirection(1);
			this.setStatus(COME_MOVE);
		}
		return movement.getMoveDirection();
	}
	
	/**
	 * 是否要停下(驶入到中间时停下,驶出时判断转向)
	 */
	public void isStop(){
		// In COME_MOVE the boss stops once x passes 400*dw from either side, ends GAME_BOSS and
		// enters STAND_1; in GO_MOVE it only checks for a turn.
		switch(curStatus){
		case COME_MOVE:
			switch(movement.getMoveDirection()){
			case 1:
				if(co.getX() < 400*dw){ 
					if(MyGameCanvas.me.gameStatus == MyGameCanvas.GAME_BOSS){
						MyGameCanvas.me.gameStatus = MyGameCanvas.GAME_PLAY;
					}
					this.setStatus(STAND_1);
				}
				break;
			case 2:
				if(co.getX() > 400*dw){ 
					if(MyGameCanvas.me.gameStatus == MyGameCanvas.GAME_BOSS){
						MyGameCanvas.me.gameStatus = MyGameCanvas.GAME_PLAY;
					}
					this.setStatus(STAND_1);
				}
				break;
			}
			break;
		case GO_MOVE:
			setDirection();
			break;
		}
	}

	/**
	 * 人物砍怪
	 */		
	public void cutLife(int x, int y, int w, int h, int roleAttack) {
		// The player's box is tested with y + h as its y; any call made while life is at or below
		// zero sets DEAD.
		getBox();
		if (Tools.hit2(this, this.attackBox, x, y + h, w, h)) {
			life = life - roleAttack;
		}
		if (life <= 0) {
			setStatus(DEAD);
		}
	}
	
	/**
	 * 自动攻击
	 */	
	public boolean bossAttack(){
		// Returns true only on the tick the delay expires in STAND_2 with fewer than three attacks
		// made, which starts ATTACK and counts it.
		if(curStatus == STAND_2 && attackNum < 3){
			bossCal.calculate();
			if(bossCal.isTimeout()){
				setStatus(ATTACK);
				bossCal.reset();
				attackNum++;
				return true;
			}
		}
		return false;
	}
	
}
