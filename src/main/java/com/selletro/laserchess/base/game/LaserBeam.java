/*
 * Animates a laser shot as a moving segment along a two-leg path, origin to bend and bend to end,
 * in cell units. start sets the path and starts the sounds; update, driven by the FrameTicker,
 * advances the travelled distance, places head and tail on the legs, swaps the looping trace sound
 * when the head crosses y = 0, and on reaching the end stops the sounds, deactivates and calls the
 * listener once. draw renders head to tail, or two pieces through the bend when they lie on
 * different legs. init creates the paint, so it must run before draw.
 */
package com.selletro.laserchess.base.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.selletro.laserchess.base.SoundEffect;
import com.selletro.laserchess.base.SoundManager;

import java.util.Random;

public class LaserBeam implements Layer, Tickable {

    private boolean active;
    private BeamListener listener;
    /**
     * Distance of the head from the origin along the path, capped at totalLength.
     */
    private float travelled;
    private float totalLength;
    private float firstLength;
    private float originX;
    private float originY;
    private float bendX;
    private float bendY;
    private float endX;
    private float endY;
    private float headX;
    private float headY;
    private float tailX;
    private float tailY;
    /**
     * Before this distance the beam moves fast with a long tail and three-stroke glow; after it,
     * it slows to a quarter speed with a shorter tail.
     */
    private float fadeDistance;
    private int color;
    private Paint paint;
    private boolean forward;
    private boolean reflected;
    private Random random = new Random();

    private void drawSegment(Canvas canvas, float x1, float y1, float x2, float y2, Display display) {
        // Each segment is skipped in about one frame out of ten at random, making the beam
        // flicker.
        if(random.nextInt(10) != 0) {
            // Three strokes at alpha 90 with widths 0.4, 1.2 and 2 cells stack into a glow; past
            // the fade distance one 1.2-wide stroke at alpha 150 is drawn.
            if(travelled < fadeDistance) {
                paint.setAlpha(90);
                paint.setStrokeWidth(display.cellWidthPixels(0.39999998f));
                canvas.drawLine(x1, y1, x2, y2, paint);
                paint.setStrokeWidth(display.cellWidthPixels(1.1999999f));
                canvas.drawLine(x1, y1, x2, y2, paint);
                paint.setStrokeWidth(display.cellWidthPixels(2f));
                canvas.drawLine(x1, y1, x2, y2, paint);
            } else {
                paint.setAlpha(150);
                paint.setStrokeWidth(display.cellWidthPixels(1.1999999f));
                canvas.drawLine(x1, y1, x2, y2, paint);
            }
        }
    }

    /**
     * Speeds are in cells per second: 34 before the fade distance, so a 16 ms frame moves 0.544
     * cells, and 8.5 after it.
     */
    private static final float INITIAL_VELOCITY = 34;
    private static final float TRAVEL_VELOCITY = 17;
    private static final float TRAVEL_LENGTH = 17;

    @Override
    public void update(long timeDelta) {
        if(active) {
            if(travelled < fadeDistance) {
                travelled += (float)timeDelta * INITIAL_VELOCITY / 1000f;
            } else {
                travelled += (float)timeDelta * (INITIAL_VELOCITY / 4) / 1000f;
            }
            // The listener gets travelled < fadeDistance after the clamp, so it compares the full
            // path length: a path of 20 with fade distance 30 reports true.
            if(travelled > totalLength) {
                SoundManager.getInstance().stopSound(SoundEffect.SOUND_LASER_TRACE_OPPONENT);
                SoundManager.getInstance().stopSound(SoundEffect.SOUND_LASER_TRACE);
                travelled = totalLength;
                active = false;
                if(listener != null) {
                    listener.onBeamEnd(travelled < fadeDistance);
                }
            }
            // The tail lags TRAVEL_LENGTH, 17 cells, before the fade distance and 8.5 cells after
            // it, and never goes behind the origin.
            float tailTravelled;
            if(travelled < fadeDistance) {
                tailTravelled = travelled - TRAVEL_LENGTH;
            } else {
                tailTravelled = travelled - TRAVEL_VELOCITY / 2;
            }
            if(tailTravelled < 0) {
                tailTravelled = 0f;
            }
            // Set again only when head and tail lie on different legs, telling draw to split the
            // line at the bend.
            reflected = false;
            if(travelled < firstLength) {
                // Example: origin (0,0), bend (0,-10) gives alpha 0, so at travelled 4 the head is
                // at (0,-4).
                float alpha = (float)Math.atan((bendX - originX) / (bendY - originY));
                headX = originX - (float)Math.sin(alpha) * travelled;
                headY = originY - (float)Math.cos(alpha) * travelled;
                tailX = originX - (float)Math.sin(alpha) * tailTravelled;
                tailY = originY - (float)Math.cos(alpha) * tailTravelled;
            } else {
                // Example: bend (0,-10), end (5,-10), firstLength 10: dy is 0, alpha is -pi/2, and
                // at travelled 12 the head is at about (2,-10).
                float alpha = (float)Math.atan((bendX - endX) / (bendY - endY));
                float oldHeadY = headY;
                headX = bendX - (float)Math.sin(alpha) * (travelled - firstLength);
                headY = bendY - (float)Math.cos(alpha) * (travelled - firstLength);
                // Only a crossing of y = 0 between two frames swaps the loop: to positive y plays
                // the player's trace sound, to negative the opponent's.
                if(oldHeadY <= 0 && headY > 0) {
                    SoundManager.getInstance().stopSound(SoundEffect.SOUND_LASER_TRACE_OPPONENT);
                    SoundManager.getInstance().playLooped(SoundEffect.SOUND_LASER_TRACE);
                }
                if(oldHeadY >= 0 && headY < 0) {
                    SoundManager.getInstance().stopSound(SoundEffect.SOUND_LASER_TRACE);
                    SoundManager.getInstance().playLooped(SoundEffect.SOUND_LASER_TRACE_OPPONENT);
                }
                // In the example above at travelled 12 the tail is still at the origin, so the
                // beam is drawn from head to bend and from tail to bend.
                if(tailTravelled < firstLength) {
                    float alpha2 = (float)Math.atan((bendX - originX) / (bendY - originY));
                    tailX = originX - (float)Math.sin(alpha2) * tailTravelled;
                    tailY = originY - (float)Math.cos(alpha2) * tailTravelled;
                    reflected = true;
                } else {
                    tailX = bendX - (float)Math.sin(alpha) * (tailTravelled - firstLength);
                    tailY = bendY - (float)Math.cos(alpha) * (tailTravelled - firstLength);
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Display display) {
        if(active) {
            paint.setColor(color);
            // For the opponent's shot every coordinate is negated, mirroring the path through cell
            // (0,0), and drawing is clipped to x from -80 to 80 and y from -4.25 to 170 cells.
            int mult = forward ? 1 : -1;
            if(!forward) {
                canvas.save();
                canvas.clipRect(
                        display.cellToPixelX(-40f*2f), display.cellToPixelY(-4.25f),
                        display.cellToPixelX(80f), display.cellToPixelY(40f*4f + 10f)
                );
            }
            if(!reflected) {
                drawSegment(canvas, display.cellToPixelX(headX * mult), display.cellToPixelY(headY * mult), display.cellToPixelX(tailX * mult), display.cellToPixelY(tailY * mult), display);
            } else {
                drawSegment(canvas, display.cellToPixelX(headX * mult), display.cellToPixelY(headY * mult), display.cellToPixelX(bendX * mult), display.cellToPixelY(bendY * mult), display);
                drawSegment(canvas, display.cellToPixelX(tailX * mult), display.cellToPixelY(tailY * mult), display.cellToPixelX(bendX * mult), display.cellToPixelY(bendY * mult), display);
            }
            if(!forward) {
                canvas.restore();
            }
        }
    }

    @Override
    public void init(Display display) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Ends the beam without calling the listener.
     */
    public void stop() {
        active = false;
        SoundManager.getInstance().stopSound(SoundEffect.SOUND_LASER_TRACE_OPPONENT);
        SoundManager.getInstance().stopSound(SoundEffect.SOUND_LASER_TRACE);
    }

    /**
     * Replaces any beam in progress and its listener; forward picks the player's or the opponent's
     * shoot and trace sounds.
     */
    public void start(float originX, float originY, float bendX, float bendY, float endX, float endY, float fadeDistance, int traceColor, boolean forward, BeamListener listener) {
        this.originX = originX;
        this.originY = originY;
        this.bendX = bendX;
        this.bendY = bendY;
        this.endX = endX;
        this.endY = endY;
        this.fadeDistance = fadeDistance;
        this.color = traceColor;
        this.forward = forward;
        this.listener = listener;
        // Straight-line lengths of the two legs; for the example path they are 10 and 5, so
        // totalLength is 15.
        firstLength = (float) Math.sqrt((bendX - originX) * (bendX - originX) + (bendY - originY) * (bendY - originY));
        totalLength = firstLength + (float) Math.sqrt((bendX - endX) * (bendX - endX) + (bendY - endY) * (bendY - endY));
        travelled = 0f;
        headX = originX;
        tailX = originX;
        headY = originY;
        tailY = originY;
        active = true;
        SoundManager.getInstance().playSound(forward ? SoundEffect.SOUND_LASER_SHOOT : SoundEffect.SOUND_LASER_SHOOT_OPPONENT);
        SoundManager.getInstance().playLooped(forward ? SoundEffect.SOUND_LASER_TRACE : SoundEffect.SOUND_LASER_TRACE_OPPONENT);
    }
}
