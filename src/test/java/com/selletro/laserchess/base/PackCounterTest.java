/*
 * Tests PackCounter for traces against the app's shared preferences, the billing store's
 * bought-pack counts and a file on external storage. It checks what totalCount adds up, the order
 * consumeOne spends in, and how restoreFromFile brings back a lost count. setUp gives the device
 * an account and the registry a fresh store, so bought counts start empty.
 */
package com.selletro.laserchess.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Environment;

import com.selletro.laserchess.base.billing.BillingRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * How PackCounter spends units and restores its free count.
 */
@RunWith(RobolectricTestRunner.class)
public class PackCounterTest {
    private Context context;
    private PackCounter traces;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Bought packs are kept under a hash of the account, which a device with the store has.
        shadowOf(AccountManager.get(context)).addAccount(new Account("player@example.com", "com.google"));
        BillingRegistry.reset();
        // The registry is reset and then initialised with this context, so getStore() below works
        // on an empty store.
        BillingRegistry.init(context);
        new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
        // WT_TRACE selects the trace counter; WT_REPLAY keeps a separate count.
        traces = new PackCounter(PackType.WT_TRACE);
    }

    private String sku(String pack) {
        return context.getPackageName() + "." + pack;
    }

    @Test
    public void spendsFreeThenAddedThenBoughtPacksFromTheSmallest() {
        // Traced: 1 under cmfc, plus 1 from incrementCount, plus one unit in each of two bought
        // packs, gives 4.
        context.getSharedPreferences("cm_data_0", Context.MODE_PRIVATE).edit().putInt("cmfc", 1).apply();
        traces.incrementCount(context);
        BillingRegistry.getStore().setCount(sku("pack_trace_100"), 1);
        BillingRegistry.getStore().setCount(sku("pack_trace_300"), 1);
        assertEquals(4, traces.totalCount(context));

        // Each consumeOne returns what is left: the stored unit goes first, then the incremented
        // one (leaving cmac at 0), then the 100 pack before the 300 pack, and -1 once nothing
        // remains.
        assertEquals(3, traces.consumeOne(context));
        assertEquals(2, traces.consumeOne(context));
        assertEquals(0, context.getSharedPreferences("cm_data_0", Context.MODE_PRIVATE).getInt("cmac", -1));
        assertEquals(1, traces.consumeOne(context));
        assertEquals(0, BillingRegistry.getStore().getCount(sku("pack_trace_100")));
        assertEquals(0, traces.consumeOne(context));
        assertEquals(-1, traces.consumeOne(context));
        // Replays are counted apart from traces.
        assertEquals(10, new PackCounter(PackType.WT_REPLAY).totalCount(context));
    }

    @Test
    public void restoresTheMirroredFreeCountWithAMinimumOfTwo() throws Exception {
        // The spends leave a count in the file, and restoreFromFile reads it back after the
        // preferences are cleared.
        traces.consumeOne(context);
        traces.consumeOne(context);
        // A new install starts again at ten free units; the file on the card keeps eight.
        context.getSharedPreferences("cm_data_0", Context.MODE_PRIVATE).edit().clear().apply();
        traces.restoreFromFile(context);
        assertEquals(8, traces.totalCount(context));

        try (FileOutputStream out = new FileOutputStream(
                new File(Environment.getExternalStorageDirectory(), "Android/data/lc2-system"))) {
            // A file holding one zero byte restores as 2, not 0.
            out.write(0);
        }
        traces.restoreFromFile(context);
        assertEquals(2, traces.totalCount(context));

        // A file count above the stored one changes nothing.
        try (FileOutputStream out = new FileOutputStream(
                new File(Environment.getExternalStorageDirectory(), "Android/data/lc2-system"))) {
            out.write(9);
        }
        traces.restoreFromFile(context);
        assertEquals(2, traces.totalCount(context));
    }
}
