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

/**
 * Owns the layers, panels and render thread. The thread draws one frame per pass of the single
 * frameSemaphore permit.
 */
public class GameEngine implements Runnable {

    protected GameState state;
    protected Display display;
    private LaserBeam laserBeam;
    private ShootTrail shootTrail;
    private Board boardRenderer;
    private CoverPanel coverPanel;
    private DragController playerPanel;
    private TouchController statusPanel;
    private ScorerView loopTask;
    private OptionsMenu hintPanel;
    private GameMenu sessionPanel;
    private MainMenuView mainMenu;
    private TurnOverlay actionPanel;
    private MatchFinishedDialog titleBanner;
    private CreditsPanel timerPanel;
    protected Handler handler;
    private WaitingRoom messageBox;
    protected FrameTicker ticker;
    protected Thread thread;
    protected boolean running;
    protected Semaphore frameSemaphore;
    protected boolean stopRequested;
    protected GameScreen screen;
    MatchManager session;

    public Context getContext() {
        return screen.getActivity();
    }

    public GameScreen getScreen() {
        return screen;
    }

    public ScorerView getLoopTask() {
        return loopTask;
    }

    /**
     * Called on exit after stop. Releases the main menu and the display's bitmaps.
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

    /**
     * The flag is set before the release, so the loop sees it as soon as its acquire returns.
     */
    public void stop() {
        stopRequested = true;
        frameSemaphore.release();
    }

    /**
     * When the loop isn't already blocked, this takes the circulating permit. It waits for the
     * current frame to finish and leaves the loop parked until wake or stop releases it.
     */
    public void waitForFrame() {
        if(!frameSemaphore.hasQueuedThreads()) {
            try {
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
     * Each pass takes the permit, renders one frame and gives the permit back, so frames run back
     * to back while nobody else holds it.
     */
    public void run() {
        try {
            while(true) {
                try {
                    frameSemaphore.acquire();
                } catch(Exception e) {
                }
                // This is checked right after acquire, so the permit released by stop makes the
                // loop return instead of drawing.
                if(stopRequested) {
                    return;
                }
                // Ticking and drawing are skipped while state is GAME_INIT.
                if(state != GameState.GAME_INIT) {
                    ticker.tick();
                    display.redraw();
                }
                frameSemaphore.release();
            }
        } catch(Exception e) {
            e.printStackTrace();
            screen.getActivity().finish();
        }
    }

    /**
     * Called from GameScreen.createView once the screen's views exist, because every panel is
     * built on the screen root.
     */
    public void attach(Display display, GameScreen screen) {
        this.display = display;
        this.screen = screen;
        screen.getMenuButton().setOnClickListener(new ClickHandler(this));
        mainMenu = new MainMenuView(screen.getActivity(), this, screen.getRoot());
        actionPanel = new TurnOverlay(screen.getActivity(), screen.getRoot());
        hintPanel = new OptionsMenu(screen.getActivity(), this, screen.getRoot());
        sessionPanel = new GameMenu(screen.getActivity(), this, screen.getRoot());
        messageBox = new WaitingRoom(screen.getActivity(), this, screen.getRoot());
        titleBanner = new MatchFinishedDialog(screen.getActivity(), this, screen.getRoot());
        timerPanel = new CreditsPanel(screen.getActivity(), this, screen.getRoot());
        handler = new Handler();
        loopTask = new ScorerView(this);
        coverPanel = new CoverPanel();
        boardRenderer = new Board(coverPanel);
        playerPanel = new DragController(boardRenderer, display);
        statusPanel = new TouchController(boardRenderer, display);
        laserBeam = new LaserBeam();
        shootTrail = new ShootTrail();
        // Keep this registration order identical to the one in setRotation, which rebuilds the
        // same list after clearing it.
        boardRenderer.attachViewNormal(display);
        display.addListener(playerPanel);
        display.addListener(laserBeam);
        display.addListener(coverPanel);
        boardRenderer.attachViewRotated(display);
        display.addListener(statusPanel);
        display.addListener(shootTrail);
        // Only the cover, beam and trail receive time. The other layers are static between their
        // own calls.
        ticker = new FrameTicker(this, screen);
        ticker.addListener(coverPanel);
        ticker.addListener(laserBeam);
        ticker.addListener(shootTrail);
        // running stays false until the thread has started, so showMainMenu does nothing during
        // setup.
        running = false;
        stopRequested = false;
        // Zero permits, so the new thread parks in acquire until wake releases one.
        frameSemaphore = new Semaphore(0);
        thread = new Thread(this);
        thread.start();
        running = true;
    }

    /**
     * Each show method calls this first, so only one panel is visible at a time.
     */
    public void hideAllPanels() {
        mainMenu.hide();
        hintPanel.hide();
        actionPanel.hideTurn(true);
        sessionPanel.hide();
        messageBox.hide();
        titleBanner.hide();
        timerPanel.hide();
    }

    public void showSession(MatchManager session) {
        hideAllPanels();
        sessionPanel.show(session);
    }

    public void sendAction(int figuresState, boolean trigger, TurnCallback callback) {
        hideAllPanels();
        actionPanel.showTurn(figuresState, trigger, callback);
    }

    public void showTitle(String WinnerTeam) {
        hideAllPanels();
        titleBanner.show(WinnerTeam);
    }

    /**
     * Does nothing before attach finishes. After switching the buttons, it waits for the current
     * frame and leaves the render loop parked.
     */
    public void showMainMenu() {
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

    public void showMessage(RemoteMatch remoteMatch, String message, String button) {
        hideAllPanels();
        messageBox.show(remoteMatch, message, button);
    }

    public void showHint() {
        hintPanel.show();
    }

    public void showTimer() {
        timerPanel.show();
    }

    public void showPlayerPanel() {
        playerPanel.attach(screen.getActivity());
    }

    public void showStatusPanel() {
        statusPanel.attach(screen.getActivity());
    }

    public void hideStatusPanel() {
        statusPanel.detach(screen.getActivity());
    }

    public void setSession(MatchManager session) {
        this.session = session;
    }

    /**
     * Listeners are cleared and re-added in the same order as in attach, so the flipped board and
     * display take effect together.
     */
    public void setRotation(boolean rotated) {
        boardRenderer.setFlipped(rotated);
        display.setRotated(rotated);
        display.clearListeners();
        boardRenderer.attachViewNormal(display);
        display.addListener(playerPanel);
        display.addListener(laserBeam);
        display.addListener(coverPanel);
        boardRenderer.attachViewRotated(display);
        display.addListener(statusPanel);
        display.addListener(shootTrail);
    }

    /**
     * All setup happens in attach. The engine is stored in GameHolder before any screen exists.
     */
    public GameEngine() {
    }

    public Handler getHandler() {
        return handler;
    }

    public WaitingRoom getMessageBox() {
        return messageBox;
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

    public DragController getPlayerPanel() {
        return playerPanel;
    }

    public TouchController getStatusPanel() {
        return statusPanel;
    }

}
