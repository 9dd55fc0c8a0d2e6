/*
 * Positive button of the exit dialog. It opens one of two store links, chosen at random, with an
 * ACTION_VIEW intent; each link is read from string resources and parsed as a Uri.
 */
package com.selletro.laserchess.base.screens;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selletro.laserchess.base.StringIds;

import java.util.Random;

class VisitStoreListener implements DialogInterface.OnClickListener {

    final ExitClickListener visitListener;

    VisitStoreListener(ExitClickListener visitListener) {
        this.visitListener = visitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // randomly pick one of the two store pages
        Random r = new Random();
        // A new Random is made on each tap, and each of the two pages has an even chance.
        boolean showAllGames = r.nextBoolean();
        try {
            if (showAllGames) {
                visitListener.menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(visitListener.menu.activity.getString(StringIds.store_all_games))));
            }
            else {
                visitListener.menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(visitListener.menu.activity.getString(StringIds.store_link_gals))));
            }
        } catch (ActivityNotFoundException e) {
            // With no app to open the page, the tap does nothing.
        }

    }
}
