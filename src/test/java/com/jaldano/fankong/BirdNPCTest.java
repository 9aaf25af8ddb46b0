package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsalix.Actor;
import com.galsalix.BirdNPC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bird of scene 0 level 2 as GameEngine moves it each tick and shoots it in checkBullet. */
@RunWith(RobolectricTestRunner.class)
public class BirdNPCTest {

	@Test
	public void shotBirdFallsAndEndsInStatus11() throws Exception {
		Play.level(0, 2);				// the first level with a bird (take-off x -700)
		MyGameCanvas canvas = MyGameCanvas.me;
		GameEngine engine = canvas.engine;
		Actor role = engine.role;
		BirdNPC bird = engine.birdNpcs.elementAt(0);

		while (bird.co.getX() < 300) engine.moveItem();
		// Status 8 is flight.
		assertEquals(8, bird.curStatus);

		// Aim at the middle of the bird's item (40x30 at bird - (20, 60)) and fire until it is hit.
		role.isAddShot = false;				// the reload shown at the start is over
		for (int i = 0; i < 5 && bird.alive; i++) {
			canvas.mX = bird.co.getX();
			canvas.mY = bird.co.getY() - 45 + 120;
			role.moveRole();
			engine.checkBullet();
			Thread.sleep(400);				// past the rifle's fire interval (1000 / speed ms)
		}
		assertFalse(bird.alive);
		assertEquals(9, bird.curStatus);

		int y = bird.co.getY();
		// Sixty ticks cover the falling rows 9 and 10, so the bird ends in 11.
		for (int i = 0; i < 60; i++) engine.moveItem();
		assertEquals(11, bird.curStatus);
		// y grew because status 9 still moves the bird.
		assertTrue(bird.co.getY() > y);
	}

}
