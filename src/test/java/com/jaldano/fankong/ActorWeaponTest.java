package com.jaldano.fankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.galsalix.Actor;
import com.property.Property;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weapon box as the game fills it in initGame and uses it from the in-game weapon button. */
@RunWith(RobolectricTestRunner.class)
public class ActorWeaponTest {
	MyGameCanvas canvas;
	Actor role;

	@Before
	public void setUp() {
		// Play.level builds the game for scene 0, level 1.
		Play.level(0, 1);		// past the tutorial, starts with the rifle
		canvas = MyGameCanvas.me;
		role = canvas.engine.role;
	}

	/** Taps the weapon button (GamePlay point 4: 724,410 65x65). */
	void tapWeapon() {
		// 750,440 lies inside the button's 724..789 by 410..475 area.
		canvas.pointerReleased(750, 440, 0);
	}

	@Test
	public void weaponButtonSwitchesPistolAndRifleAgainAndAgain() {
		Property rifle = role.useAttackEquip;
		assertEquals("步枪", rifle.getId());
		for (int i = 0; i < 3; i++) {
			tapWeapon();
			assertEquals("手枪", role.useAttackEquip.getId());
			tapWeapon();
			// assertSame: the box hands back the very rifle object, not a copy.
			assertSame(rifle, role.useAttackEquip);
		}
	}

	@Test
	public void emptyRifleFallsBackToPistolEveryTime() {
		// With both counts at zero the rifle has no ammo left to reload.
		role.roleShotNum = 0;
		role.qiangShotNum = 0;
		role.addShot();				// what checkBullet does when the magazine is empty
		for (int i = 0; i < 3; i++) {
			assertEquals("手枪", role.useAttackEquip.getId());
			// After the fallback the pistol has a full magazine.
			assertEquals(role.useAttackEquip.takeShot, role.qiangShotNum);
			tapWeapon();			// asks for the rifle, which has no ammo left
		}
		assertEquals("手枪", role.useAttackEquip.getId());
	}


	@Test
	public void resumingFromTheShopEquipsTheRifleChosenThere() {
		// Row 1 is the single saved row.
		MyGameCanvas.sql.updateData(1, "shop_buqiang", "1");	// fmp equipped in the shop
		canvas.init_继续游戏();				// the shop's play button after an in-game prompt
		assertEquals(GameInterface.BUQIANG[1][0], role.useAttackEquip.img);
		tapWeapon();
		tapWeapon();
		assertEquals(GameInterface.BUQIANG[1][0], role.useAttackEquip.img);
	}

	@Test
	public void speedGemTakenMidReloadEndsTheReloadAndTheFrameStillDraws() {
		canvas.engine.beginIndex = 35;		// the level's opening banner is over
		role.qiangShotNum = 0;
		role.addShot();				// the rifle reloads
		canvas.paint();
		canvas.paint();
		role.speedGemNum = 1;
		canvas.pointerReleased(128, 448, 0);	// the speed gem button
		canvas.paint();
		// Taking the gem must clear the reload flag, and the frame must still paint without
		// throwing.
		assertFalse(role.isAddShot);
	}
}
