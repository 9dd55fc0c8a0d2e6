/*
 * Callback for TurnOverlay: onShown fires once the turn view is shown, and onHidden fires after
 * the animated hide ends.
 */
package com.selletro.laserchess.base.screens;

public interface TurnCallback {
    void onShown();
    void onHidden();
}
