/*
 * Counts how many traces or replays, chosen by a PackType, the player may still use. Each counter
 * keeps a free count "cmfc" (default 10) and an added count "cmac" (default 0) in its own
 * SharedPreferences file, and reads three purchased pack counts from BillingRegistry's store.
 * consumeOne draws one use from the first non-empty source in a fixed order, and each drop of the
 * free count there is also written as one byte to a file on external storage, from which
 * restoreFromFile can later lower the stored free count.
 */
package com.selletro.laserchess.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.selletro.laserchess.base.billing.BillingRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PackCounter {
    private PackType type;
    private String prefsName;

    public PackCounter(PackType type) {
        this.type = type;
        // The file name comes from the enum ordinal, so WT_TRACE uses "cm_data_0" and WT_REPLAY
        // "cm_data_1"; reordering PackType's constants would swap the counts each counter reads.
        this.prefsName = "cm_data_" + this.type.ordinal();
    }

    private void saveCountToFile(int count, Context context) {
        try {
            // WT_REPLAY writes the "lc1" file and every other type "lc2", so the two counters
            // never share a file.
            String path = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + (type == PackType.WT_REPLAY ? "lc1" : "lc2") + "-system";

            File file = new File(path);
            // createNewFile only creates the file when it is absent and makes no parent
            // directories; any exception here or below is caught and printed, and the preferences
            // stay as they were.
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);

            // write(int) keeps only the low eight bits, so the file holds one byte and a count
            // above 255 would be stored modulo 256, e.g. 300 as 44.
            fOut.write(count);
            fOut.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void incrementCount(Context context) {
        // Read-modify-write on "cmac": 3 becomes 4. apply() updates the in-memory preferences at
        // once and saves in the background, so an immediate totalCount already sees the new value.
        int count = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("cmac", 0);
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt("cmac", count + 1).apply();
    }

    public void addFiveCount(Context context) {
        int count = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("cmac", 0);
        // Same as incrementCount but adds five, e.g. 3 becomes 8.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt("cmac", count + 5).apply();
    }

    /**
     * Sums all five sources without changing any; product keys are the package name, a dot and a
     * pack_trace_ name for WT_TRACE or a pack_replay_ name otherwise.
     */
    public int totalCount(Context context) {
        // get counts
        int cmp50 = BillingRegistry.getStore().getCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_50" : "pack_replay_50"));
        int cmp100 = BillingRegistry.getStore().getCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_100" : "pack_replay_100"));
        int cmp300 = BillingRegistry.getStore().getCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_300" : "pack_replay_300"));

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // With nothing stored and no purchases the defaults give 10 + 0 = 10.
        int cmfc = prefs.getInt("cmfc", 10);
        int cmac = prefs.getInt("cmac", 0);
        return cmp50 + cmp100 + cmp300 + cmfc + cmac;
    }

    // returns the total available count AFTER consuming, or -1 if there was none left
    public int consumeOne(Context context) {
        // consume one trace/replay: the free count first, then the added count,
        // then the purchased packs from the smallest to the largest.
        int cmfc = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("cmfc", 10);
        int cmac = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("cmac", 0);

        // get counts
        int cmp50 = BillingRegistry.getStore().getCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_50" : "pack_replay_50"));
        int cmp100 = BillingRegistry.getStore().getCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_100" : "pack_replay_100"));
        int cmp300 = BillingRegistry.getStore().getCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_300" : "pack_replay_300"));

        // Only the first positive branch runs, so one call removes exactly one use; a negative
        // stored value counts as empty here but still enters the returned sum.
        if (cmfc > 0) {
            cmfc--;
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt("cmfc", cmfc).apply();
            // Only the free count is mirrored to the file, after its preference is updated, so
            // restoreFromFile has a value to compare against.
            saveCountToFile(cmfc, context);
        }
        else if (cmac > 0) {
            cmac--;
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt("cmac", cmac).apply();
        }
        else if (cmp50 > 0) {
            cmp50--;
            // Purchased counts go back through the billing store, under the same key they were
            // read from.
            BillingRegistry.getStore().setCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_50" : "pack_replay_50"), cmp50);
        }
        else if (cmp100 > 0) {
            cmp100--;
            BillingRegistry.getStore().setCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_100" : "pack_replay_100"), cmp100);
        }
        else if (cmp300 > 0) {
            cmp300--;
            BillingRegistry.getStore().setCount(context.getPackageName() + "." + (type == PackType.WT_TRACE ? "pack_trace_300" : "pack_replay_300"), cmp300);
        }
        else return -1;

        // Trace: cmfc 0, cmac 0, cmp50 0, cmp100 7, cmp300 300 takes the cmp100 branch and returns
        // 0 + 0 + 0 + 6 + 300 = 306.
        return cmfc + cmac + cmp50 + cmp100 + cmp300;
    }

    // restores the free count from the file on external storage.
    public void restoreFromFile(Context context) {
        try {
            String path = Environment.getExternalStorageDirectory()
                    + "/Android/data/" + (type == PackType.WT_REPLAY ? "lc1" : "lc2") + "-system";

            File file = new File(path);
            // A missing file throws here, and the empty catch leaves the free count untouched.
            FileInputStream fIn = new FileInputStream(file);

            // read() gives the single byte as 0..255, or -1 for an empty file.
            int count = fIn.read();
            fIn.close();

            int cmfc = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("cmfc", 10);

            // if the stored count is larger than the one on the disk, take the one on the disk,
            // but with a minimum of 2
            if (cmfc > count) {
                // Nothing changes unless the stored count exceeds the file's: prefs 10 and file 4
                // give 4, prefs 3 and file 9 keep 3, an empty file (-1) gives the floor 2, and
                // since the floor applies after the test, prefs 1 and file 0 give 2.
                if (count < 2) count = 2;
                context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt("cmfc", count).apply();
            }
        }
        catch (Exception e) {
        }
    }
}
