/*
 * Stores a count for each product id in SQLite. The key is not the id but AccountHasher's hash of
 * it for the current first account, so a row reads back only for that same account. A missing row
 * means zero: a count that reaches zero or below deletes its row instead of being stored.
 */
package com.selletro.laserchess.base.billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ConsumableLedger {
	private static final String[] columns =  {
    	"_id",
    	"col_us",
    };

	private Context context;

	private SQLiteDatabase database;

	private ConsumableDbHelper helper;

	public ConsumableLedger(Context context) {
		if(helper != null) {
			helper.close();
		}

		helper = new ConsumableDbHelper(this, context);
		this.context = context;
		database = helper.getWritableDatabase();
	}

	/**
	 * Returns the stored count, or 0 when the current account has no row for this id.
	 */
	public int getCount(String inappId) {
		Cursor cursor = database.query("game_description", 
				new String[] {"col_us"}, "_id = '" 
				+ AccountHasher.getAccountHash(inappId, context) + "'", null, null, null, null);
		if(cursor.moveToNext()) {
			return cursor.getInt(0);
		}
		return 0;
	}

	public void close() {
		helper.close();
		context = null;
	}

	public void setCount(String inappId, int count) {
		if(count == 0) {
			String whereClause = "_id" + "=?";
			String[] params = {AccountHasher.getAccountHash(inappId, context)};
			database.delete("game_description", whereClause, params);
		} else {
			ContentValues values = new ContentValues();
			values.put("_id", AccountHasher.getAccountHash(inappId, context));
			values.put("col_us", count);	
			// replace inserts a new row or overwrites the row with the same key.
			database.replace("game_description", null, values);
		}
	}

	public void addCount(String inappId, int countDelta) {
		Cursor cursor = database.query("game_description", 
				new String[] {"col_us"}, "_id = '" 
				+ AccountHasher.getAccountHash(inappId, context) + "'", null, null, null, null);
		int count = 0;
		if(cursor.moveToNext()) {
			count = cursor.getInt(0);
		}
		// Example: stored 3 plus delta -5 gives -2, so the row is deleted and getCount then
		// returns 0 rather than -2.
		count += countDelta;
		if(count <= 0) {
			String whereClause = "_id" + "=?";
			String[] params = {AccountHasher.getAccountHash(inappId, context)};
			database.delete("game_description", whereClause, params);
		} else {
			ContentValues values = new ContentValues();
			values.put("_id", AccountHasher.getAccountHash(inappId, context));
			values.put("col_us", count);
			database.replace("game_description", null, values);
		}
	}
}
