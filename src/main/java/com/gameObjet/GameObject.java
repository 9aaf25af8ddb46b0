package com.gameObjet;

/**
 * Base of the game's objects (Animal, SimpleLayer, Property); holds the object's id.
 */
public abstract class GameObject {
	/**
	 * Null until a subclass sets it; PropertyManager calls equals on it, so stored items need one.
	 */
	protected String id = null;

	public String getId() {
		return id;
	}
}
