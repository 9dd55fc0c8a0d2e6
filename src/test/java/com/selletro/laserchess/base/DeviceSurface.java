/*
 * Shadows SurfaceView so that each view hands out one Surface holder. Its lockCanvas paces the
 * drawing thread at about 16 ms a frame and returns a throwaway 1×1 canvas.
 */
package com.selletro.laserchess.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part of a SurfaceView under Robolectric: locking the surface waits for the next
 * frame, as a display's refresh does, and gives a canvas whose frame the device shows and drops
 * (tests see the screen through Device.screenshot).
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView {
    private final Surface surface = new Surface();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return surface;
    }

    public static class Surface extends FakeSurfaceHolder {
        @Override
        public Canvas lockCanvas() {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag lets the drawing thread's own loop see that it was
                // asked to stop, while this frame still gets its canvas.
                Thread.currentThread().interrupt();
            }
            return new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }
    }
}
