package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.laserchess.base.billing.BillingRegistry;

/**
 * Hands the 300 trace pack to the billing registry.
 */
class Trace300ClickListener implements View.OnClickListener {
    /**  point to target options menu  */
    private final OptionsMenu options;

    /**
     * Remembers the target options menu
     * @param options point to target menu.
     */
    Trace300ClickListener(OptionsMenu options) {
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        // The product id is the package name plus ".pack_trace_300". onEvent matches the same
        // string to show the trace 300 toast.
        BillingRegistry.getInventory().findProduct(options.activity.getPackageName() + ".pack_trace_300");
    }
}
