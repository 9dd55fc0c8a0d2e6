/*
 * Measures wall-clock time between calls to tick and passes it as a millisecond delta to every
 * registered Tickable, in the order they were added. A zero lastTickMillis marks the first call,
 * which only records the time. Registration and ticking lock the same list, so a listener can be
 * added from another thread while the loop runs.
 */
package com.selletro.laserchess.base.game;

import java.util.ArrayList;
import java.util.Iterator;

public class FrameTicker {

    protected GameEngine engine;
    protected GameScreen screen;
    protected long lastTickMillis;
    private ArrayList tickListeners;

    public FrameTicker(GameEngine engine, GameScreen screen) {
        this.engine = engine;
        this.screen = screen;
        lastTickMillis = 0;
        tickListeners = new ArrayList();
    }

    public void tick() {
        long timeDelta;
        if(lastTickMillis == 0) {
            lastTickMillis = System.currentTimeMillis();
            return;
        } else {
            long last = lastTickMillis;
            lastTickMillis = System.currentTimeMillis();
            timeDelta = lastTickMillis - last;
            // A gap over one second, such as after a pause, still updates the timestamp but skips
            // the listeners, so animations do not jump.
            if(timeDelta > 1000) {
                return;
            }
        }
        synchronized(tickListeners) {
            Iterator it = tickListeners.iterator();
            while(it.hasNext()) {
                Tickable tickable = (Tickable)it.next();
                tickable.update(timeDelta);
            }
        }
    }

    public void addListener(Tickable tickable) {
        synchronized(tickListeners) {
            // Adding the same object twice has no effect, so it is never updated twice per tick.
            if(!tickListeners.contains(tickable)) {
                tickListeners.add(tickable);
            }
        }
    }
}
