/*
 * Records which of two play modes is active, free movement or dialog, as an int code; free
 * movement is the default, and setModelType takes any int, so both checks may return false.
 */
package com.pelvalix;

public class GameModel {
	public static final int FREEMOVE_MODEL = 1;
	public static final int DIALOG_MODEL = 2;
	private int modelType = 0;

	public GameModel() {
		modelType = FREEMOVE_MODEL;
	}

	public GameModel(int gameModel) {
		this.modelType = gameModel;
	}

	public int getModelType() {
		return modelType;
	}

	public void setModelType(int modelType) {
		this.modelType = modelType;
	}

	public boolean isMoveModel() {
		if (modelType == FREEMOVE_MODEL)
			return true;
		else {
			return false;
		}
	}

	public boolean isDialogModel() {
		
		if (modelType == DIALOG_MODEL) {
			
			return true;
		} else {
			return false;
		}
	}
	
	

}
