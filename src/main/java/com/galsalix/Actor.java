/*
 * Player-controlled shooter. loadProperties reads life and position from a values vector, then
 * loads saved ammo and gem counts through MyGameCanvas.sql. equipProperty sends each item by type
 * to the life, attack or defence handler. increaseAttack picks the weapon and sets the fire timer,
 * then addShot refills the magazine from reserve ammo and writes the reserve back to storage.
 * paint draws the weapon sprite once per frame, switching to the firing image while isAttack is
 * set. loadProperties must run before any equip call, because it creates propBox and calSpeed.
 */
package com.galsalix;

import com.property.Property;
import com.property.PropertyManager;
import com.pelvalix.Coordinates;
import com.pelvalix.GameModel;
import com.util.Calculagraph;
import com.jaldano.fankong.GameDraw;
import com.jaldano.fankong.GameEngine;
import com.jaldano.fankong.MyGameCanvas;

import java.util.Vector;

public class Actor extends Animal{
	float dw=MyGameCanvas.dw;
	float dh=MyGameCanvas.dh;
	public int			speed 		= 0;
	public PropertyManager propBox = null;
	private GameModel        gameModel                  = null;
	private int[]            frameSwitchSequence        = null;
	public boolean isAttack;
	public Property useAttackEquip,useDefence;
	public Calculagraph calSpeed;
	public int bishajiNum=0,roleShotNum,daodanNum=0,qiangShotNum=0,moneyGemNum=0,speedGemNum=0,stopGemNum=0;
	public boolean useSpeedGem,defendIsUse,isAddShot;
	public Actor(GameEngine engine){
		this.engine=engine;
	}
	public void loadProperties(Vector values) {
		int i=0;
		life = ((Integer)(values.elementAt(i++))).intValue();
		int x = ((Integer)(values.elementAt(i++))).intValue();
		int y = ((Integer)(values.elementAt(i++))).intValue();
		co = new Coordinates(x , y);
		// The reserve count sits behind a double lookup: the stored "shop_buqiang" value indexes
		// strBuqiang_num, and the key found there holds the count; addShot writes back to that
		// same key.
		roleShotNum=Integer.parseInt(MyGameCanvas.sql.fetchData(1, MyGameCanvas.me.strBuqiang_num[Integer.parseInt(MyGameCanvas.sql.fetchData(1, "shop_buqiang"))]));
		daodanNum=Integer.parseInt(MyGameCanvas.sql.fetchData(1, MyGameCanvas.me.strDaodan_num[Integer.parseInt(MyGameCanvas.sql.fetchData(1, "shop_daodan"))]));
		bishajiNum=Integer.parseInt(MyGameCanvas.sql.fetchData(1, "bishaji_num"));
		moneyGemNum=Integer.parseInt(MyGameCanvas.sql.fetchData(1, "moneyGem_num"));
		speedGemNum=Integer.parseInt(MyGameCanvas.sql.fetchData(1, "speedGem_num"));
		stopGemNum=Integer.parseInt(MyGameCanvas.sql.fetchData(1, "stopGem_num"));
		propBox = new PropertyManager();
		alive=true;
		// speed is still 0 here unless it was set earlier; increaseAttack later overwrites the
		// loop time.
		calSpeed=new Calculagraph(speed);
		defendIsUse=false;
	}
	
	public PropertyManager getPropertyBox(){
		return this.propBox;
	}
	public void setPropertyBox(PropertyManager propMgr){
		this.propBox = propMgr;
	}
	
	public void equipProperty(Property prop){
		// Type 1 adds life, 2 changes the weapon and 3 sets the defence; any other type is
		// ignored.
		switch(prop.getType())
		{
			case 1:
				increaseLife(prop);
				break;
			case 2:
				increaseAttack(prop);
				break;
			case 3:
				increaseDefence(prop);
				break;
			default:
				break;
		}
	
	}
	public GameModel getGameModel() {
		return gameModel;
	}
	/**
	 * Returns the first row whose first byte equals curS, or -1 when there is no match or data is
	 * null.
	 */
	public int getStatusNum(int curS, byte[][] data) {
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				if (data[i][0] == curS)
					return i;
			}
		}
		return -1;
	}
	public void setStatus(int status) {
		curStatus = status;
		// Resetting index starts the new status animation from its first frame.
		index = 0;
	}
	public int getStatus() {
		return curStatus;
	}
	
	public void initData(int x)
	{
		
	}
	public void moveRole(){
		// The actor follows the stored pointer position and sits 120 pixels above it.
		co.setX(MyGameCanvas.me.mX);
		co.setY(MyGameCanvas.me.mY-120);
	}
	public void move() {
		int x = co.getX();
		int y = co.getY();
		// Direction 1 lowers x, 2 raises x, 3 lowers y and 4 raises y, each by stepSpeed; any
		// other value leaves the position unchanged.
		switch (getMovement().getMoveDirection()) {
		case 1:
			x = co.getX() - getMovement().getStepSpeed();
			break;
		case 2:
			x = co.getX() + getMovement().getStepSpeed();
			break;
		case 3:
			y = co.getY() - getMovement().getStepSpeed();
			break;
		case 4:
			y = co.getY() + getMovement().getStepSpeed();
			break;
		default:
			break;
		}
		co.setX(x);
		co.setY(y);
	}
	public void undoMove() {
		int x = co.getX(), y = co
				.getY();
		// This reverses move exactly only if the direction and stepSpeed have not changed since
		// that move.
		switch (getMovement().getMoveDirection()) {
		case 1:
			x = co.getX() + getMovement().getStepSpeed();
			break;
		case 2:
			x = co.getX() - getMovement().getStepSpeed();
			break;
		case 3:
			y = co.getY() + getMovement().getStepSpeed();
			break;
		case 4:
			y = co.getY() - getMovement().getStepSpeed();
			break;
		default:
			break;
		}
		co.setX(x);
		co.setY( y);
	}
	
	public void paint() {
		int image,x,y;
		// isAttack is cleared at the end of paint, so the firing image and its sound appear only
		// in frames where it was set just before painting.
		if(isAttack){
			image=useAttackEquip.img2;
			
			// The firing image is drawn at scale 1.2 and its position is multiplied by 0.8333333,
			// with extra offsets of 5 and 4; for example co.x 300, weapon x 40 and dw 1 give
			// (int)(0.8333333*255) = 212.
			x=(int) (0.8333333f*(co.getX()-useAttackEquip.x-5)*dw);
			y=(int) (0.8333333f*(co.getY()-useAttackEquip.y-4)*dh);
			GameDraw.addObject(image, x, y, 1.2f, 1.2f, 0, (byte)0, 200);
			playSound(image);
		}else{
			image=useAttackEquip.img1;
			x=(int)((co.getX()-useAttackEquip.x)*dw);
			y=(int)((co.getY()-useAttackEquip.y)*dh);
			GameDraw.addObject(image, x, y, 0, (byte)0, 200);
		}
		// Image 188 is placed at fixed offsets from the raw coordinates, with no dw/dh scaling.
		GameDraw.addObject(188, co.getX()-30, co.getY()+100, 0, 0,60,60, 0, (byte)0, 200);
		isAttack=false;
	}
	
	public void getBox() {
		try {
			// Both boxes come from the same frame row data[1], unflipped and not left; if this
			// throws, the old boxes stay.
			attackBox = Animal.hitArea(data[1], curIndex, false,false);
			collisionBox = Animal.hitArea(data[1], curIndex, false,false);

		} catch (Exception ex) {}
	}
	
	public String toString() {
		if (frameSwitchSequence != null) {
			StringBuffer tmp = new StringBuffer();
			for (int i = 0; i < frameSwitchSequence.length; i++) {
				if(i<frameSwitchSequence.length-1)
					tmp.append(frameSwitchSequence[i]+",");
				else
					tmp.append(frameSwitchSequence[i]);
			}
			return super.toString() + " frameSwitchSequence="+ tmp.toString();
		} else {
			return super.toString();
		}
	}
	public void increaseAttack(Property prop){
		
		// Milliseconds per shot are 1000/speed, so speed 4 gives 250; a speed of 0 gives Infinity,
		// which the int cast turns into Integer.MAX_VALUE.
		calSpeed.setLoopTime((int)((1000f)/prop.speed));
		// The missile is equipped only when the saved flag allows it; otherwise the previous
		// weapon stays, with its own loop time, and no reload happens.
		if(prop.getId().equals("导弹")){
			if(MyGameCanvas.sql.fetchData(1,"at49").equals("能装备"))
				useAttackEquip = prop;
			else calSpeed.setLoopTime((int)((1000f)/useAttackEquip.speed));
		}else{
			// With no reserve left, "步枪" gives way to "手枪" from propBox, but the loop time set
			// above stays.
			if(prop.getId().equals("步枪")&&roleShotNum<=0){
				useAttackEquip=propBox.takeFromBox("手枪");
			}
			else
				useAttackEquip = prop;
			// Emptying the magazine first lets addShot refill it, unless takeShot is 0 or less.
			qiangShotNum=0;
			addShot();
		}
		
	}
	public void addShot(){
		
		if(useAttackEquip.getId().equals("导弹"))return;
		if(qiangShotNum>=useAttackEquip.takeShot)return;
		if(useAttackEquip.getId().equals("步枪")){
			engine.shotUnlimited();
			// equipProperty leads back into increaseAttack and addShot for "手枪"; shotUnlimited has
			// already been called by then.
			if(roleShotNum<=0){
				equipProperty(propBox.takeFromBox("手枪"));return;
			}
			// Reserve 25 with takeShot 10 gives a magazine of 10 and a reserve of 15; reserve 6
			// gives 6 and 0.
			if(roleShotNum>useAttackEquip.takeShot){
				qiangShotNum=useAttackEquip.takeShot;
				roleShotNum-=useAttackEquip.takeShot;
			}else{
				qiangShotNum=roleShotNum;roleShotNum=0;
			}
			isAddShot=true;
			engine.AddBlastEffectList(co.getX(), co.getY(), 0, engine.INBULLET, co.getX()-(int)(90*dw), 150, co.getY()+(int)(30*dh));
			MyGameCanvas.sql.updateData(1, MyGameCanvas.me.strBuqiang_num[Integer.parseInt(MyGameCanvas.sql.fetchData(1, "shop_buqiang"))], roleShotNum+"");
		}else{
			isAddShot=true;
			engine.AddBlastEffectList(co.getX(), co.getY(), 0, engine.INBULLET, co.getX()-(int)(90*dw), 150, co.getY()+(int)(30*dh));
			// Weapons other than "步枪" refill the whole magazine without using reserve ammo.
			qiangShotNum=useAttackEquip.takeShot;
		}
		// Reload sound 23 plays on each refill that gets this far.
		MyGameCanvas.soundPlayer.play_soundPool(23);
	}
	public void increaseDefence(Property prop){
		useDefence=prop;
		defendIsUse=true;
	}
	
	GameEngine engine;
	public void playSound(int img){
		// Images not listed keep sound 34; image 267 plays 22 only while daodanNum is above 0 and
		// is otherwise silent.
		int t = 34;
		switch(img){
		case 262:t = 2;break;
		case 265:t = 10;break;
		case 269:t=4;break;
		case 267:if(daodanNum>0)t=22;else return;break;
		case 300:t=5;break;
		case 302:t=12;break;
		case 298:t=7;break;
		case 304:t=11;break;
		case 317:t=13;break;
		case 292:t=1;break;
		}
		MyGameCanvas.soundPlayer.play_soundPool(t);
	}
}
