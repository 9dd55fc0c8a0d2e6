/*
 * Plays a CPU match until the player's second shooting turn, then spends one pack unit by
 * confirming the trace or the replay dialog. Counts are read back through PackCounter; a count of
 * 9 is expected after one use. The trace test reads the private shoots list of ShootTrail by
 * reflection to compare what is drawn with the stored turn. The replay test follows the replay
 * button and the game menu through the replay until both return.
 */
package com.selletro.laserchess.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.Device;
import com.selletro.laserchess.base.PackCounter;
import com.selletro.laserchess.base.PackType;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.game.ShootTrail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The trace and replay buttons of a running match, each spending one pack unit.
 */
@RunWith(RobolectricTestRunner.class)
public class PackUseTest {

    /** A CPU match at the player's second shooting turn, with one shot of the player stored. */
    static AppActivity afterOneExchange() {
        // The player's shot makes four turns and the CPU's answer a fifth. Waiting for myTurn as
        // well ensures the board accepts input again before the pack buttons are used.
        AppActivity activity = CpuMatchTest.startAndSetUp();
        Device.shoot(activity);
        MatchManager match = Device.session();
        Device.waitFor("the CPU's answer", () -> match.getTurns().size() == 5 && CpuMatchTest.myTurn(activity));
        return activity;
    }

    static void answer(int button) {
        // Clicks a button of the most recent dialog; the idle lets the click's effects run before
        // the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Device.idle(100);
    }

    @Test
    public void traceSpendsOneAndShowsThePlayersShots() throws Exception {
        AppActivity activity = afterOneExchange();
        Device.click(activity, ViewIds.game_trail);
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals(9, new PackCounter(PackType.WT_TRACE).totalCount(activity));
        // The drawn shots sit in a private field, so it is opened by reflection.
        Field shoots = ShootTrail.class.getDeclaredField("shoots");
        shoots.setAccessible(true);
        List<?> shown = (List<?>) shoots.get(Device.game().getShootTrail());
        assertEquals(1, shown.size());
        // Index 3 is the player's own shot (0 the first entry, 1 and 2 the setups, 4 the CPU's
        // answer), so the trace shows the player's shot and not the CPU's.
        assertEquals(((TurnData) Device.session().getTurns().get(3)).shoot, shown.get(0));

        Device.click(activity, ViewIds.game_trail);
        // The neutral button of the same dialog leads to the options screen instead of a trace.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(activity.findViewById(ViewIds.options_back).isShown());
    }

    @Test
    public void replaySpendsOneAndReplaysThePlayersShots() {
        AppActivity activity = afterOneExchange();
        Device.click(activity, ViewIds.game_replay);
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals(9, new PackCounter(PackType.WT_REPLAY).totalCount(activity));
        View replay = activity.findViewById(ViewIds.game_replay);
        // The replay button stays disabled while the replay runs, and the game menu is hidden.
        assertFalse(replay.isEnabled());
        Device.idle(2100);
        assertFalse(activity.findViewById(ViewIds.game_menu).isShown());
        // Re-enabling of the button marks the replay's end, after which the menu and trace buttons
        // are shown again.
        Device.waitFor("the replay's end", replay::isEnabled);
        assertTrue(activity.findViewById(ViewIds.game_menu).isShown());
        assertTrue(activity.findViewById(ViewIds.game_trail).isShown());
    }
}
