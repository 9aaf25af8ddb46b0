package com.property;

import com.gameObjet.GameObject;

import java.util.Vector;

/**
 * An item the player carries: a weapon (type 2) or armour (type 3). Type 1 would heal
 * (Actor.equipProperty).
 */
public class Property extends GameObject {
	private int type;
	public int img, img1, img2;			// sprite ids: idle weapon, firing weapon
	public int x, y;						// sprite offset from the aim point
	public int speed;						// shots per second
	public int takeShot;					// magazine size
	public int lifeEffect, attackEffect, defenceEffect;
	public int durability;					// armour points left

	/**
	 * Reads the 14 slots built by MyGameCanvas.initGame: name, type, then 12 Integers.
	 * Weapons: [2] sprite, [3] shop bar 1 (damage), [6] shop bar 2 (shots per second),
	 * [8] magazine, [11]/[12] sprite offset, [13] firing sprite.
	 * Armour: [3] defence, [4] life, [10] durability.
	 */
	public void loadProperties(Vector v) {
		id = (String) v.elementAt(0);
		type = intAt(v, 1);
		// img is the sprite drawn now; it starts as the idle sprite img1.
		img = img1 = intAt(v, 2);
		// Only type 3 reads defence and life; every other type, type 1 included, reads attack and
		// speed.
		if (type == 3) {
			defenceEffect = intAt(v, 3);
			lifeEffect = intAt(v, 4);
		} else {
			attackEffect = intAt(v, 3);
			speed = intAt(v, 6);
		}
		// Read for every type, so armour gets a magazine size and weapons a durability from
		// whatever those slots hold.
		takeShot = intAt(v, 8);
		durability = intAt(v, 10);
		x = intAt(v, 11);
		y = intAt(v, 12);
		img2 = intAt(v, 13);
	}

	private static int intAt(Vector v, int i) {
		// A slot that is not an Integer throws ClassCastException; slot 0 must be the String id.
		return ((Integer) v.elementAt(i)).intValue();
	}

	public int getType() {
		return type;
	}
}
