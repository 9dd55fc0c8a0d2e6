/*
 * Receives the product id and new state that AppActivity.onPurchaseUpdate forwards.
 */
package com.selletro.laserchess.base;

import com.selletro.laserchess.base.billing.PurchaseState;

/**
 * Told by AppActivity when the purchase state of an item changes.
 */
public interface KeyedEventListener {
    void onEvent(String item, PurchaseState state);
}
