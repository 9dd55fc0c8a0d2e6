/*
 * Opens the credits panel through the main menu's title and checks its buttons. Share starts a
 * chooser that wraps an ACTION_SEND carrying a saved PNG file, the formatted message and the app
 * name as subject. The social button starts a login activity whose result carries an access token;
 * the post that follows is read from the Facebook client's recorded posts. More games opens the
 * store link and closes the panel, even when no activity can handle the link. shareMessage is the
 * expected text for both the share and the post.
 */
package com.selletro.laserchess.base.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.android.Facebook;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.Device;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The credits panel, opened by the main menu's title: more games, share, the social post, back.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    static String shareMessage(AppActivity activity) {
        // The share template is filled with the app name first and then the store link.
        return String.format(activity.getString(StringIds.credits_share_message),
                activity.getString(StringIds.app_name), activity.getString(StringIds.store_link));
    }

    @Test
    public void shareOffersTheSavedImageWithTheMessage() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_title);
        Device.click(activity, ViewIds.credits_share);

        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(shareMessage(activity), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(StringIds.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The image is written to a file before the share starts, so the stream's path points at a
        // non-empty file.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        Device.click(activity, ViewIds.credits_back);
        // The idle lets the panel close before its back button is checked as hidden.
        Device.idle(1000);
        assertFalse(activity.findViewById(ViewIds.credits_back).isShown());
    }

    @Test
    public void theSocialButtonPostsThePromoImageWithTheMessage() {
        AppActivity activity = Device.start();
        // Recorded posts accumulate across the run, so the count taken here is the index of this
        // test's post.
        int before = Facebook.posts().size();
        Device.click(activity, ViewIds.main_title);
        Device.click(activity, ViewIds.credits_facebook);

        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // Answering the login activity with an access token lets the post go ahead.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "token"));
        // The post completes after login, and its "ok" toast marks the end.
        Device.waitFor("the post's toast", () -> "ok".equals(ShadowToast.getTextOfLatestToast()));

        // The post goes to me/photos with the share message and a non-empty picture.
        Bundle post = Facebook.posts().get(before);
        assertEquals("me/photos", post.getString("path"));
        assertEquals(shareMessage(activity), post.getString("message"));
        assertTrue(post.getByteArray("picture").length > 0);
    }

    @Test
    public void moreGamesOpensTheStoreAndReturnsToTheMenu() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_title);
        Device.click(activity, ViewIds.credits_more_games);
        assertEquals(activity.getString(StringIds.store_all_games), shadowOf(activity).getNextStartedActivity().getDataString());
        // Opening the store link also closes the panel and shows the main menu again.
        assertFalse(activity.findViewById(ViewIds.credits_back).isShown());
        assertTrue(activity.findViewById(ViewIds.main_one_player).isShown());

        // On a device with no app for the link, the menu comes back all the same.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking turned on, the store link has no handler here, yet the main menu
        // still returns.
        Device.click(activity, ViewIds.main_title);
        Device.click(activity, ViewIds.credits_more_games);
        assertTrue(activity.findViewById(ViewIds.main_one_player).isShown());
    }
}
