/*
 * Draws a translucent cover image that slides vertically over the board. update moves progress
 * toward 1 while shown, at 0.5 per second so a full slide in takes 2 seconds, and toward 0 while
 * hidden, at 0.7 per second, about 1.4 seconds. slideIn and slideOut set the start point and
 * direction, and the instant methods jump to the end. init loads the bitmap and paint, so it must
 * run before draw.
 */
package com.selletro.laserchess.base.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CoverPanel implements Layer, Tickable {

    private Bitmap coverImage;
    private Paint paint;
    private boolean shown;
    private float progress;

    @Override
    public void update(long timeDelta) {
        if(shown && progress < 1f) {
            progress += (1f / 2f) * ((float) timeDelta / 1000f);
            if(progress > 1f) {
                progress = 1f;
            }
        } else if(!shown && progress > 0f){
            progress -= 0.7f * ((float) timeDelta / 1000f);
            if(progress < 0f) {
                progress = 0f;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Display display) {
        // The image is centred horizontally, nudged 1% right, with its top at 95% of its height
        // above a row that moves from -89.25 cells at progress 0 to 0 at progress 1.
        canvas.drawBitmap(coverImage, display.cellToPixelX(0f) - 0.5f*(float)coverImage.getWidth() + 0.01f*(float)coverImage.getWidth(), display.cellToPixelY(-89.24999f*(1f - progress)) - 0.95f*(float)coverImage.getHeight(), paint);
    }

    /**
     * Vertical shift in cells that follows the same progress, from -85 when hidden to 0 when fully
     * shown; at progress 0.5 it is -42.5.
     */
    public float getOffset() {
        return -85f*(1f - progress);
    }

    @Override
    public void init(Display display) {
        coverImage = display.loadScaledBitmap("cover", 108f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(200);
    }

    public void showInstantly() {
        shown = true;
        progress = 1f;
    }

    public void hideInstantly() {
        shown = false;
        progress = 0f;
    }

    public void slideIn() {
        shown = true;
        progress = 0f;
    }

    public void slideOut() {
        shown = false;
        progress = 1f;
    }

}
