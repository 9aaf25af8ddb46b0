package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.galsalix.Boss1;
import com.galsalix.Boss4;
import com.galsalix.NPC;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
	MyGameCanvas game;
	View view;

	void enter(int changjin, int guanka) {
		Play.level(changjin, guanka);
		game = MyGameCanvas.me;
		view = game.gameView;
	}

	/** Paints frames until done or the bound; the game's timers (fire rate, waves) run on the clock. */
	void playUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 600 frames of 10 ms; it ends without failing, so the asserts after it check the
		// outcome.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			game.paint();
			Thread.sleep(10);
		}
	}


	/** Taps through the story talk (screen 15) back to play. */
	void tapThroughTalk() {
		game.paint();
		// At most 200 taps to get out of the talk.
		for (int i = 0; game.gameStatus == 15 && i < 200; i++) {
			Play.tap(view, 400, 240);
			game.paint();
		}
		assertEquals(2, game.gameStatus);
	}

	/** From the middle of his body box up, the first aim point that keeps the finger off play's buttons. */
	int[] bodyAim(NPC npc) {
		// Fills collisionBox before it is read.
		npc.getBox();
		// 5 px left of the box's middle.
		int x = npc.co.getX() + npc.collisionBox[0] + npc.collisionBox[2] / 2 - 5;
		// The box's top edge on screen: its y offset less its height.
		int top = npc.co.getY() + npc.collisionBox[1] - npc.collisionBox[3];
		// Upward in 5 px steps from 5 px above the middle; the finger lands 120 px below each
		// point.
		for (int y = top + npc.collisionBox[3] / 2 - 5; y >= top; y -= 5) {
			if (game.getPoint_GamePlay(x, y + 120) == -1) {
				return new int[] {x, y};
			}
		}
		// Every point would put the finger on a button.
		return null;
	}

	/**
	 * Fields, since the lambdas below can't assign locals.
	 */
	NPC target;
	int[] aim;

	@Test
	public void fingerHeldOnASoldierKillsHimForKillsAndMoney() throws InterruptedException {
		enter(0, 1);
		GameEngine engine = game.engine;
		playUntil(() -> {
			for (NPC npc : GameEngine.npcs) {
				// Only a standing, living soldier, so the aim stays on him.
				if (npc.isStop && npc.alive && (aim = bodyAim(npc)) != null) {
					target = npc;
					return true;
				}
			}
			return false;
		});
		assertNotNull(target);
		int money = game.myMoney;

		// Held until the dead soldier leaves the list.
		Play.hold(game, aim[0], aim[1], () -> !GameEngine.npcs.contains(target));
		assertFalse(target.alive);
		assertFalse(GameEngine.npcs.contains(target));
		assertTrue(engine.dieNpc >= 1);
		assertTrue(game.myMoney > money);
	}

	@Test
	public void tutorialStepsAdvanceOnlyOnTheirOwnTouch() throws InterruptedException {
		enter(0, 0);
		GameEngine engine = game.engine;
		tapThroughTalk();
		// Steps 0-3 are notes: any tap moves on.
		for (int step = 0; step < 4; step++) {
			assertEquals(step, engine.teachStatus);
			// A different point each step: any tap advances.
			Play.tap(view, 300 + step * 50, 200);
			game.paint();
		}
		// Step 4: a tap that leaves the player left of x 380 does not shoot the soldier.
		Play.tap(view, 100, 300);
		game.paint();
		assertEquals(4, engine.teachStatus);
		// The player moved to the tap's x.
		assertEquals(100, engine.role.co.getX());
		assertTrue(GameEngine.npcs.get(0).alive);
		// A drag to the right fires once the player passes x 380; the soldier dies and play starts.
		Play.touch(view, MotionEvent.ACTION_DOWN, 200, 360);
		// Moves to 250, 320 and 390 with a frame before each; only 390 is past 380.
		for (int x = 250; x <= 390; x += 70) {
			game.paint();
			Play.touch(view, MotionEvent.ACTION_MOVE, x, 360);
		}
		assertFalse(GameEngine.npcs.get(0).alive);
		Play.touch(view, MotionEvent.ACTION_UP, 390, 360);
		playUntil(() -> engine.teachStatus != 4);
		// -1 is play with no tutorial step.
		assertEquals(-1, engine.teachStatus);
		assertEquals(1, engine.dieNpc);

		// After the first wave comes out the rifle is given (step 5): only the GUN button takes it.
		playUntil(() -> engine.teachStatus == 5);
		assertEquals(5, engine.teachStatus);
		Play.tap(view, 400, 240);
		assertEquals(5, engine.teachStatus);
		Play.tap(view, 750, 440);
		assertEquals(-1, engine.teachStatus);
		assertEquals("步枪", engine.role.useAttackEquip.getId());
	}

	@Test
	public void bossUnderFireLosesLifeAndItsDeathWinsTheLevel() throws InterruptedException {
		enter(0, 0);
		GameEngine engine = game.engine;
		tapThroughTalk();
		for (int step = 0; step < 4; step++) {
			Play.tap(view, 400, 200);// the tutorial's notes
		}
		// The queue and the field are empty: the tutorial ends and checkOver loads the boss screen.
		GameEngine.npc_notOut.clear();
		GameEngine.npcs.clear();
		// One frame for checkOver; the boss screen then loads on its own thread.
		game.paint();
		Play.waitForLoading(game);
		assertEquals(13, game.gameStatus);
		Boss4 boss = engine.boss4;
		assertNotNull(boss);
		// Boss4 drives in; at 0-0 the tutorial then holds play until the missile button is tapped.
		playUntil(() -> engine.teachStatus == 9);
		assertEquals(2, game.gameStatus);
		Play.tap(view, 760, 370);
		assertEquals(-1, engine.teachStatus);

		// The held finger fires missiles at the middle of the box cutLife checks; each hit takes 20.
		boss.getBox();
		// The middle of attackBox; its top is its y offset less its height, as in bodyAim.
		int x = boss.co.getX() + boss.attackBox[0] + boss.attackBox[2] / 2;
		int y = boss.co.getY() + boss.attackBox[1] - boss.attackBox[3] / 2;
		int full = boss.life;
		// Stops at the first hit so life can be checked between hit and death.
		Play.hold(game, x, y, () -> boss.life < full);
		assertTrue(boss.life > 0 && boss.life < full);
		assertEquals(2, game.gameStatus);
		Play.hold(game, x, y, () -> game.gameStatus != 2);
		assertTrue(boss.life <= 0);
		assertEquals(8, game.gameStatus);
		assertEquals(1, engine.overStatus);
	}

	@Test
	public void missileBlastKillsEverySoldierInItsBox() throws InterruptedException {
		enter(0, 3);
		GameEngine engine = game.engine;
		playUntil(() -> GameEngine.npcs.size() >= 2 && GameEngine.npcs.get(0).isStop && GameEngine.npcs.get(1).isStop
				&& (aim = bodyAim(GameEngine.npcs.get(0))) != null);
		// The second soldier stands where the first does, next to him in the list.
		NPC first = GameEngine.npcs.get(0), second = GameEngine.npcs.get(1);
		// On the same spot as the first.
		second.co.setX(first.co.getX());
		second.co.setY(first.co.getY());
		// One missile without buying it.
		engine.role.daodanNum = 1;
		Play.tap(view, 760, 370);// the missile
		Play.hold(game, aim[0], aim[1], () -> !first.alive);
		assertFalse(first.alive);
		assertFalse(second.alive);
	}

	@Test
	public void boss1LosesLifeOnceForAWormWhoseSoldierDies() throws InterruptedException {
		enter(7, 9);
		GameEngine engine = game.engine;
		// Intro skipped.
		engine.beginIndex = 35;
		GameEngine.npc_notOut.clear();
		GameEngine.npcs.clear();
		tapThroughTalk();// the level's talk once its queue is empty
		game.paint();
		Play.waitForLoading(game);
		assertEquals(13, game.gameStatus);
		Boss1 boss = engine.boss1;
		// It walks to the middle and drops a worm on each soldier out; the worms settle on them.
		playUntil(() -> boss.curStatus != Boss1.COME_MOVE);
		// 100 frames for the worms to settle on the soldiers.
		for (int i = 0; i < 100; i++) {
			game.paint();
		}
		GameEngine.npcs.get(0).alive = false;
		boss.cutLife(0, 0, 0, 0, 0);// the next hit check: that soldier's worm dies
		assertEquals(100, boss.life);
		// Still 100: the dead soldier's worm took life only once.
		boss.cutLife(0, 0, 0, 0, 0);// another before the boss's tick drops the dead worm
		assertEquals(100, boss.life);
	}

	@Test
	public void boxButtonOpensTheCollectionWhichPausesPlayUntilBack() {
		enter(0, 1);
		GameEngine engine = game.engine;
		for (int i = 0; i < 5; i++) {
			game.paint();
		}
		Play.tap(view, 620, 40);
		assertEquals(18, game.gameStatus);
		// While paused, the clock must not move.
		int tick = engine.beginIndex;// play's clock, here the level intro
		game.paint();
		game.paint();
		assertEquals(tick, engine.beginIndex);
		// Only Back leaves it.
		Play.tap(view, 400, 240);
		assertEquals(18, game.gameStatus);
		Play.tap(view, 60, 440);
		assertEquals(2, game.gameStatus);
		game.paint();
		// One frame after Back moves it one step.
		assertEquals(tick + 1, engine.beginIndex);
	}
}
