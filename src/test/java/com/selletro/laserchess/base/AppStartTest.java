/*
 * Boots the app through Device.start and checks that the main menu came up whole: every menu
 * button is shown and the sign-in holder is visible, then saves a screenshot of that screen.
 */
package com.selletro.laserchess.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * README's start command runs this: the app from its launcher to the main menu, written to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsOnTheMainMenu() throws Exception {
        AppActivity activity = Device.start();

        // isShown is true only when the view and every ancestor are visible and attached, so this
        // loop also proves that the menu panel itself is up.
        for (int id : new int[] {ViewIds.main_one_player, ViewIds.main_two_player, ViewIds.main_quick_match,
                ViewIds.main_select_opponent, ViewIds.main_your_matches, ViewIds.main_leaderboards,
                ViewIds.main_achievements, ViewIds.main_settings, ViewIds.main_exit, ViewIds.main_rules}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.main_sign_in_holder).getVisibility());
        Device.screenshot(activity, new File("target/screen.png"));
    }
}
