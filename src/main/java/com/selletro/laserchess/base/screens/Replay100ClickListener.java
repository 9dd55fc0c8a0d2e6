package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.laserchess.base.billing.BillingRegistry;

/**
 * Hands the 100 replay pack to the billing registry.
 */
class Replay100ClickListener implements View.OnClickListener {
    /**  point to target options menu  */
    private final OptionsMenu options;

    /**
     * Remembers the target options menu
     * @param options point to target menu.
     */
    Replay100ClickListener(OptionsMenu options) {
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        // The product id is the package name plus ".pack_replay_100". onEvent matches the same
        // string to show the replay 100 toast.
        BillingRegistry.getInventory().findProduct(options.activity.getPackageName() + ".pack_replay_100");
    }
}
