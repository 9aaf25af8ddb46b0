package com.property;

import java.util.Vector;

/**
 * The player's item box. Items stay in the box when taken, so the same weapon can be equipped
 * again and again.
 */
public class PropertyManager {
	private Vector<Property> box = new Vector<Property>();

	/**
	 * Adds prop, replacing an item with the same id.
	 */
	public void putIntoBox(Property prop) {
		for (int i = 0; i < box.size(); i++) {
			// Both ids must be non-null; a null stored id throws here.
			if (box.elementAt(i).getId().equals(prop.getId())) {
				// The new item takes the old one's place, so the box order stays the same.
				box.setElementAt(prop, i);
				return;
			}
		}
		box.addElement(prop);
	}

	/**
	 * Returns the item with this id, or null; the item is not removed.
	 */
	public Property takeFromBox(String id) {
		for (int i = 0; i < box.size(); i++) {
			if (box.elementAt(i).getId().equals(id)) {
				// The stored object itself is returned, so changes made through it show up in the
				// box.
				return box.elementAt(i);
			}
		}
		return null;
	}
}
