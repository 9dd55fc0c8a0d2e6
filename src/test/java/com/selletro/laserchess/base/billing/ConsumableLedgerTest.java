/*
 * Tests ConsumableLedger's addCount, setCount and getCount on single products, and that the counts
 * belong to whichever account is on the device at the time of the call.
 */
package com.selletro.laserchess.base.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The counts of bought packs, kept per product and account.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumableLedgerTest {

    @Test
    public void addsDropsAtZeroAndKeepsCountsPerAccount() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAccountManager accounts = shadowOf(AccountManager.get(context));
        accounts.addAccount(new Account("one@example.com", "com.google"));
        ConsumableLedger ledger = new ConsumableLedger(context);

        ledger.addCount("pack_a", 3);
        ledger.addCount("pack_a", 50);
        assertEquals(53, ledger.getCount("pack_a"));
        assertEquals(0, ledger.getCount("pack_b"));
        // A total at or below zero removes the product, so it starts again from nothing.
        ledger.addCount("pack_a", -60);
        ledger.addCount("pack_a", 2);
        assertEquals(2, ledger.getCount("pack_a"));
        ledger.setCount("pack_a", 0);
        assertEquals(0, ledger.getCount("pack_a"));

        ledger.setCount("pack_b", 7);
        // Swapping the only account for another leaves pack_b at 0 for the new account, with the
        // same ledger object.
        accounts.removeAllAccounts();
        accounts.addAccount(new Account("two@example.com", "com.google"));
        assertEquals(0, ledger.getCount("pack_b"));
    }
}
