/*
 * Runnable posted by AdSlot.scheduleReward. When it runs, it picks one of two wildcard pack types,
 * adds one to that pack's stored count and shows a matching long toast.
 */
package com.selletro.laserchess.base.ads;

import android.content.Context;
import android.widget.Toast;

import com.selletro.laserchess.base.PackCounter;
import com.selletro.laserchess.base.PackType;
import com.selletro.laserchess.base.StringIds;

import java.util.Random;

class RewardTask implements Runnable {

    final AdSlot owner;
    final Context context;

    RewardTask(AdSlot slot, Context context) {
        this.owner = slot;
        this.context = context;
    }

    @Override
    public void run() {
        Random random = new Random();
        // nextBoolean() gives each type an even chance, and the same choice picks the toast string
        // below.
        PackType reward = random.nextBoolean() ? PackType.WT_TRACE : PackType.WT_REPLAY;
        new PackCounter(reward).incrementCount(this.context);
        int messageId = (reward == PackType.WT_TRACE) ? StringIds.ads_earned_wildcard_trace : StringIds.ads_earned_wildcard_replay;
        Toast.makeText(this.context, context.getString(messageId), Toast.LENGTH_LONG).show();
    }
}
