/*
 * Checks that the first game start leaves a save table of exactly one row filled with default
 * values, and that a later start opens a new MySQL object on the same data without writing the
 * defaults again. start runs one full start through Play and returns the static sql field of
 * MyGameCanvas, which each start replaces.
 */
package com.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.jaldano.fankong.Play;
import com.jaldano.fankong.MyGameCanvas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySQLTest
{
	/** One start of the game: GameActivity makes MyGameView, whose MyGameCanvas runs initSQL. */
	static MySQL start()
	{
		Play.start();
		return MyGameCanvas.sql;
	}

	@Test
	public void firstStartWritesDefaultsAndLaterStartKeepsTheSave()
	{
		MySQL first = start();
		assertEquals(1, first.getRowNum());
		assertEquals("10", first.fetchData(1, "discount"));
		assertEquals("能装备", first.fetchData(1, "m92f"));
		assertEquals("240", first.fetchData(1, "mp5_num"));
		assertEquals("0", first.fetchData(1, "myMoney"));
		assertEquals("0", first.fetchData(1, "shop_buqiang"));
		assertEquals("547", first.fetchData(1, "mp5_x"));
		assertEquals("200", first.fetchData(1, "speedGem_y"));

		// Play: spend ammo, earn money. A second first-run write would reset mp5_num to 240.
		first.updateData(1, "mp5_num", "17");
		first.updateData(1, "myMoney", "3000");

		MySQL later = start();
		assertNotSame(first, later);
		assertEquals(1, later.getRowNum());
		// Only row 1 is read back; the updated values survive, while untouched columns such as
		// discount keep their defaults.
		assertEquals("17", later.fetchData(1, "mp5_num"));
		assertEquals("3000", later.fetchData(1, "myMoney"));
		assertEquals("10", later.fetchData(1, "discount"));
	}
}
