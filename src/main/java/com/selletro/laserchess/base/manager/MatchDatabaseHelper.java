/*
 * Opens match_database.db at schema version 1; SQLiteOpenHelper calls onCreate when the database
 * is first created, which builds match_table with the eight columns MatchDatabase.COLUMN_NAMES
 * lists, in the same order.
 */
package com.selletro.laserchess.base.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class MatchDatabaseHelper extends SQLiteOpenHelper {

    public MatchDatabaseHelper(MatchDatabase owner, Context c) {
        super(c, "match_database.db", null, 1);
        this.owner = owner;
    }

    /**
     * TEXT holds match_id, participant, board_status and shoot; INTEGER holds the rest.
     */
    private void createTable(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE match_table(match_id TEXT " + "," + "turn INTEGER " + "," + "player INTEGER " + "," + "participant TEXT   " + " " + "," + "board_status TEXT " + "," + "shoot TEXT " + "," + "cell INTEGER " + "," + "piece_status INTEGER" + " " + ")");
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

    }

    final MatchDatabase owner;

}
