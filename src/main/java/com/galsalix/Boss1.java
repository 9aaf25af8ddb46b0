/*
 * Runs the first boss as a table-driven state machine: moveRole plays one frame of the current
 * BOSS1 row per tick, while isStop, bossAttack, setDirection and cutLife, none of which this class
 * calls itself, switch rows. The boss walks in horizontally, and when isStop sees it pass dw*400
 * it lets NPCs move, switches to WORM and drops one Worm above each NPC in GameEngine.npcs. The
 * worms are moved and painted together with the boss, and worm_npc doubles an NPC's attack once a
 * standing worm lines up with it. The boss loses life only when worms die in cutLife, and it turns
 * to GO_MOVE once no NPCs remain.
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

public class Boss1 extends Animal {
	
	public static final int STAND=0;
	public static final int COME_MOVE=1;
	public static final int WORM=2;
	public static final int ATTACK=3;
	public static final int GO_MOVE=4;
	public static final int DEAD=5;
	
	/**
	 * Each row is {status, next status, frame...}. When a row's first two values match, its frames
	 * loop; otherwise the boss switches to the next status after the last frame. The first row is
	 * COME_MOVE's, so the entrance walk loops.
	 */
	public static int[][] BOSS1={
		{COME_MOVE,COME_MOVE,1,2,3,4,5,6},
		{STAND,STAND,7,7,8,8},
		{WORM,STAND,145,146,147,148,149},
		{ATTACK,STAND,140,141,142,143,144},
		{GO_MOVE,GO_MOVE,1,2,3,4,5,6},
		{DEAD,DEAD,0}
	};
	
	/**
	 * initData sets this to BOSS1 at the start of every moveRole call, and getStatusNum searches
	 * it.
	 */
	int[][] motion;
	/**
	 * These are the turn-around limits used by setDirection; the boss starts at rightX.
	 */
	int leftX,rightX;
	
	/**
	 * bossAttack uses this timer, built with 2000, and resets it after each attack starts.
	 */
	Calculagraph bossCal;
	
	/**
	 * addWorm never clears this, so a later arrival adds worms alongside any that are still alive;
	 * dead ones are removed in moveRole.
	 */
	Vector<Worm> worms;
	
	public Boss1(short[][] data){
		this.data=data;
		img=274;
		lev=80;
		life=120;
		curStatus=COME_MOVE;
		leftX=-(int)(400*dw);
		rightX=(int)(1200*dw);
		co=new Coordinates(rightX,(int)(400*dh));
		movement=new Movement(10,1);
		
		/*100是monsterid，6是levelid，10是攻击力
		 * 5是护甲，4是攻速，7是键盘方式移动，3普通攻击类型
		 * */
		bossCal=new Calculagraph(2000);
		worms=new Vector<Worm>();
		// This has to run before NPC.allAttackNum and GameEngine.moveNpcOrNot are set, so those
		// values are not overridden. The NPCs stay frozen until the boss reaches the centre in
		// isStop.
		MyGameCanvas.me.initNPC(100,6,10,5,4,7,0,3);
		NPC.allAttackNum=1000;
		GameEngine.moveNpcOrNot=false;
	}
	
	public int getType(){
		return type;
	}
	public void setType(int type){
		this.type=type;
	}
	public void loadProperties(Vector v){

	}
	
	/**
	 * Returns the row index, not the status value: for BOSS1, COME_MOVE (1) is row 0 and STAND (0)
	 * is row 1. Returns -1 when data is null or no row matches.
	 */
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
	 * Resetting index makes the new row start at its first frame, so a long row's index cannot run
	 * past a shorter one.
	 */
	public void setStatus(int status){
		curStatus=status;
		index = 0;
	}
	public int getStatus(){
		return curStatus;
	}
	
	public void initData(){
		
		motion=BOSS1;

	}
	
	/**
	 * Frames start at column 2, so a row with k frames has length k+2. For example, WORM has 5
	 * frames and length 7: after the fifth tick index becomes 5, and because WORM differs from
	 * STAND, setStatus(STAND) follows.
	 */
	public void moveRole(){
		
		initData();
		int n=getStatusNum(curStatus,motion);
		if(n!=-1){
			//frame of the current status
			curIndex = motion[n][index+2];
			switch(curStatus){
			
			case COME_MOVE:
				 this.move();
				 break;
			case GO_MOVE:
				this.move();
				break;
				
			default:
				break;
			}
			index++;
			if(index==motion[n].length-2){
				if(motion[n][0]==motion[n][1]){
					index=0;
				}else{
					setStatus(motion[n][1]);
				}
			}
			// worm_npc runs before the worms move, so it matches their state from the previous
			// tick.
			if(worms.size()>0){
				worm_npc();
				// Removing an element at i shifts the next worm into slot i, so i steps back to
				// update it this tick.
				for(int i=0;i<worms.size();i++){
					worms.elementAt(i).moveRole();
					if(worms.elementAt(i).life<=0){
						worms.removeElementAt(i--);
					}
				}
			}
		}
	
	}
	
	
	/**
	 * Direction codes: 1 subtracts the step speed from x, 2 adds it to x, 3 subtracts it from y,
	 * and 4 adds it to y.
	 */
	public void move() {
    	int x=co.getX();
		int y=co.getY();
		switch(getMovement().getMoveDirection()){
		case 3:
			y-=getMovement().getStepSpeed();
			break;
	  case 4:
			y+=getMovement().getStepSpeed();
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
	/** 回退一步
	 * 
	 */
	
	public void undoMove(){
		int x=co.getX();
		int y=co.getY();
		switch(getMovement().getMoveDirection()){
		case 3:
			y+=getMovement().getStepSpeed();
			break;
	  case 4:
			y-=getMovement().getStepSpeed();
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
	
	/**
	 * The sprite is flipped (shuiping) only while moving in direction 2, and the worms are drawn
	 * after the boss.
	 */
	public void paint(){
		boolean shuiping=false;
		if(movement.getMoveDirection()==2){
			shuiping=true;
		}
		GameDraw.renderAnimPic2(img,curIndex,co.getX(),co.getY(),data,shuiping,false,lev,0,0); 
		if(worms.size()>0){
			for(int i=0;i<worms.size();i++){
				worms.elementAt(i).paint();
			}
		}
	}
	
	
	public void getBox(){
		
			try{
			// Any exception from hitArea is ignored. When that happens, attackBox and collisionBox keep
			// their values from the previous frame.
			attackBox=hitArea(data[1],curIndex,true,true);
		    collisionBox=hitArea(data[1],curIndex,false,true);
	  
			}catch(Exception e){
	    
			}
			
	 
	}
	
	/**
	 *根据当前状态设置方向
	 */
	
	public int setDirection(){		
			// The boss flips only when it is past a limit and still heading outward, so a boss
			// that has just turned is not flipped back on the next tick. Setting COME_MOVE makes
			// isStop watch for the centre again.
			if(co.getX()<leftX && movement.getMoveDirection() == 1){
				movement.setMoveDirection(2);
				setStatus(COME_MOVE);			
			}else if(co.getX()>rightX && movement.getMoveDirection()==2){
				movement.setMoveDirection(1);
				setStatus(COME_MOVE);
			}  
		return movement.getMoveDirection();
	}
	/**
	 * Coming from rightX in direction 1, the boss triggers once co.getX() drops below dw*400.
	 * Coming from leftX in direction 2, it triggers once co.getX() exceeds dw*400. Because the
	 * status then becomes WORM, each arrival triggers only once.
	 */
	public void isStop(){
		
		switch(curStatus){
		case COME_MOVE:
			switch(movement.getMoveDirection()){
			case 1:
				if(co.getX()<dw*400){
					if(MyGameCanvas.me.gameStatus==MyGameCanvas.GAME_BOSS){
						MyGameCanvas.me.gameStatus=MyGameCanvas.GAME_PLAY;
					}
					GameEngine.moveNpcOrNot=true;
					this.setStatus(WORM);
					this.addWorm();
				}
				break;
			case 2:
				if(co.getX()>dw*400){
					if(MyGameCanvas.me.gameStatus==MyGameCanvas.GAME_BOSS){
						MyGameCanvas.me.gameStatus=MyGameCanvas.GAME_PLAY;
					}
					GameEngine.moveNpcOrNot=true;
					this.setStatus(WORM);
					this.addWorm();
				}
				break;
			}
			break;
		case GO_MOVE:
			setDirection();
			break;
		}
	}
	
	public void cutLife(int x,int y,int w,int h,int roleAttack){
		
		if(worms.size()>0){
			for(int i=0;i<worms.size();i++){
				if(worms.elementAt(i).life>0&&worms.elementAt(i).cutWormLife(x,y,w,h,roleAttack)){
					// Every worm that dies on this hit costs the boss 20 life; a worm that died on
					// an earlier hit costs nothing more. So 6 worms take away all 120 life.
					this.life-=20;
				}
			}
		}
		// At 0 life all NPCs are removed, and DEAD's single-frame row loops.
		if(life<=0){
			GameEngine.removeAllNPC();
			this.setStatus(DEAD);
		}
	}
	
	/**
	 * Acts only in STAND. While NPCs remain, the timer counts and a timeout plays ATTACK once
	 * before returning to STAND; the method returns true only on the tick an attack starts. With
	 * no NPCs left, NPC movement is frozen and the boss walks off in GO_MOVE.
	 */
	public boolean bossAttack(){
		boolean result=false;
		if(curStatus==STAND&&GameEngine.npcs.size()>0){
			bossCal.calculate();
			if(bossCal.isTimeout()){
				this.setStatus(ATTACK);
				bossCal.reset();
				result=true;
			}
		}else if(GameEngine.npcs.size()<=0 && curStatus==STAND){
			GameEngine.moveNpcOrNot=false;
			setStatus(GO_MOVE);
		}
		return result;
	}
	
	/**
	 * Adds one worm per current NPC, each bound to that NPC and sharing the boss's data.
	 */
	void addWorm(){
		for(int i=0;i<GameEngine.npcs.size();i++){
			worms.add(new Worm(GameEngine.npcs.elementAt(i),this.data));
		}
	}
	
	/**
	 * The worm's lastX minus its offset x gives back the NPC's last_x from when the worm was
	 * created, so the match holds only while that NPC still has the same last_x and last_y.
	 * controlNPC makes the doubling happen once per worm.
	 */
	void worm_npc(){
		for(int i=0;i<worms.size();i++){
			Worm w=worms.elementAt(i);
				if(w.controlNPC==false){
					int j=0;
					for(;j<GameEngine.npcs.size();j++){
						NPC n=GameEngine.npcs.elementAt(j);
						if(w.lastX-w.x==n.last_x
							&& w.lastY==n.last_y){
							if(w.curStatus==w.BIGSTAND||w.curStatus==w.SMALLSTAND){
								n.attack*=2;
								w.controlNPC=true;
								break;
							}else{
								break;
							}
						}
					}
					// If no NPC matches, lastY is moved to 600*dh, so a still-falling worm keeps
					// descending toward that new floor.
					if(j==GameEngine.npcs.size()){
						w.lastY=(int)(600*dh);
					}
				}
		}
	}
	
	/**
	 * A worm bound to one NPC: it starts at startY above the screen, drops in direction 4 and
	 * stands once it is near the NPC's height.
	 */
	class Worm extends Animal{
		final int BIGMOVE=0;
		final int BIGSTAND=1;
		final int SMALLMOVE=2;
		final int SMALLSTAND=3;
		public final int[][] BOSS1_WORM={
			{BIGMOVE,BIGMOVE,51,51},
			{BIGSTAND,BIGSTAND,52,52},
			{SMALLMOVE,SMALLMOVE,55,55},
			{SMALLSTAND,SMALLSTAND,56,56}
		};
		/**
		 * The horizontal offset: +20*dw when the NPC faces direction 2, otherwise -20*dw. worm_npc
		 * subtracts it back out.
		 */
		int x;
		int startX;
		int startY;
		/**
		 * lastY is the height the worm falls toward; worm_npc may replace it.
		 */
		int lastX;
		int lastY;
		int[][] motion;
		NPC npc;
		boolean controlNPC;
		/**
		 * The worm uses the big rows when the NPC's body is NPCBODY_1 and the small rows
		 * otherwise. Its lev is one below the NPC's.
		 */
		public Worm(NPC npc,short[][] data){
			x=0;
			this.npc=npc;
			if(this.npc.movement.getMoveDirection()==2){
				x=(int)(20*dw);
			}else{
				x=-(int)(20*dw);
			}
			startX=this.npc.last_x+x;
			startY=(int)((-400)*dh);
			lastX=this.npc.last_x+x;
			lastY=this.npc.last_y;
			this.data=data;
			life=20;
			img=274;
			lev=this.npc.lev-1;
			if(npc.body==NPC.NPCBODY_1){
				curStatus=BIGMOVE;
			}else{
				curStatus=SMALLMOVE;
			}
			co=new Coordinates(startX,startY);
			movement=new Movement(10,4);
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
		
		public void setStatus(int status){
			curStatus=status;
			index = 0;
		}
		public int getStatus(){
			return curStatus;
		}
		
		public void initData(){
			
			motion=BOSS1_WORM;

		}
		
		/**
		 * A moving row switches to its standing row once co.getY() reaches lastY minus 50*dh, or
		 * minus 100*dh for DAO_NPC. With dh of 1 and lastY 500, it falls until y is 450. Every
		 * worm row has two frames, so index stays in range when curStatus is assigned directly.
		 */
		public void moveRole(){
			
			initData();
			int n=getStatusNum(curStatus,motion);
			if(n!=-1){
				//frame of the current status
				curIndex = motion[n][index+2];
				switch(curStatus){
				
				case BIGMOVE:
					int y1=(int)(50*dh);
					if(npc.type==NPC.DAO_NPC){
						y1=(int)(100*dh);
					}
					if(co.getY() < lastY-y1){
						this.move();
					}else{
						curStatus=BIGSTAND;
					}
					 break;
				case SMALLMOVE:
					int y2=(int)(50*dh);
					if(npc.type==NPC.DAO_NPC){
						y2=(int)(100*dh);
					}
					if(co.getY() < lastY-y2){
						this.move();
					}else{
						curStatus=SMALLSTAND;
					}
					 break;
				default:
					break;
				}
				index++;
				if(index==motion[n].length-2){
					if(motion[n][0]==motion[n][1]){
						index=0;
					}else{
						setStatus(motion[n][1]);
					}
				}
			}
		
		}
		
		
		public void move() {
	    	int x=co.getX();
			int y=co.getY();
			switch(getMovement().getMoveDirection()){
			case 3:
				y-=getMovement().getStepSpeed();
				break;
		  case 4:
				y+=getMovement().getStepSpeed();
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
		 * Once its NPC is dead, a standing worm dies at once; a falling one keeps its life. While
		 * the NPC lives, only a hit on attackBox costs roleAttack. Returns true whenever life is
		 * at 0 or below, so the caller's life>0 check is what stops a dead worm from counting
		 * twice.
		 */
		boolean cutWormLife(int x,int y,int w,int h,int roleAttack){
			if(npc.alive==false){
				switch(curStatus){
				case BIGSTAND:
					this.life=0;
					break;
				case SMALLSTAND:
					this.life=0;
					break;
				}
			}else{
				this.getBox();
				if(Tools.hit2(this,attackBox,x,y+h,w,h)){
					this.life-=roleAttack;
				}
			}
			if(life<=0){
				return true;
			}else{
				return false;
			}
		
		}
	}
}
