/*
 * Creates the one table myGameTable when the database is first created, with one column for each
 * entry of the parallel arrays MySQL.NAME and MySQL.TYPE; onUpgrade is empty, so a version change
 * keeps the old schema.
 */
package com.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper
{  
    public SQLiteHelper(Context context, String name, int version) 
    {  
        super(context, name, null, version);  
    }  

    @Override  
    public void onCreate(SQLiteDatabase db) 
    {
	    	String sql = "CREATE TABLE myGameTable(";
			// Names {a, b} with types {TEXT, INTEGER} give "CREATE TABLE myGameTable(a TEXT,b
			// INTEGER)"; TYPE must be at least as long as NAME.
			for(int i = 0; i < MySQL.NAME.length; i++)
			{
				if(i == MySQL.NAME.length-1)
				{
					sql = sql + MySQL.NAME[i] + " " + MySQL.TYPE[i];
				}else 
				{
					sql = sql + MySQL.NAME[i] + " " + MySQL.TYPE[i]+",";
				}
			}
			sql = sql + ")";
			db.execSQL(sql);
    }  

    @Override  
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {  
    	
    }  
  
    
}
