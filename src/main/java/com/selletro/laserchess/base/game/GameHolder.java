package com.selletro.laserchess.base.game;

// static holder of the game engine, picked up by the game screen when its view is created
public class GameHolder {

    /**
     * Must be set before GameScreen.createView, which attaches the screen to this engine.
     */
    private static GameEngine engine;

    public static GameEngine getEngine() {
        return engine;
    }

    public static void setEngine(GameEngine engine) {
        GameHolder.engine = engine;
    }

}
