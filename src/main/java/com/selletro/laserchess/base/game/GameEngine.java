/*
 * Owns the render loop and the UI panels of the game. attach builds the panels, layers and
 * controllers, registers the layers with the Display and the animated ones with the FrameTicker,
 * then starts a thread running run. The loop and its callers share one semaphore that starts with
 * no permit: each loop pass takes the permit, ticks and redraws, then returns it, so the loop
 * keeps going until waitForFrame takes the permit away, and sits blocked until wake or stop hands
 * one back. Most show methods call hideAllPanels first, so one panel is open at a time.
 */
package com.selletro.laserchess.base.game;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import com.selletro.laserchess.base.manager.MatchManager;
import com.selletro.laserchess.base.manager.RemoteMatch;
import com.selletro.laserchess.base.screens.CreditsPanel;
import com.selletro.laserchess.base.screens.GameMenu;
import com.selletro.laserchess.base.screens.MainMenuView;
import com.selletro.laserchess.base.screens.MatchFinishedDialog;
import com.selletro.laserchess.base.screens.OptionsMenu;
import com.selletro.laserchess.base.screens.TurnCallback;
import com.selletro.laserchess.base.screens.TurnOverlay;
import com.selletro.laserchess.base.screens.WaitingRoom;

import java.util.concurrent.Semaphore;

public class GameEngine implements Runnable {

    protected GameState state;
    protected Display display;
    private LaserBeam laserBeam;
    private ShootTrail shootTrail;
    private Board boardRenderer;
    private CoverPanel coverPanel;
    private DragController dragController;
    private TouchController touchController;
    private ScorerView scorer;
    private OptionsMenu optionsMenu;
    private GameMenu gameMenu;
    private MainMenuView mainMenu;
    private TurnOverlay turnOverlay;
    private MatchFinishedDialog matchFinishedDialog;
    private CreditsPanel creditsPanel;
    protected Handler handler;
    private WaitingRoom waitingRoom;
    protected FrameTicker ticker;
    protected Thread thread;
    protected boolean running;
    protected Semaphore frameSemaphore;
    protected boolean stopRequested;
    protected GameScreen screen;
    /**
     * Set through setSession and read by ClickHandler on every menu click.
     */
    MatchManager session;

    public Context getContext() {
        return screen.getActivity();
    }

    public GameScreen getScreen() {
        return screen;
    }

    public ScorerView getScorer() {
        return scorer;
    }

    /**
     * Frees the main menu and the display bitmaps; GameScreen.onExit calls it right after stop.
     */
    public void onPause() {
        mainMenu.release();
        display.recycleBitmaps();
    }

    public void render(Canvas canvas) {
        display.drawFrame(canvas);
    }

    /**
     * This releases only when the render thread is blocked in acquire and no permit is free yet,
     * so repeated wakes never pile up extra permits, even before the woken loop has taken its
     * permit.
     */
    public void wake() {
        if(frameSemaphore.availablePermits() == 0 && frameSemaphore.hasQueuedThreads()) {
            frameSemaphore.release();
        }
    }

    public void stop() {
        // The flag is set before the release, so the loop, on taking this permit, returns instead
        // of drawing another frame.
        stopRequested = true;
        frameSemaphore.release();
    }

    public void waitForFrame() {
        // A thread already waiting on the semaphore means the loop is parked, so there is nothing
        // to take.
        if(!frameSemaphore.hasQueuedThreads()) {
            try {
                // Blocks until the loop ends its current pass and returns the permit, which this
                // call then keeps, parking the loop.
                frameSemaphore.acquire();
            } catch(Exception e) {
            }
            // The loop only blocks in its next acquire a moment after its release. Until it does,
            // wake would see no queued thread and keep the permit, and the loop would never run
            // again.
            while(thread.isAlive() && !frameSemaphore.hasQueuedThreads()) {
                Thread.yield();
            }
        }
    }

    /**
     * Ends only through stop or an exception; an exception from a tick or redraw prints its trace
     * and finishes the activity.
     */
    public void run() {
        try {
            while(true) {
                try {
                    frameSemaphore.acquire();
                } catch(Exception e) {
                }
                if(stopRequested) {
                    return;
                }
                // While in GAME_INIT the pass neither ticks nor draws, but still returns the
                // permit so the loop keeps spinning.
                if(state != GameState.GAME_INIT) {
                    ticker.tick();
                    display.redraw();
                }
                // Returning the permit lets the next pass start at once; waitForFrame takes it
                // between passes to halt the loop.
                frameSemaphore.release();
            }
        } catch(Exception e) {
            e.printStackTrace();
            screen.getActivity().finish();
        }
    }

    /**
     * Most other methods use objects created here, so this must run before them;
     * GameScreen.createView calls it.
     */
    public void attach(Display display, GameScreen screen) {
        this.display = display;
        this.screen = screen;
        // The menu button handler reads session on click, so setSession must have run before the
        // first click.
        screen.getMenuButton().setOnClickListener(new ClickHandler(this));
        mainMenu = new MainMenuView(screen.getActivity(), this, screen.getRoot());
        turnOverlay = new TurnOverlay(screen.getActivity(), screen.getRoot());
        optionsMenu = new OptionsMenu(screen.getActivity(), this, screen.getRoot());
        gameMenu = new GameMenu(screen.getActivity(), this, screen.getRoot());
        waitingRoom = new WaitingRoom(screen.getActivity(), this, screen.getRoot());
        matchFinishedDialog = new MatchFinishedDialog(screen.getActivity(), this, screen.getRoot());
        creditsPanel = new CreditsPanel(screen.getActivity(), this, screen.getRoot());
        handler = new Handler();
        scorer = new ScorerView(this);
        coverPanel = new CoverPanel();
        boardRenderer = new Board(coverPanel);
        dragController = new DragController(boardRenderer, display);
        touchController = new TouchController(boardRenderer, display);
        laserBeam = new LaserBeam();
        shootTrail = new ShootTrail();
        // Layers are registered in this sequence; setRotation repeats the same sequence after
        // clearing the listeners, so the two must be changed together.
        boardRenderer.attachViewNormal(display);
        display.addListener(dragController);
        display.addListener(laserBeam);
        display.addListener(coverPanel);
        boardRenderer.attachViewRotated(display);
        display.addListener(touchController);
        display.addListener(shootTrail);
        // Only the cover, beam and trail receive time deltas; the other layers are not animated
        // per tick.
        ticker = new FrameTicker(this, screen);
        ticker.addListener(coverPanel);
        ticker.addListener(laserBeam);
        ticker.addListener(shootTrail);
        // running turns true only after the thread is started, and showMainMenu does nothing until
        // then.
        running = false;
        stopRequested = false;
        // With no initial permit the new thread blocks in its first acquire until wake or stop
        // releases one.
        frameSemaphore = new Semaphore(0);
        thread = new Thread(this);
        thread.start();
        running = true;
    }

    public void hideAllPanels() {
        mainMenu.hide();
        optionsMenu.hide();
        // The turn overlay is hidden with true, unlike the other panels which take no argument.
        turnOverlay.hideTurn(true);
        gameMenu.hide();
        waitingRoom.hide();
        matchFinishedDialog.hide();
        creditsPanel.hide();
    }

    public void showGameMenu(MatchManager session) {
        hideAllPanels();
        gameMenu.show(session);
    }

    public void showTurnOverlay(int turnPlayer, boolean animate, TurnCallback callback) {
        hideAllPanels();
        turnOverlay.showTurn(turnPlayer, animate, callback);
    }

    public void showMatchFinished(String winner) {
        hideAllPanels();
        matchFinishedDialog.show(winner);
    }

    public void showMainMenu() {
        // Ignored until attach has run. After the buttons are reset and the menu is shown,
        // waitForFrame parks the render loop, so no frames are drawn until wake.
        if(running && mainMenu != null) {
            state = GameState.GAME_MAINMENU;
            screen.getDoneButton().clearAnimation();
            screen.getDoneButton().setVisibility(View.GONE);
            screen.getMessageText().setVisibility(View.GONE);
            screen.getReplayButton().clearAnimation();
            screen.getReplayButton().setVisibility(View.VISIBLE);
            screen.getTraceButton().setVisibility(View.VISIBLE);
            screen.getMenuButton().setVisibility(View.VISIBLE);
            hideAllPanels();
            mainMenu.show();
            waitForFrame();
        }
    }

    public void showWaitingRoom(RemoteMatch remoteMatch, String myName, String theirName) {
        hideAllPanels();
        waitingRoom.show(remoteMatch, myName, theirName);
    }

    /**
     * Unlike the other show methods, this and showCredits do not call hideAllPanels, so whatever
     * panel is open stays open.
     */
    public void showOptionsMenu() {
        optionsMenu.show();
    }

    public void showCredits() {
        creditsPanel.show();
    }

    public void attachDragController() {
        dragController.attach(screen.getActivity());
    }

    public void attachTouchController() {
        touchController.attach(screen.getActivity());
    }

    public void detachTouchController() {
        touchController.detach(screen.getActivity());
    }

    public void setSession(MatchManager session) {
        this.session = session;
    }

    /**
     * Flips board and display, then rebuilds the listener list in the same sequence as attach, so
     * layer order is kept after a flip.
     */
    public void setRotation(boolean rotated) {
        boardRenderer.setFlipped(rotated);
        display.setRotated(rotated);
        display.clearListeners();
        boardRenderer.attachViewNormal(display);
        display.addListener(dragController);
        display.addListener(laserBeam);
        display.addListener(coverPanel);
        boardRenderer.attachViewRotated(display);
        display.addListener(touchController);
        display.addListener(shootTrail);
    }

    /**
     * Empty; all setup happens in attach once GameScreen creates its view, and GameHolder hands
     * this instance to it.
     */
    public GameEngine() {
    }

    public Handler getHandler() {
        return handler;
    }

    public WaitingRoom getWaitingRoom() {
        return waitingRoom;
    }

    public Board getBoardRenderer() {
        return boardRenderer;
    }

    public CoverPanel getCoverPanel() {
        return coverPanel;
    }

    public LaserBeam getLaserBeam() {
        return laserBeam;
    }

    public ShootTrail getShootTrail() {
        return shootTrail;
    }

    public DragController getDragController() {
        return dragController;
    }

    public TouchController getTouchController() {
        return touchController;
    }

}
