/*
 * Animates a scripted NPC driven by the NPC_RENZHI table. It runs with NPC_RUN_COME until x passes
 * 400, then stands, shakes and switches to NPC_RUN_GO; a dying NPC ends in a one-frame NPC_NULL
 * status. Properties come from Animal.loadProperties. Each moveRole call looks up the row for
 * curStatus, sets curIndex to the current frame, moves for the two running statuses, and chains to
 * the row's next status when its frames end. paint and getBox use the curIndex from the last
 * moveRole.
 */
package com.galsalix;

import com.jaldano.fankong.GameDraw;
import com.jaldano.fankong.MyGameCanvas;

import java.util.Vector;

public class RenzhiNPC extends Animal {

	public static final int NPC_STAND=0;
	public static final int NPC_SHAKE=1;
	public static final int NPC_RUN_COME=2;
	public static final int NPC_DIE=3;
	public static final int NPC_NULL=4;
	public static final int NPC_RUN_GO=5;
	/**
	 * Rows hold the status, then the next status, then frame ids. The status constants are not row
	 * positions (NPC_RUN_GO is 5 but sits in the fourth row), so rows are found by their first
	 * entry. For example, STAND plays 8 frames and then SHAKE, SHAKE plays 24 frames and then
	 * RUN_GO, which loops, and DIE plays 10 frames and then NULL, which repeats frame 30.
	 */
	public static int[][] NPC_RENZHI={ 
			{NPC_STAND,NPC_SHAKE, 0,1,3,1,0,1,2,1},
			{NPC_SHAKE,NPC_RUN_GO, 4,4,5,5,4,4,5,5,4,4,5,5,4,4,5,5,4,4,5,5,4,4,5,5},
			{NPC_RUN_COME,NPC_RUN_COME, 6,7,8,9},
			{NPC_RUN_GO,NPC_RUN_GO, 6,7,8,9},
			{NPC_DIE,NPC_NULL, 10,11,12,13,14,15,16,15,16,19},
			{NPC_NULL,NPC_NULL, 30},
			 };
	int[][] motion;
	float dw=MyGameCanvas.dw;
	float dh=MyGameCanvas.dh;
	 public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public void loadProperties(Vector v) {
		super.loadProperties( v);
	}

	/**************************************************************************** 
	 * 返回状态号
	 ****************************************************************************/
	public int getStatusNum(int curS, int[][] data) {
		// Returns the first row whose first entry equals curS, or -1 for a null table or no match.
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
	
	/**************************************************************************** 
	 * 设置角色当前状态
	 ****************************************************************************/
	public void setStatus(int status) {
		curStatus = status;
		// Resetting index keeps it inside the new row's frame range.
		index = 0; // 帧数重置
	}
	/**************************************************************************** 
	 * 返回角色当前状态
	 ****************************************************************************/
	public int getStatus() {
		return curStatus;
	}
	
		
	/*************************************************************************** 
	 * 角色数据初始化
	 ***************************************************************************/
	public void initData() {
		// Assigns the shared static table, so editing NPC_RENZHI affects every instance.
		motion = NPC_RENZHI;
	}
	
	/*************************************************************************** 
	 * 角色走动
	 ***************************************************************************/
	public void moveRole() {
		initData();
		int n = getStatusNum(curStatus, motion);
		if (n != -1) {
			curIndex = motion[n][index + 2]; // 当前动作对应的图片id
			switch (curStatus) {
			case NPC_RUN_COME:
				// Past x 400, curStatus is assigned directly without resetting index, and the
				// method returns before index advances or any move happens.
				if(co.getX()>400){
					curStatus=NPC_STAND;
					return;
				}	
				else
				move();
				break;
			case NPC_RUN_GO:
				move();
				break;
			}

			index++;
			if (index == motion[n].length - 2) {
				// When a row's frames run out, index either wraps to 0 for a looping row or
				// setStatus moves to the follow-up row from frame 0.
				if (motion[n][0] == motion[n][1]) { // 循环动作回到第0帧
					index = 0;
				} else {
					setStatus(motion[n][1]);
				}
			}
		}

	}
	/*************************************************************************** 
	 * 角色主移动
	 ***************************************************************************/
	public void move() {
		// Direction 1 moves left, 2 right, 3 up and 4 down by getStepSpeed; any other direction
		// leaves the position unchanged.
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
	 * 角色撤销移动
	 ***************************************************************************/
	public void undoMove() {
		// Reverses move only while direction and step are unchanged since that move.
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
	 * 角色绘制
	 ***************************************************************************/
	public void paint() {
		boolean shuiping = false;
		boolean chuizhi = false;
		// shuiping is true only for direction 2, and chuizhi is always false.
		if (movement.getMoveDirection() == 2) {
			shuiping = true;
		}
		GameDraw.renderAnimPic2(img, curIndex, co.getX(), co.getY(), data,
				shuiping, chuizhi, lev, 0, 0);
	}
	
	/*************************************************************************** 
	 * 创建攻防盒子
	 ***************************************************************************/
	public void getBox() {
		// Both boxes are built with identical arguments, so they match. Any exception is
		// swallowed, and both boxes keep their values from the previous call.
		try {
				attackBox = hitArea(data[1], curIndex, false, false);// 获取攻击框
				collisionBox = hitArea(data[1], curIndex, false, false); // 获取碰撞框
		} catch (Exception e) {
		}
	}

}
