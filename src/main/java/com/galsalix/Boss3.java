/*
 * Runs a boss vehicle that drives in from the right, stops near the middle, lowers a ladder and
 * releases seven soldiers, waits on a timer, raises the ladder and drives out, then turns at the
 * far edge and returns. moveRole advances the frame table BOSS3 and every soldier each tick, while
 * isStop and outSoldier switch the driving and standing states when called. The boss shares
 * GameEngine.moveNpcOrNot and GameEngine.npcs with the engine. It releases the other NPCs once its
 * soldiers are gone during a drive-out, and after a turn it does not move again until
 * GameEngine.npcs is empty.
 */
package com.galsalix;

import com.pelvalix.Coordinates;
import com.pelvalix.Movement;
import com.util.Calculagraph;
import com.jaldano.fankong.GameDraw;
import com.jaldano.fankong.GameEngine;
import com.jaldano.fankong.MyGameCanvas;
import com.jaldano.fankong.Tools;

import java.util.Vector;

public class Boss3 extends Animal {
 	public static final int STAND_1 = 0;	//站立
	public static final int COME_MOVE = 1;	//驶入
	public static final int RELEASE_LAD = 2;	//放梯子
	public static final int RECEIVE_LAD = 3;	//收梯子
	public static final int GO_MOVE = 4;		//驶出
	public static final int DEAD = 5;		//死亡

	/**
	 * Each row is {state, state that follows, frame indices...}; getStatusNum finds a row by its
	 * first column, so row order need not match state numbers (STAND_1 = 0 sits in the third row),
	 * and a row whose first two values are equal loops its frames.
	 */
	public static int[][] BOSS3 = new int[][]{ 
		//驶入
		{COME_MOVE,COME_MOVE,0,1,2,3},	
		//放梯子,之后进入站立
		{RELEASE_LAD,STAND_1,6,7,8,9,10},	
		//站立
		{STAND_1,STAND_1,10},
		//收梯子,之后驶出
		{RECEIVE_LAD,GO_MOVE,10,9,8,7,6},
		//驶出
		{GO_MOVE,GO_MOVE,0,1,2,3},
		//死亡状态
		{DEAD,DEAD,20},
	};
	
	int[][] motion;

	/**
	 * Turning limits for setDirection, -400*dw and 1200*dw; the boss also starts at rightX.
	 */
	int leftX;
	int rightX;

	/**
	 * Standing timer of 15000 (5*1000*3); outSoldier advances it only in STAND_1.
	 */
	Calculagraph bossCal;
	/**
	 * Soldiers made by addSoldier; moveRole moves them and drops each one whose x leaves the range
	 * -100*dw to 900*dw.
	 */
	Vector<Soldier> sol; 
	
	/**
	 * Gates movement in COME_MOVE and GO_MOVE; setDirection clears it at each turn and moveRole
	 * sets it again once GameEngine.npcs is empty.
	 */
	boolean isMove;

	public Boss3(short[][] data){
		img = 276; //图片名称
		lev = 100; //层优先级
		this.data = data; //数据
	    life = 60; //生命
	    curStatus = COME_MOVE;
		leftX = (int)(400*(- dw));
	    rightX = (int)(1200*dw);
	    co = new Coordinates(rightX, (int)(350*dh));
		// Direction 1 lowers x in move(), so the boss first drives in leftward from rightX.
		movement = new Movement(10, 1);
		
		bossCal = new Calculagraph(5*1000*3);
		sol = new Vector<Soldier>(); 
	
		isMove = true;
		
		// Setting allAttackNum and clearing moveNpcOrNot here keeps the other NPCs held until this
		// boss has finished a drive-out.
		MyGameCanvas.me.initNPC(100, 6, 10, 5, 4, 7, 0,3);
		NPC.allAttackNum = 1000;
		GameEngine.moveNpcOrNot = false;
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
		// Returns the first row whose first column equals curS, or -1 for a null table or an
		// unknown state, in which case moveRole does nothing that tick.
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
	 * 设置当前状态
	 */
	public void setStatus(int status) {
		curStatus = status;
		// Restarting at frame 0 keeps index inside the new row, whose length may differ from the
		// old one.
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
		motion = BOSS3;
	}
	public void moveRole() {
		initData();
		int n = getStatusNum(curStatus, motion);
		if (n != -1) {
			// Frame columns start at 2, so index counts frames only; in RELEASE_LAD, index 0 shows
			// frame 6.
			curIndex = motion[n][index + 2];
			switch (curStatus) {
			
			case COME_MOVE:	
			case GO_MOVE:
				//行走
				if(isMove){
					move();
				}			
				break;
			}

			index++;
			// When index reaches length - 2 every frame has played, so a looping row starts over
			// and any other row hands over to its next state; RELEASE_LAD has 5 frames, so on its
			// fifth tick it becomes STAND_1.
			if (index == motion[n].length - 2) {
				if (motion[n][0] == motion[n][1]
						) {
					index = 0;
				} else {
					setStatus(motion[n][1]);
				}
			}
			
			//执行兵的移动
			for(int i=0; i<sol.size();i++){
				Soldier soldier = sol.elementAt(i);
				soldier.moveRole();
				//一旦跑出界面就删除
				if( soldier.co.getX()>900*dw || soldier.co.getX()<-100*dw){
					// Decrementing i after a removal keeps the soldier that shifts into slot i
					// from being skipped.
					sol.removeElementAt(i--);
				}
			}
			// Other NPCs are released only during a drive-out and only once every soldier has been
			// removed.
			if(!GameEngine.moveNpcOrNot && sol.size() <=0){
				if(curStatus == GO_MOVE){
					GameEngine.moveNpcOrNot = true;
				}
			}
			//如果怪物死光
			if(GameEngine.npcs.size()<=0){
				GameEngine.moveNpcOrNot = false;
				isMove = true;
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
	 * Reverses one move() step for the same direction and speed, so move followed by undoMove
	 * leaves co unchanged.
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
		// Mirroring is on except in direction 2; the ladder frame 4 is drawn on layer lev and the
		// vehicle frame on lev - 2, then the soldiers.
		boolean shuiping = true;
		if(movement.getMoveDirection() == 2){
			shuiping = false;
		}

		//先画梯子；
		GameDraw.renderAnimPic2(img,4, co.getX(), co.getY(), data,
				shuiping, false, lev,0,0);
		//再画汽车
		GameDraw.renderAnimPic2(img, curIndex, co.getX(), co.getY(),
				data, shuiping, false, lev-2,0,0);
	
		for(int i=0; i<sol.size();i++){
			Soldier soldier = sol.elementAt(i);
			soldier.paint();
		}
		
	}
	/**
	 * 获得碰撞盒的信息
	 */
	@Override
	public void getBox() {
		// Boxes come from data[1] at the current frame; if hitArea throws, any box not yet
		// assigned keeps its previous value.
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
			// Past the left limit while moving left, or the right limit while moving right, the
			// boss reverses, re-enters COME_MOVE and stays still until moveRole sees no NPCs; the
			// return value is the direction after any change.
			isMove = false;
			movement.setMoveDirection(2);
			this.setStatus(COME_MOVE);
		}else if(co.getX() > rightX && movement.getMoveDirection() == 2){
			isMove = false;
			movement.setMoveDirection(1);
			this.setStatus(COME_MOVE);
		}
		return movement.getMoveDirection();
	}
	
	/**
	 * 是否要停下(驶入到中间时停下出兵,驶出时判断转向)
	 */
	public void isStop(){
		// In COME_MOVE the boss stops once x passes 400*dw from either side, ends GAME_BOSS,
		// releases the soldiers and lowers the ladder; in GO_MOVE it only checks for a turn.
		switch(curStatus){
		case COME_MOVE:
			switch(movement.getMoveDirection()){
			case 1:
				if(co.getX() < 400*dw){ 
					if(MyGameCanvas.me.gameStatus == MyGameCanvas.GAME_BOSS){
						MyGameCanvas.me.gameStatus = MyGameCanvas.GAME_PLAY;
					}

					addSoldier();
					this.setStatus(RELEASE_LAD);
				}
				break;
			case 2:
				if(co.getX() > 400*dw){ 
					if(MyGameCanvas.me.gameStatus == MyGameCanvas.GAME_BOSS){
						MyGameCanvas.me.gameStatus = MyGameCanvas.GAME_PLAY;
					}
					addSoldier();
		
					this.setStatus(RELEASE_LAD);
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
		// The player's box is tested with y + h as its y; life can go below zero, and any call
		// made while life is at or below zero sets DEAD and removes every NPC.
		getBox();
		if (Tools.hit2(this, this.attackBox, x, y + h, w, h)) {
			life = life - roleAttack;
		}
		if (life <= 0) {
			setStatus(DEAD);
			GameEngine.removeAllNPC();
		}
	}
	
	/**
	 * 出兵
	 */	
	void addSoldier(){
		// The values are added in the order Soldier's constructor reads them: image, start x,
		// start y, start direction, final direction, off-vehicle x, door x, delay.
		int[] time = {1, 2, 3, 4, 5,6,7};
		int[] direction = {1, 2};
		int[] imgs = {256, 270, 281, 284,293};
		int startDire = 0;
		int startX = (int)(400*dw);
		int startY = (int)(320*dh);
		int offBusX = 0;
		int doorX = 0;
		// Soldiers start walking opposite to the vehicle's travel; for a leftward vehicle they
		// move right, start descending past 450*dw and leave the vehicle past 500*dw.
		switch(movement.getMoveDirection()){
		case 1:
			startDire = 2;
			offBusX = (int)(500*dw);
			doorX = (int)(450*dw);
			break;
		case 2:
			startDire = 1;
			offBusX =(int)(300*dw) ;
			doorX = (int)(340*dw);
			break;
		}
		// Delays of 1000 to 7000 stagger the seven soldiers 1000 apart.
		for(int i=0; i<7; i++){
			Vector vec = new Vector();
			int img = imgs[Tools.random(0, imgs.length)];
			int lastDire = direction[Tools.random(0, direction.length)];
			vec.add(img);
			vec.add(startX);
			vec.add(startY);
			vec.add(startDire);
			vec.add(lastDire);
			vec.add(offBusX);
			vec.add(doorX);
			vec.add(time[i]*1000);
			sol.add(new Soldier(vec));
		}
	}
	
	/**
	 * 出兵时间
	 */	
	public boolean outSoldier(){
		// Returns true only on the tick the standing timer expires, which also starts RECEIVE_LAD
		// and resets the timer for the next stop.
		if(curStatus == STAND_1){
			bossCal.calculate();
			if(bossCal.isTimeout()){
				setStatus(RECEIVE_LAD);
				bossCal.reset();
				return true;
			}
		}
		return false;
	}
	
/*****************************************************************************************
 * 兵的状态
 * */
	class Soldier extends Animal {
		//参数
		int lastX;
		int lastY;
		int[][] motion;
		
		//站立
		final int BIGMOVE = 0;
		//跑步
		final int RUN = 0;
		
		/**
		 * Both state names are 0, so the single row loops frames 7 to 10 and the BIGMOVE case in
		 * moveRole runs on every tick.
		 */
		public final int[][] BOSS3_SOLDIER = new int[][]{ 
			{RUN,RUN,7,8,9,10},
		};
		
		//数据
		int startX;
		int startY;
		int startDirection;
		int lastDirection;
		int offBusX;
		int doorX;
		int time;
		
		Calculagraph cal;
		
		boolean offBus;
		boolean isMove;
		
	/**
	 * The image number picks which MyGameCanvas table serves as data, and the remaining seven
	 * values are read in addSoldier's order.
	 */
	public Soldier(Vector v) {
			img = (Integer)v.elementAt(0); //图片名称
			switch(img){
			case 256:
				data = MyGameCanvas.A1;
				break;
			case 270: 
				data = MyGameCanvas.B1;
				break;
			case 281:
				data = MyGameCanvas.D1;
				break;
			case 284:
				data = MyGameCanvas.E1;
				break;
			case 293:
				data = MyGameCanvas.G1;
				break;
			}
			
			startX = (Integer)v.elementAt(1); 
			startY = (Integer)v.elementAt(2); 
			startDirection = (Integer)v.elementAt(3);
			lastDirection = (Integer)v.elementAt(4); 
			offBusX = (Integer)v.elementAt(5); 
			doorX = (Integer)v.elementAt(6);  
			time = (Integer)v.elementAt(7);  
			
			cal = new Calculagraph(time);
			
			co = new Coordinates(startX, startY);
			movement = new Movement(10, startDirection);
			lev = 99;		
			
			offBus = false;
			// Soldiers start still; moveRole sets isMove once cal times out.
			isMove = false;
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
	 * 设置当前状态
	 */
	public void setStatus(int status) {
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
		motion = BOSS3_SOLDIER;
	}
	public void moveRole() {
		initData();
		int n = getStatusNum(curStatus, motion);
		if (n != -1) {
			curIndex = motion[n][index + 2];
			switch (curStatus) {
			case BIGMOVE:
				// Once off the vehicle the soldier takes its randomly chosen final direction on
				// every later tick.
				if(offBus){
					movement.setMoveDirection(lastDirection);
				}else{
					switch(movement.getMoveDirection()){
					case 1:
						//过了车门就往下走
						if(co.getX() < doorX){
							// With dw = 1, moving right from 400 by 10 a step, y grows by 2 per
							// tick once x exceeds 450, and offBus is set once x exceeds 500, after
							// which y no longer changes.
							co.setY(co.getY()+(int)(2 * dh));
						}
						if( co.getX() < offBusX ){
							offBus = true;
						}
						break;
					case 2:
						if(co.getX() > doorX){
							co.setY(co.getY()+(int)(2 * dh));
						}
						if( co.getX() > offBusX ){
							offBus = true;
						}
						break;
					}
				}
				// The animation plays from the first tick, but the position changes only after the
				// delay.
				if(!isMove){
					cal.calculate();
					if(cal.isTimeout()){
						isMove = true;
					}
				}else{
					move();
				}
				break;
			}



			index++;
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
	 * 画角色
	 */
	@Override
	public void paint() {
		// Mirroring is the reverse of the vehicle's: on only in direction 2.
		boolean shuiping = false;
		if(movement.getMoveDirection() == 2){
			shuiping = true;
		}

		GameDraw.renderAnimPic2(img, curIndex, co.getX(), co.getY(),
				data, shuiping, false, lev,0,0);
	}
	/**
	 * 获得碰撞盒的信息
	 */
	@Override
	public void getBox() {
		try{
			attackBox = hitArea(data[1], curIndex, true, true);
			collisionBox = hitArea(data[1], curIndex, false, true);
		}catch(Exception ee){
			
		}
	}
}

}
