/*
 * Robolectric tests of the main menu's game-services controls. Device.start launches the app
 * activity. signInView digs out the control in the sign-in holder, which is a SignInButton while
 * signed out and another view once signed in. The tests click through the UI and then check the
 * sign-in state of ServiceLocator's current service, the intent started for result, the latest
 * toast and the main_menu preferences.
 */
package com.selletro.google.gameservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.SignInButton;
import com.selletro.gameservices.ServiceLocator;
import com.selletro.google.StringIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.Device;
import com.selletro.laserchess.base.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in and out from the main menu, and the game-services buttons that sign in first.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    /**
     * Assumes the holder's first child is a group whose first child is the sign-in or sign-out
     * control.
     */
    static View signInView(AppActivity activity) {
        ViewGroup holder = activity.findViewById(ViewIds.main_sign_in_holder);
        return ((ViewGroup) holder.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void signsInAndOutFromTheMenu() {
        AppActivity activity = Device.start();
        assertTrue(signInView(activity) instanceof SignInButton);
        signInView(activity).performClick();
        // Idles the device so the sign-in started by the click completes before the check.
        Device.idle(100);
        assertTrue(ServiceLocator.getCurrent().isSignedIn());
        View signOut = signInView(activity);
        assertFalse(signOut instanceof SignInButton);

        signOut.performClick();
        assertFalse(ServiceLocator.getCurrent().isSignedIn());
        assertTrue(signInView(activity) instanceof SignInButton);
        assertEquals(activity.getString(StringIds.gameservices_disconnected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaderboardsSignInFirstThenOpenAndConnectAtTheNextStart() {
        AppActivity activity = Device.start();
        // There is no sign-in beforehand, so the click itself must sign in before the screen
        // opens.
        Device.click(activity, ViewIds.main_leaderboards);
        assertTrue(ServiceLocator.getCurrent().isSignedIn());
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", screen.intent.getAction());
        // The leaderboard click must leave autoconnect_gcenter true; the next start relies on it
        // to sign in.
        assertTrue(activity.getSharedPreferences("main_menu", Context.MODE_PRIVATE).getBoolean("autoconnect_gcenter", false));

        // A second start with the same preferences signs in without a click and shows the sign-out
        // control.
        AppActivity next = Device.start();
        assertTrue(ServiceLocator.getCurrent().isSignedIn());
        assertFalse(signInView(next) instanceof SignInButton);
    }

    @Test
    public void achievementsOpenWhenSignedIn() {
        AppActivity activity = Device.start();
        Device.signIn(activity);
        Device.click(activity, ViewIds.main_achievements);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
