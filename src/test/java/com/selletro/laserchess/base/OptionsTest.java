/*
 * Tests the options panel through the clicks a user makes. The volume bar and the sound toggle are
 * checked both in the SoundManager preferences and in the volumes SoundPool was last asked to
 * play. The 50-traces pack button is followed through the store activity it starts: buy supplies a
 * key and a purchase answer so the store path runs through to a provisioned or a refused pack, and
 * tearDown takes the key away again.
 */
package com.selletro.laserchess.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.vending.billing.StandInBillingService;
import com.selletro.google.playstore.PlayStoreActivity;
import com.selletro.google.playstore.StoreLauncher;
import com.selletro.laserchess.base.billing.BillingRegistry;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.UnaryOperator;

/**
 * The options menu from the main menu's settings button: sound, volume, pack counts and buying.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @After
    public void tearDown() {
        // StoreLauncher.publicKey is static, so a key set by buy would otherwise reach tests that
        // expect the store to have none.
        StoreLauncher.publicKey = "";
    }

    static AppActivity openOptions() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_settings);
        return activity;
    }

    static String tracesLeft(Activity activity) {
        return ((TextView) activity.findViewById(ViewIds.options_trails_left)).getText().toString();
    }

    /** The store activity that the last tap asked for. */
    static PlayStoreActivity storeFor(AppActivity activity) {
        // getNextStartedActivity removes the intent from the queue, so each tap's store intent can
        // be read only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayStoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getPackageName() + ".pack_trace_50", intent.getStringExtra("sku"));
        // The store is built from the app's own intent, so it sees the sku that the tap sent.
        return Robolectric.buildActivity(PlayStoreActivity.class, intent).setup().get();
    }

    @Test
    public void soundAndVolumeAreKeptAndApplied() {
        AppActivity activity = openOptions();
        ToggleButton sound = activity.findViewById(ViewIds.options_sound);
        ((SeekBar) activity.findViewById(ViewIds.options_volume)).setProgress(30);
        // Setting the bar to 30 both saved the progress and, as the playback checks below show,
        // played laser_shoot at volume 0.3.
        assertEquals(30, activity.getSharedPreferences("SoundManager", Context.MODE_PRIVATE).getInt("volume_value", 0));
        assertTrue(sound.isChecked());

        ShadowSoundPool pool = shadowOf(SoundManager.getInstance().soundPool);
        List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(SoundIds.laser_shoot);
        assertEquals(0.3f, played.get(played.size() - 1).leftVolume, 0.001f);

        // Muting saves sound_mute and plays the sample again at volume 0 instead of skipping it,
        // so the last playback reads 0.
        sound.performClick();
        assertTrue(activity.getSharedPreferences("SoundManager", Context.MODE_PRIVATE).getBoolean("sound_mute", false));
        played = pool.getResourcePlaybacks(SoundIds.laser_shoot);
        assertEquals(0f, played.get(played.size() - 1).leftVolume, 0f);

        Device.click(activity, ViewIds.options_back);
        // A further second lets the panel finish closing before the button is checked hidden.
        Device.idle(1000);
        assertFalse(activity.findViewById(ViewIds.options_back).isShown());
    }

    @Test
    public void muteStopsTheLoopsAndSoundOnStartsThemAgain() {
        AppActivity activity = openOptions();
        SoundManager sound = SoundManager.getInstance();
        // Both loops run before the toggle, so the two clicks (off, then on) stop and restart each
        // one: that is two playbacks per resource, one from here and one from the restart.
        sound.playLooped(SoundEffect.SOUND_LASER_TRACE);
        sound.playLooped(SoundEffect.SOUND_LASER_TRACE_OPPONENT);
        ToggleButton toggle = activity.findViewById(ViewIds.options_sound);
        toggle.performClick();
        toggle.performClick();
        ShadowSoundPool pool = shadowOf(sound.soundPool);
        assertEquals(2, pool.getResourcePlaybacks(SoundIds.laser_trace).size());
        assertEquals(2, pool.getResourcePlaybacks(SoundIds.laser_trace_opponent).size());

        // After a release, the new instance is handed out again before its init.
        sound.release();
        assertNotSame(sound, SoundManager.getInstance());
        SoundManager.getInstance();
    }

    @Test
    public void soundOffStaysOffAfterARestart() {
        AppActivity activity = openOptions();
        activity.findViewById(ViewIds.options_sound).performClick();
        // A second Device.start builds fresh activities but keeps the app's shared preferences, so
        // the toggle must be read back from sound_mute.
        activity = openOptions();
        assertFalse(((ToggleButton) activity.findViewById(ViewIds.options_sound)).isChecked());
        assertTrue(activity.getSharedPreferences("SoundManager", Context.MODE_PRIVATE).getBoolean("sound_mute", false));
    }

    @Test
    public void aPackTapOpensTheStoreWhichBuysNothingWithoutAKey() {
        AppActivity activity = openOptions();
        // A new install starts with ten traces.
        assertEquals(activity.getString(StringIds.options_traces_left) + ": 10", tracesLeft(activity));
        Device.click(activity, ViewIds.options_trail_50);
        PlayStoreActivity store = storeFor(activity);
        Device.idle(100);
        // Without a key the store closes itself at once and the pack count stays 0.
        assertTrue(store.isFinishing());
        assertEquals(0, BillingRegistry.getStore().getCount(activity.getPackageName() + ".pack_trace_50"));
    }

    /**
     * With a test's key and a purchase the stand-in store approves, taps the 50 traces pack and
     * answers the store's purchase screen with what it returns, changed by the given edit.
     */
    static PlayStoreActivity buy(AppActivity activity, UnaryOperator<Intent> edit) throws Exception {
        StoreLauncher.publicKey = "test-key";
        StandInBillingService.approvePurchase(activity.getPackageName() + ".pack_trace_50");
        Device.click(activity, ViewIds.options_trail_50);
        PlayStoreActivity store = storeFor(activity);
        Device.idle(100);
        // The store asks a purchase screen for a result; receiveResult hands it RESULT_OK with the
        // edited purchase data, as that screen would.
        ShadowActivity.IntentForResult screen = shadowOf(store).getNextStartedActivityForResult();
        shadowOf(store).receiveResult(screen.intent, Activity.RESULT_OK,
                edit.apply(StandInBillingService.purchaseScreenResult()));
        // The idle lets the store handle the result and finish before callers check it.
        Device.idle(100);
        return store;
    }

    @Test
    public void anApprovedPurchaseProvisionsThePack() throws Exception {
        AppActivity activity = openOptions();
        PlayStoreActivity store = buy(activity, result -> result);

        assertTrue(store.isFinishing());
        // The 50-trace pack adds to the ten free units: 10 + 50 = 60.
        assertEquals(activity.getString(StringIds.options_traces_left) + ": 60", tracesLeft(activity));
        assertEquals(activity.getString(StringIds.aid_here_are_trace_50), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseWithAnotherPayloadIsNotProvisioned() throws Exception {
        AppActivity activity = openOptions();
        PlayStoreActivity store = buy(activity, result -> {
            try {
                JSONObject data = new JSONObject(result.getStringExtra("INAPP_PURCHASE_DATA"));
                // Only developerPayload changes, so any refusal comes from the payload check and
                // not from malformed purchase data.
                return result.putExtra("INAPP_PURCHASE_DATA", data.put("developerPayload", "forged").toString());
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        });

        assertTrue(store.isFinishing());
        // The store still finishes, but the count stays at the ten free units.
        assertEquals(activity.getString(StringIds.options_traces_left) + ": 10", tracesLeft(activity));
    }
}
