/*
 * Opens the SQLite file behind ConsumableLedger at schema version 1, with one table mapping a text
 * key to an integer count.
 */
package com.selletro.laserchess.base.billing;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ConsumableDbHelper extends SQLiteOpenHelper {
	final ConsumableLedger ledger;    

    public ConsumableDbHelper(ConsumableLedger ledger, Context context) {
    	super(context, "hist_score_temp.db", null, 1);
    	this.ledger = ledger;
    }

    private void createTable(SQLiteDatabase db) {
         db.execSQL("CREATE TABLE game_description(_id TEXT PRIMARY KEY, col_us INTEGER)");
    }

    // SQLiteOpenHelper callbacks
    @Override
    public void onCreate(SQLiteDatabase db) {
         createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Version 1 keeps the table as it is. Any other version drops it, so the stored counts are
    	// lost.
    	if(newVersion != 1) {
	         db.execSQL("DROP TABLE IF EXISTS game_description");
	         createTable(db);
    	}
    }
}
