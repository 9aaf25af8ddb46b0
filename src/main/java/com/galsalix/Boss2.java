/*
 * Runs the second boss, a flyer split into left, centre and right life pools, whose animation row
 * is chosen from those pools each time setAction runs. It descends from above until 200*dh and
 * then switches the game from GAME_BOSS to GAME_PLAY. Once it is at or below 100*dh, bossAttack
 * starts an attack on each timer timeout, and moveRole returns to FLY after the attack's last
 * frame. away sends it upward as soon as the combined life drops to 150 or below, and reports true
 * once it is above -400*dh.
 */
package com.galsalix;

import com.pelvalix.Coordinates;
import com.pelvalix.Movement;
import com.util.Calculagraph;
import com.jaldano.fankong.GameDraw;
import com.jaldano.fankong.MyGameCanvas;
import com.jaldano.fankong.Tools;

import java.util.Vector;

public class Boss2 extends Animal {

	public static final int FLY_0=0;
	public static final int FLY_1=1;
	public static final int FLY_2=2;
	public static final int FLY_3=3;
	public static final int FLY_4=4;
	public static final int ATTACK_0=5;
	public static final int ATTACK_1=6;
	public static final int ATTACK_2=7;
	public static final int ATTACK_3=8;
	public static final int ATTACK_4=9;
	public static final int DEAD=10;
	public static final int FLY=11;
	public static final int ATTACK=12;
	public static final int AWAY_NULL=13;
	
	public static int[][] BOSS2={
	/*flystu*/	{FLY_0,FLY_0,0,1,2,3},
	/*left*/  {FLY_1,FLY_1,24,25,26,27},
	/*centre*/{FLY_2,FLY_2,60,61,62,63},
	/*right*/ {FLY_3,FLY_3,84,85,86,87},
	/*away*/  {FLY_4,FLY_4,72,73,74,75},
	/*attack*/{ATTACK_0,FLY_0,8,9,10,11,12,13,14,15},
	/*left*/          {ATTACK_1,FLY_1,28,29,30,31,32,33,34,35},
	/*centre*/        {ATTACK_2,FLY_2,64,65,66,67,68,69,70,71},
	/*right*/         {ATTACK_3,FLY_3,88,89,90,91,92,93,94,95},
	/*away*/          {ATTACK_4,FLY_4,76,77,78,79,80,81,82,83},
	/*dead*/          {DEAD,DEAD,110},
	/*null removeAll*/{AWAY_NULL,AWAY_NULL,110}
	};
	
	int[][] motion;
	/**
	 * Either FLY or ATTACK; setStatus combines it with the life pools to pick the row.
	 */
	int curAction;
	/**
	 * bossAttack uses this timer, built with 2000, and resets it after each attack starts.
	 */
	Calculagraph bossCal;
	//left血
	int leftLife;
	//centre
	int centreLife;
	//right
	int rightLife;
	
	public Boss2(short[][] data){
		this.data=data;
		img=275;
		lev=140;
		curAction=FLY;
		leftLife=50;
		centreLife=60;
		rightLife=50;
		bossCal=new Calculagraph(2000);
		co=new Coordinates((int)(400*dw),-(int)(400*dh));
		movement=new Movement(10,4);
	}

	public int getType(){
		return type;
	}
	public void setType(int type){
		this.type=type;
	}
	public void loadProperties(Vector v){
		super.loadProperties(v);
	}
	
	public int getStatusNum(int curS,int[][] data){
		if(data!=null){
			for(int i=0;i<data.length;i++){
				if(data[i][0]==curS){
					return i;
				}
			}
		}else{
			return -1;
		}
		return -1;
	}
	
	/**
	 * Resets index and re-derives curStatus, so the row reflects damage only when this method
	 * runs.
	 */
	public void setAction(int action){
		curAction=action;
		index = 0;
		setStatus();
	}
	
	/**
	 * The check order decides the result. With left 0, centre 60 and right 50 the total is 110, so
	 * the first branch gives FLY_1, not FLY_2. At the starting total of 160, every pool is above
	 * 0, so the result is FLY_0.
	 */
	public void setStatus(){
		switch(curAction){
		case FLY:
			if(leftLife+centreLife+rightLife<=150 &&leftLife+centreLife+rightLife>100){
				curStatus=FLY_1;
			}else if(leftLife<=0&&rightLife>0){
				curStatus=FLY_2;
			}else if(rightLife<=0&&leftLife>0){
				curStatus=FLY_3;
			}else if(rightLife<=0 && leftLife<=0 && centreLife>0){
				 curStatus=FLY_4;
			}else if(centreLife<=0){
				curStatus=DEAD;
			}else{
				curStatus=FLY_0;
			}
			break;
		case ATTACK:
			if(leftLife+centreLife+rightLife<=150&&leftLife+centreLife+rightLife>100){
				curStatus=ATTACK_1;
			}else if(leftLife<=0&&rightLife>0){
				curStatus=ATTACK_2;
			}else if(rightLife<=0&&leftLife>0){
				curStatus=ATTACK_3;
			}else if(rightLife<=0&&leftLife<=0&&centreLife>0){
				curStatus=ATTACK_4;
			}else if(centreLife<=0){
				curStatus=DEAD;
			}else{
				curStatus=ATTACK_0;
			}
			break;
		}
	}
			
	
	public void initData(){
		
		motion=BOSS2;

	}
	
	/**
	 * In direction 4 the boss descends until 200*dh; in direction 3 it keeps rising, and away
	 * watches for the top. Every non-looping row is an ATTACK row, and setAction(FLY) ends it,
	 * choosing the fly row again from the current life.
	 */
	public void moveRole(){
		
		initData();
		int n=getStatusNum(curStatus,motion);
		if(n!=-1){
			//frame of the current status
			curIndex = motion[n][index+2];
			switch(curAction){
			case FLY:
				if(movement.getMoveDirection()==4){ 
					if(co.getY() < (int)(200*dh)){
						 this.move();
					}else{	
						if(MyGameCanvas.me.gameStatus==MyGameCanvas.GAME_BOSS){
							MyGameCanvas.me.gameStatus=MyGameCanvas.GAME_PLAY;
						}
					}
				}else if(movement.getMoveDirection()==3){
						this.move();
				}
				 break;
			default:
				break;
			}
			index++;
			if(index==motion[n].length-2){
				if(motion[n][0]==motion[n][1]){
					index=0;
				}else if(curAction==ATTACK){
					setAction(FLY);
				}
			}
		}
	}
	
		
	public void cutLife(int x,int y,int w,int h,int roleAttack){
		
		this.getBox();
		// A hit on attackBox damages left. A hit on collisionBox damages right, and centre takes damage
		// only once both left and right are at 0 or below.
		if(Tools.hit2(this,attackBox,x,y+h,w,h)){
			this.leftLife-=roleAttack;
		}else if(Tools.hit2(this,collisionBox,x,y+h,w,h)){
			this.rightLife-=roleAttack;
			// If left is already 0 and right is at 5, a hit of 10 takes right to -5 and also takes
			// 10 from centre on that same hit.
			if(leftLife<=0&&rightLife<=0){
			    this.centreLife-=roleAttack;
			}
		}
	}
		
	
	/**
	 * Direction codes match undoMove: 4 adds the step speed to y, 3 subtracts it from y, 1
	 * subtracts it from x, and 2 adds it to x.
	 */
	public void move() {
    	int x=co.getX();
		int y=co.getY();
		switch(getMovement().getMoveDirection()){
		  case 4:
		      y+=getMovement().getStepSpeed();
			break;
		  case 3:
		      y-=getMovement().getStepSpeed();
			  break;
		  case 1:
			  x-=getMovement().getStepSpeed();
		    break;
		  case 2:
			  x+=getMovement().getStepSpeed();
		    break;
		  default:
		   break;
		}
		co.setX(x);
		co.setY(y);
	}
	
	public void undoMove(){
		int x=co.getX();
		int y=co.getY();
		switch(getMovement().getMoveDirection()){
		  case 4:
      			y-=getMovement().getStepSpeed();
			break;
		  case 3:
		      y+=getMovement().getStepSpeed();
			break;
		  case 1:
		    x+=getMovement().getStepSpeed();
		    break;
		  case 2:
		    x-=getMovement().getStepSpeed();
		    break;
				default:
				 break;
		}
		co.setX(x);
		co.setY(y);
	}
	
	public void paint(){
		GameDraw.renderAnimPic2(img,curIndex,co.getX(),co.getY(),data,false,false,lev,0,0); 
	}
	
	
	public void getBox(){
		
			try{
			attackBox=hitArea(data[1],curIndex,true,true);
		    collisionBox=hitArea(data[1],curIndex,false,true);
		  
			}catch(Exception e){
		    
			}
			
	}
	
	/**
	 * Returns true only on the tick an attack starts.
	 */
	public boolean bossAttack(){
		boolean result=false;
		// The timer runs only while flying and at or below y = 100*dh. The boss then descends
		// until 200*dh.
		if(curAction==FLY&&co.getY()>=(int)(100*dh)){
			bossCal.calculate();
			if(bossCal.isTimeout()){
				setAction(ATTACK);
				bossCal.reset();
				result=true;
			}
		}
		return result;
	}
	
	public boolean away(){
		boolean result=false;
		// Checking the direction keeps setAction from running again on every call once the climb
		// has begun. Because the pools start at a total of 160, 10 damage is enough to trigger
		// this.
		if(leftLife+centreLife+rightLife<=150 && movement.getMoveDirection()!=3){
			setAction(FLY);
			movement.setMoveDirection(3);
		}
		// Setting AWAY_NULL with index 0 selects the single-frame row that loops until the boss is
		// removed.
		if(co.getY()<-400*dh){
			this.curStatus=AWAY_NULL;
			index = 0;
			result=true;
		}
		return result;
	}
}
