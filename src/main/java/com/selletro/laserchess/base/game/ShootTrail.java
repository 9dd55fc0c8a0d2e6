/*
 * Shows a list of ShootStatus paths, each drawn from init to band to final, as a glow that lasts
 * eight seconds after start. update counts timeLeft down and derives alpha, and once it reaches
 * zero clears the list so draw stops. init creates the paint, so it must run before draw.
 */
package com.selletro.laserchess.base.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.selletro.laserchess.base.manager.ShootStatus;

import java.util.ArrayList;
import java.util.Iterator;

public class ShootTrail implements Layer, Tickable {

    private Paint paint;
    private long timeLeft;
    private ArrayList shoots;
    private int color;
    private float alpha;

    private void drawSegment(Canvas canvas, float x1, float y1, float x2, float y2, Display display) {
        // Alpha scales the base 90: at alpha 0.5 the strokes use 45.
        paint.setAlpha((int) (90f*alpha));
        paint.setStrokeWidth(display.cellWidthPixels(0.39999998f));
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setStrokeWidth(display.cellWidthPixels(1.1999999f));
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setStrokeWidth(display.cellWidthPixels(2f));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    @Override
    public void update(long timeDelta) {
        if(shoots != null) {
            timeLeft -= timeDelta;
            if(timeLeft <= 0) {
                shoots = null;
            } else {
                // Fades in over the first 2.4 seconds and out over the last 2.4: timeLeft 7000
                // gives alpha 1000/2400, about 0.42, and timeLeft 1200 gives 0.5.
                if(timeLeft > 8000 - 2400) {
                    alpha = (float)(8000 - timeLeft) / (float)2400;
                } else if(timeLeft < 2400) {
                    alpha = (float)timeLeft / (float)2400;
                } else {
                    alpha = 1f;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Display display) {
        if(shoots != null) {
            paint.setColor(color);
            Iterator it = shoots.iterator();
            while(it.hasNext()) {
                ShootStatus ss = (ShootStatus)it.next();
                drawSegment(canvas, display.cellToPixelX(ss.initX), display.cellToPixelY(ss.initY), display.cellToPixelX(ss.bandX), display.cellToPixelY(ss.bandY), display);
                drawSegment(canvas, display.cellToPixelX(ss.bandX), display.cellToPixelY(ss.bandY), display.cellToPixelX(ss.finalX), display.cellToPixelY(ss.finalY), display);
            }
        }
    }

    @Override
    public void init(Display display) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Replaces any trail in progress and restarts the eight-second timer; the list is stored as
     * passed, so later changes to it show up in draw.
     */
    public void start(ArrayList shoots, int color) {
        alpha = 0f;
        timeLeft = 8000;
        this.color = color;
        this.shoots = shoots;
    }
}
