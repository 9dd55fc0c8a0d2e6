/*
 * Drawn element; implementations here create their paints in init.
 */
package com.selletro.laserchess.base.game;

import android.graphics.Canvas;

public interface Layer {
    void draw(Canvas canvas, Display display);
    void init(Display display);
}
