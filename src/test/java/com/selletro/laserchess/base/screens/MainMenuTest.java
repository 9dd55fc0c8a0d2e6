/*
 * Checks the main menu's rules dialog and its exit dialog, whose positive button opens a store
 * link and whose negative button finishes the activity. It then opens the game menu of a
 * one-player match, whose frame holds an AdView, and checks the reward timing by advancing the
 * clock: one unit is added to either the trace or the replay pack between 19 and 21 seconds after
 * the ad loads, once per load. The two pack counts are summed because the reward may go to either
 * one.
 */
package com.selletro.laserchess.base.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.Device;
import com.selletro.laserchess.base.PackCounter;
import com.selletro.laserchess.base.PackType;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The main menu's exit and rules dialogs, and the ad of the game menu with its reward.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void exitVisitsTheStoreOrExitsAndRulesShowTheRules() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_rules);
        assertEquals(activity.getString(StringIds.main_rules_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Device.click(activity, ViewIds.main_exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(100);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Either store link is accepted, since the opened link may be either one.
        assertTrue(Arrays.asList(activity.getString(StringIds.store_all_games), activity.getString(StringIds.store_link_gals))
                .contains(store.getDataString()));

        Device.click(activity, ViewIds.main_exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGameMenusAdGrantsOneWildcardTwentySecondsAfterItLoads() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_one_player);
        // The idle lets the game screen come up before its menu button is clicked.
        Device.idle(4500);
        Device.click(activity, ViewIds.game_menu);
        FrameLayout frame = activity.findViewById(ViewIds.game_menu_ad_frame);
        assertTrue(frame.getChildAt(0) instanceof AdView);

        Device.idle(19000);
        // The two packs total 20 before the reward and 21 after it; the toast names whichever pack
        // received the unit.
        assertEquals(20, new PackCounter(PackType.WT_TRACE).totalCount(activity)
                + new PackCounter(PackType.WT_REPLAY).totalCount(activity));
        Device.idle(2000);
        assertEquals(21, new PackCounter(PackType.WT_TRACE).totalCount(activity)
                + new PackCounter(PackType.WT_REPLAY).totalCount(activity));
        assertTrue(Arrays.asList(activity.getString(StringIds.ads_earned_wildcard_trace),
                activity.getString(StringIds.ads_earned_wildcard_replay)).contains(ShadowToast.getTextOfLatestToast()));
        // Once per load.
        Device.idle(21000);
        // Another 21 seconds on the same load adds nothing.
        assertEquals(21, new PackCounter(PackType.WT_TRACE).totalCount(activity)
                + new PackCounter(PackType.WT_REPLAY).totalCount(activity));
    }
}
