package com.galsalix;

import com.jaldano.fankong.GameData;
import com.jaldano.fankong.GameDraw;

/**
 * Bird that flies across the level; shot, it falls and leaves a pickup (GameEngine). Its motion
 * table is GameData.NPC_BIRD, rows {status, next status, frame ids...}. Properties, status, moves
 * and boxes are RenzhiNPC's.
 */
public class BirdNPC extends RenzhiNPC {
	boolean shuiping = false;	// facing kept from flight, so the falling bird is not mirrored

	/**
	 * One tick: flies (8, looping), falls (9, then 10), lies dead (10, then 11); 11 holds.
	 */
	public void moveRole(int type) {
		// Set every tick, so the row index n always refers to the bird's own table.
		motion = GameData.NPC_BIRD;
		// -1 means the status has no row; the tick then changes neither the frame nor the index.
		int n = getStatusNum(curStatus, motion);
		if (n != -1) {
			// Frames start at column 2, after the status and next-status columns.
			curIndex = motion[n][index + 2];
			if (curStatus == GameData.BIRD_FLY || curStatus == GameData.BIRD_DOWN) {
				move();
			}
			index++;
			// A row of length 6 holds 4 frames, so index runs 0..3 and the row ends when it
			// reaches 4.
			if (index == motion[n].length - 2) {
				// A row whose next status is itself loops; any other row hands over to its next
				// status.
				if (motion[n][0] == motion[n][1]) {
					index = 0;
				} else {
					setStatus(motion[n][1]);
				}
			}
		}
	}

	public void paint() {
		// Only left (1) and right (2) set the facing; while falling the last facing stays.
		if (movement.getMoveDirection() == 1 || movement.getMoveDirection() == 2) {
			shuiping = movement.getMoveDirection() == 2;
		}
		GameDraw.renderAnimPic2(img, curIndex, co.getX(), co.getY(), data,
				shuiping, false, lev, 0, 0);
	}
}
