package com.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The saved game: one row (id 1) of table myGameTable, one text column per key the game reads or
 * writes. SQLiteHelper builds the table from NAME and TYPE.
 */
public class MySQL
{
	static final String TABLE = "myGameTable";

	/**
	 * NAME[0] is the row id. The rest take insertData's slots in order, so NAME[1..15] are the
	 * five shop trios that MyGameCanvas.initSQL fills with "0", shopLightX, shopLightY.
	 */
	public static final String[] NAME = {
		"id",
		"shop_buqiang", "mp5_x", "mp5_y",
		"shop_shouqiang", "m92f_x", "m92f_y",
		"shop_daodan", "at49_x", "at49_y",
		"shop_defend", "ment_x", "ment_y",
		"shop_gem", "speedGem_x", "speedGem_y",
		// owned weapons and armour ("能装备" or "0")
		"mp5", "fmp", "ak47", "benellim4", "awp", "m4a1", "m249", "mp5_1", "fmp_1",
		"m92f", "flve_seven", "berettam93r",
		"at49",
		"ment", "vest", "suit", "armor",
		// ammo, missiles, armour durability, gems
		"mp5_num", "fmp_num", "ak47_num", "benellim4_num", "awp_num", "m4a1_num", "m249_num", "mp5_1_num", "fmp_1_num",
		"at49_num",
		"ment_num", "vest_num", "suit_num", "armor_num",
		"speedGem_num", "moneyGem_num", "stopGem_num", "bishaji_num",
		// money and progress
		"myMoney", "discount", "maxMark", "openChangjin",
		"changjin0_guanka", "changjin1_guanka", "changjin2_guanka", "changjin3_guanka",
		"changjin4_guanka", "changjin5_guanka", "changjin6_guanka", "changjin7_guanka",
		// collectibles and their stars
		"collectMedal_0", "collectMedal_1", "collectMedal_2", "collectMedal_3",
		"collectSaber_0", "collectSaber_1", "collectSaber_2", "collectSaber_3",
		"collectTelescope_0", "collectTelescope_1", "collectTelescope_2", "collectTelescope_3",
		"collectBomb_0", "collectBomb_1", "collectBomb_2", "collectBomb_3",
		"collectPlane_0", "collectPlane_1", "collectPlane_2", "collectPlane_3",
		"medalStar_num", "saberStar_num", "telescopeStar_num", "bombStar_num", "planeStar_num",
		// flags; time holds epoch milliseconds
		"story", "shopTeach", "time"
	};
	/**
	 * Built from NAME's length, so every name added becomes one more text column.
	 */
	public static final String[] TYPE = new String[NAME.length];
	static
	{
		// As an integer primary key, id is assigned by SQLite; in an empty table the first insert
		// gets 1, the row the game reads.
		TYPE[0] = "integer primary key";
		for(int i = 1; i < TYPE.length; i++)
		{
			TYPE[i] = "text";
		}
	}

	SQLiteHelper helper;
	SQLiteDatabase db;

	public MySQL(Context context)
	{
		helper = new SQLiteHelper(context, "myGame.db", 1);
	}

	public void open()
	{
		// Every other method uses db, so open has to come first.
		db = helper.getWritableDatabase();
	}

	public int getRowNum()
	{
		Cursor c = db.query(TABLE, null, null, null, null, null, null);
		// Counts every row; no column is read.
		int n = c.getCount();
		c.close();
		return n;
	}

	/** data[i] goes to column NAME[i+1]; the id is given by the table. */
	public void insertData(String[] data)
	{
		ContentValues values = new ContentValues();
		for(int i = 0; i < data.length; i++)
		{
			// More values than NAME has columns throws; fewer leave the later columns null.
			values.put(NAME[i+1], data[i]);
		}
		db.insert(TABLE, null, values);
	}

	public void updateData(int id, String column, String value)
	{
		ContentValues values = new ContentValues();
		values.put(column, value);
		// column must be one of NAME; if no row has this id, nothing changes.
		db.update(TABLE, values, NAME[0] + "=?", new String[]{id + ""});
	}

	/** Returns the stored text, or null when row id does not exist. */
	public String fetchData(int id, String column)
	{
		Cursor c = db.query(TABLE, new String[]{column}, NAME[0] + "=?", new String[]{id + ""}, null, null, null);
		String s = null;
		if(c.moveToFirst())
		{
			// A cell that was never set also comes back as null.
			s = c.getString(0);
		}
		c.close();
		return s;
	}
}
