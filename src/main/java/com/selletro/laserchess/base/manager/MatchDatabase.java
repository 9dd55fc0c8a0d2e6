/*
 * Opens the match database for writing as soon as it is built and hands out that connection;
 * COLUMN_NAMES lists match_table's columns in their created order.
 */
package com.selletro.laserchess.base.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class MatchDatabase {

    public static final String[] COLUMN_NAMES = {"match_id", "turn", "player", "participant", "board_status", "shoot", "cell", "piece_status"};

    private MatchDatabaseHelper helper;

    private SQLiteDatabase database;

    public MatchDatabase(Context c) {
        if (helper != null) {
            helper.close();
        }
        helper = new MatchDatabaseHelper(this, c);
        database = helper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Closing twice is harmless: the null check skips the second call, after which getDatabase
     * returns null.
     */
    public void close() {
        if (database != null) {
            database.close();
            helper.close();
            database = null;
            helper = null;
        }
    }

}
