/*
 * Holds one tiled map layer as a GameObject: loadProperties fills the image index, position, tile
 * size and level from a Vector, the getters expose them, and toString sums them up in one line,
 * giving a map data size of 0 while mapData is null.
 */
package com.pelvalix;

import com.gameObjet.GameObject;
import com.util.StringExtension;

import java.util.Vector;

public class SimpleLayer extends GameObject{
	/**
	 * WALKARENA and NO_WALKARENA are static but not final, so any code can reassign them.
	 */
	public static int WALKARENA = 1;

	public static int NO_WALKARENA = 2;

	public int img;
	private int[] mapData = null;
	public int tileWidth = 0;
	public int tileHeight = 0;
	private int tileCols = 0;
	private int tileRows = 0;
	public  int type;
	public  int lev;
	public Coordinates co = null;

	// Parses a comma-separated list of numbers, ignoring whitespace
	private int[] StringToIntArray(String str) {
		str = StringExtension.removeToken(str, new String[] { "\t", " ", "\r",
				"\n" });
		Object[] objs = StringExtension.split(new StringBuffer(str), ",", 1,
				false);
		return StringExtension.objectArrayBatchToIntArray(objs);
	}

	/**
	 * The Vector must hold Integer values in this order: image, x, y, tile width, tile height,
	 * level; a shorter Vector or a non-Integer element makes the lookup or cast throw.
	 */
	public void loadProperties(Vector data) {
		img = (Integer)data.elementAt(0);
		co = new Coordinates((Integer) data.elementAt(1), (Integer) data
				.elementAt(2));
		tileWidth = (Integer) data.elementAt(3);
		tileHeight = (Integer) data.elementAt(4);
		lev = (Integer) data.elementAt(5);
	}
	
	public Coordinates getCo() {
		return co;
	}

	public int getLev() {
		return lev;
	}

	public int[] getMapData() {
		return mapData;
	}

	public int getTileCols() {
		return tileCols;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	public int getTileRows() {
		return tileRows;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	public int getType() {
		return type;
	}
	public void setLev(int lev) {
		this.lev = lev;
	}

	public int getImg() {
		return img;
	}
	
	public String toString(){
		return "id=" + super.getId() + " tileWidth=" + tileWidth
		+ " tileHeight=" + tileHeight + " tileCols=" + tileCols
		+ " tileRows=" + tileRows + " type=" + type + " imgURL=" + img
		+ " mapData Size=" + (mapData == null ? 0 : mapData.length);
	}

}
