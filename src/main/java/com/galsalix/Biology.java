/*
 * Sets life bounds 1 to 100 and the life and paint operations creatures share.
 */
package com.galsalix;

import com.property.Property;

public interface Biology {
	public static final int MAXLIFE=100;
	public static final int MINLIFE=1;
	
	public int decreaseLife(int deltaLife);				// 降低生命值
	
	public int increaseLife(Property prop);				// 增加生命值
	public void paint();
}
