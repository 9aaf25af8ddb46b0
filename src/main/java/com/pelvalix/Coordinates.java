/*
 * A mutable x, y pair; the setters change it in place, and no range is checked or clamped.
 */
package com.pelvalix;

/**
 * A mutable screen position.
 */
public class Coordinates {
	private int x;
	private int y;

	public Coordinates(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
