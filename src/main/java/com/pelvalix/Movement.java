package com.pelvalix;

/**
 * Step size per move and direction: 1 left (x-), 2 right (x+), 3 up (y-), 4 down (y+). Other
 * values are kept as they are; the move switches then do nothing.
 */
public class Movement {
	private int stepSpeed;
	private int moveDirection;

	public Movement(int stepSpeed, int moveDirection) {
		this.stepSpeed = stepSpeed;
		this.moveDirection = moveDirection;
	}

	public int getStepSpeed() {
		return stepSpeed;
	}

	public void setStepSpeed(int stepSpeed) {
		this.stepSpeed = stepSpeed;
	}

	/**
	 * BirdNPC.paint reads only 1 and 2 here to set facing; 3 and 4 leave the facing as it was.
	 */
	public int getMoveDirection() {
		return moveDirection;
	}

	public void setMoveDirection(int moveDirection) {
		this.moveDirection = moveDirection;
	}
}
