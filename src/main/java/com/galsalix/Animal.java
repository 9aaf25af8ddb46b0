/*
 * Base for on-screen creatures. It holds life, position, movement, attack, defence and animation
 * frame data, which loadProperties fills from a vector in a fixed order. Life stays within the
 * Biology bounds. hitArea turns packed frame values into boxes, and subclasses supply getBox and
 * paint.
 */
package com.galsalix;

import com.gameObjet.GameObject;
import com.property.Property;
import com.pelvalix.Coordinates;
import com.pelvalix.Movement;
import com.jaldano.fankong.MyGameCanvas;

import java.util.Vector;

public abstract class Animal extends GameObject implements Biology {
	float dw=MyGameCanvas.dw;
	float dh=MyGameCanvas.dh;
	public int			lev,type,img;
	public int			life 		= 0;				// life points
	public Coordinates co         = null;				// position on screen
	public Movement  movement     = null;				// movement settings
	public int 			attack = 0;						// attack power
	public int 			defence = 0;					// defence power
	public int             curStatus = 0;				// current animation status
	public int             curIndex = 0;				// current frame
	public boolean 		alive 	= true;
	public int 			index 		= 0;			// frame index
	public short[][]     data;					// animation frame data
	public int[]			  attackBox = null;
	public int[] collisionBox = null;
	public String name=null;
	public void loadProperties(Vector values) {
		
		int i=0;
		 // The vector order is data, type, img, life, lev, x, y, stepSpeed, direction, attack,
		 // defence, curStatus; an element of the wrong type throws ClassCastException.
		 data = (short[][]) (values.elementAt(i++));
		   type = ((Integer) (values.elementAt(i++))).intValue();
		   img= ((Integer) (values.elementAt(i++))).intValue();
		life = ((Integer)(values.elementAt(i++))).intValue();
		lev = ((Integer)(values.elementAt(i++))).intValue();
		
		int x = ((Integer)(values.elementAt(i++))).intValue();
		int y = ((Integer)(values.elementAt(i++))).intValue();
		co = new Coordinates(x , y);
		
		int stepSpeed = ((Integer)(values.elementAt(i++))).intValue();
		int moveDirection = ((Integer)(values.elementAt(i++))).intValue();
		movement = new Movement(stepSpeed, moveDirection);
		
		attack = ((Integer)(values.elementAt(i++))).intValue();
		defence = ((Integer)(values.elementAt(i++))).intValue();

		curStatus = ((Integer)(values.elementAt(i++))).intValue();	

		alive = true;
	}
	public void changeName(String s){
		name=s;
	}
	public String getName(){
		return name;
	}
	public void changeImg(int img_num){
		img=img_num;
	}
	public int getImg(){
		return img;
	}
	/**
	 * Life only drops while alive. It can go below MINLIFE, and that ends the life. Dropping to
	 * exactly MINLIFE keeps it alive, and the next hit then ends it.
	 */
	public int decreaseLife(int deltaLife) {
		if(alive&&life>=Biology.MINLIFE)
		{
			life -= deltaLife;
			if(life<Biology.MINLIFE)
				alive = false;
		}	
		return life;
	}
	public int increaseLife(Property prop) {
		if(alive)
		{
			// Life is capped at MAXLIFE, so 90 plus 20 gives 100; a dead creature keeps its life
			// unchanged.
			if(life+prop.lifeEffect<=Biology.MAXLIFE)
				life += prop.lifeEffect;
			else 
				life = Biology.MAXLIFE;			
		}
		return life;
	}
	
	public boolean isAlive() {
		return alive;
	}
	public Movement getMovement() {
		return movement;
	}
	public void setMovement(Movement movement) {
		this.movement = movement;
	}
	public Coordinates getCoordinates() {
		return co;
	}
	public int getAttack() {
		return attack;
	}
	public void increaseAttack(Property prop){
		// The item replaces img and attack instead of adding to them.
		img=prop.img;
		attack = prop.attackEffect;
	}
	public int getDefence() {
		return defence;
	}
	public void increaseDefence(Property prop){
		// Defence is replaced, not added to.
		defence = prop.defenceEffect;
	}
	public void setCoordinate(Coordinates co) {
		this.co = co;
	}
	public abstract void getBox();
	public int getLife() {
		return life;
	}
	
	// Builds a box {x, y, width, height} from the 8 values stored per frame.
	public static final int[] hitArea(short[] data, int curIndex,
			boolean isFlipped,boolean isLeft) {
		int off = 0;
		int[] info = null;
		// Each frame holds 8 values: the first four are used normally and the last four when
		// flipped.
		if (isFlipped) {
			off = 4;
		}

		info = new int[4];

		
		// For values 10,20,40,60 the width is 30; when not left, x is 10+30 = 40 and is then
		// negated to -40, while left keeps x at 10.
		info[0] = data[curIndex * 8 + off] + (isLeft?0:Math.abs(data[curIndex * 8 + off + 0] -  data[curIndex * 8 + off + 2]));
		
		// y is always the fourth value, with height |20-60| = 40 in the example.
		info[1] = data[curIndex * 8 + off + 3];
		
		info[2] =Math.abs(data[curIndex * 8 + off + 0] -  data[curIndex * 8 + off + 2]);
		   
		info[3] =Math.abs(data[curIndex * 8 + off + 1] -  data[curIndex * 8 + off + 3]);
		
		
		if(!isLeft)
			info[0]=-info[0];
		   
		return info;
	}
	
	public abstract void paint();
}
