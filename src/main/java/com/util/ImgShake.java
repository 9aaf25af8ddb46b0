/*
 * Slides an image from a start point to a target along one axis, then bounces it past the target
 * with shrinking size before it snaps onto the target. Call shake() once per frame and read imgX
 * and imgY; isShake turns false when the effect ends, and resetShake() plays it again from the
 * start.
 */
package com.util;

public class ImgShake {

	public static final int SHAKE_LEFT = 0;

	public static final int SHAKE_RIGHT = 1;

	public static final int SHAKE_DOWN = 2;

	public static final int SHAKE_UP = 3;

	
	
	
	public int lastX;
	public int lastY;
	public int imgX;
	public int imgY;
	int startX;
	int startY;
	public int dir;
	int shakeValue;
	public int speed;
	public boolean isShake;
	int shakeNum;

	public ImgShake(int startX, int startY, int lastX, int lastY,
			int imgSpeed,int shakeDirection) {
		this.imgX = startX;
		this.imgY = startY;
		this.startX = startX;
		this.startY = startY;
		this.lastX = lastX;
		this.lastY = lastY;
		this.speed = imgSpeed;
		this.dir = shakeDirection;

		// Size of the first bounce in pixels; each later bounce is 2 smaller.
		this.shakeValue = 20;

		isShake = true;
		shakeNum = 0;
	}

	public void resetShake() {
		this.imgX = startX;
		this.imgY = startY;
		this.shakeValue = 20;
		isShake = true;
		shakeNum = 0;
	}

	public void shake() {
		if (isShake) {
			if (shakeNum > 10) {
				isShake = false;
				this.imgX = lastX;
				this.imgY = lastY;
				return;
			}
			switch (dir) {
			case SHAKE_LEFT:
				if (imgX > lastX) {
					imgX -= speed;
					if (imgX < lastX)
						imgX = lastX;
				} else {
					// Bounces happen only on even shakeNum at the target: +20 at 0, then after
					// sliding back and one idle odd step, +18 at 2, down to +10 at 10. That gives
					// six bounces, and once shakeNum passes 10 the next call ends the shake.
					if (shakeNum % 2 == 0) {
						if(shakeValue < 0)
							return;
						else{
							imgX += shakeValue;
							shakeValue -= 2;
						}
					}
					shakeNum++;
				}
				break;
			case SHAKE_RIGHT:
				if (imgX < lastX) {
					imgX += speed;
					if (imgX > lastX)
						imgX = lastX;
				} else {
					if (shakeNum % 2 == 0) {
						if(shakeValue < 0)
							return;
						else{
							imgX -= shakeValue;
							shakeValue -= 2;
						}
					}
					shakeNum++;
				}
				break;
			case SHAKE_UP:
				if (imgY > lastY) {
					imgY -= speed;
					if (imgY < lastY)
						imgY = lastY;
				} else {
					if (shakeNum % 2 == 0) {
						if(shakeValue < 0)
							return;
						else{
							imgY += shakeValue;
							shakeValue -= 2;
						}
					}
					shakeNum++;
				}
				break;
			case SHAKE_DOWN:
				if (imgY < lastY) {
					imgY += speed;
					if (imgY > lastY)
						imgY = lastY;
				} else {
					if (shakeNum % 2 == 0) {
						if(shakeValue < 0)
							return;
						else{
							imgY -= shakeValue;
							shakeValue -= 2;
						}
					}
					shakeNum++;
				}
				break;
			}
		}
	}
}
