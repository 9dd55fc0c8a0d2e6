/*
 * Drives the app under Robolectric as a phone and its user would. start clears static state,
 * launches the splash, follows it to AppActivity and reports the surface size. Tests then act
 * through click, touch, drag and shoot, let the main looper and the beam advance with idle and
 * waitFor, and read the engine's state through session, touchListener and game, mostly by
 * reflection on private fields. Every helper works on the engine GameHolder returns, so after a
 * second start they all see the new one.
 */
package com.selletro.laserchess.base;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.StandInBillingService;
import com.google.android.gms.games.LocalGamesServer;
import com.selletro.laserchess.base.billing.BillingRegistry;
import com.selletro.laserchess.base.game.Board;
import com.selletro.laserchess.base.game.Display;
import com.selletro.laserchess.base.game.Figure;
import com.selletro.laserchess.base.game.BeamPath;
import com.selletro.laserchess.base.game.Piece;
import com.selletro.laserchess.base.game.PieceStatus;
import com.selletro.laserchess.base.game.GameEngine;
import com.selletro.laserchess.base.game.GameHolder;
import com.selletro.laserchess.base.manager.MatchManager;
import com.selletro.laserchess.base.screens.GameMenu;
import com.selletro.laserchess.base.screens.WaitingRoom;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a phone does and plays the device's and the user's part in tests: the
 * launcher, the surface, time passing, touches and a screenshot.
 */
public final class Device {
    private Device() {
    }

    /**
     * Launches SplashScreen, follows it to AppActivity and reports the display's surface, so the
     * main menu shows. Whatever an earlier test left in static state is cleared first.
     */
    public static AppActivity start() {
        // These static fields, the registries and the games server all outlive a single activity,
        // so they are cleared here to keep one test's state from reaching the next.
        clearStatic(GameMenu.class, "adManager");
        clearStatic(WaitingRoom.class, "adsController");
        BillingRegistry.reset();
        LocalGamesServer.reset();
        StandInBillingService.reset();
        // The pack counter keeps a file under this directory, so the directory must exist before
        // the app starts.
        new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("player@example.com", "com.google"));

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Two seconds of looper time let the splash's posted work run and start the next activity;
        // getNextStartedActivity then hands over the intent it started.
        idle(2000);
        return start(shadowOf(splash).getNextStartedActivity());
    }

    /** Opens AppActivity with this intent, as the splash screen or a notification does. */
    public static AppActivity start(Intent intent) {
        // GameHolder's engine outlives the activity that made it, so an engine from an earlier
        // start would otherwise keep running beside the new one.
        if (GameHolder.getEngine() != null) {
            GameHolder.getEngine().stop();
        }
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        // The cast relies on DeviceSurface shadowing SurfaceView; emitting surfaceChanged with the
        // view's laid-out size is the step a device's display would take.
        Display display = activity.findViewById(ViewIds.game_display);
        ((DeviceSurface.Surface) display.getHolder())
                .emitSurfaceChanged(PixelFormat.RGBA_8888, display.getWidth(), display.getHeight());
        idle(1000);
        return activity;
    }

    private static void clearStatic(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets this much of the main thread's time pass. */
    public static void idle(long millis) {
        // Advances the shadow main looper in 50 ms steps, so the time asked for rounds up:
        // idle(120) runs three steps, 150 ms, and idle(0) does nothing.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Lets the main thread run, and beams fly half a second a step, until the condition holds.
     * The beam is moved while the render loop is parked, as its own frames move it.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(50);
            // update sits between waitForFrame and wake, in that order, so the beam is changed
            // only while no frame is being drawn.
            game().waitForFrame();
            game().getLaserBeam().update(500);
            game().wake();
        }
    }

    /** The match the engine is running. */
    public static MatchManager session() {
        try {
            Field field = GameEngine.class.getDeclaredField("session");
            field.setAccessible(true);
            return (MatchManager) field.get(game());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the player's touches go to now. */
    public static TouchListener touchListener(AppActivity activity) {
        try {
            Field field = AppActivity.class.getDeclaredField("touchListener");
            field.setAccessible(true);
            return (TouchListener) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static GameEngine game() {
        return GameHolder.getEngine();
    }

    /** The shown view with this id; panels that were built more than once hold it several times. */
    public static View shown(AppActivity activity, int viewId) {
        View view = find(activity.getWindow().getDecorView(), viewId);
        if (view == null) {
            fail("view " + activity.getResources().getResourceEntryName(viewId) + " is not shown");
        }
        return view;
    }

    private static View find(View view, int viewId) {
        // A view that is not shown cuts off its whole subtree, so hidden copies of a panel are
        // never returned.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == viewId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited from last to first, so when a panel was built more than once,
            // the copy added last, which is drawn on top, wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), viewId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean isShown(AppActivity activity, int viewId) {
        return find(activity.getWindow().getDecorView(), viewId) != null;
    }

    public static void click(AppActivity activity, int viewId) {
        shown(activity, viewId).performClick();
        idle(100);
    }

    public static void touch(AppActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0; the event is recycled once
        // dispatched because obtain draws it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses at one point, moves to another and lets go there. */
    public static void drag(AppActivity activity, float fromX, float fromY, float toX, float toY) {
        touch(activity, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(activity, MotionEvent.ACTION_MOVE, toX, toY);
        touch(activity, MotionEvent.ACTION_UP, toX, toY);
        idle(100);
    }

    /** Screen x of a square of the bottom side. */
    public static float squareX(int position) {
        Board board = game().getBoardRenderer();
        return display().cellToPixelX(board.positionToX(position, true));
    }

    /** Screen y of a square of the bottom side; negative positions lie on the far side. */
    public static float squareY(int position) {
        Board board = game().getBoardRenderer();
        return display().cellToPixelY(board.positionToY(position, true));
    }

    /** A shot a player can take: the drag on screen and the far side's position it destroys. */
    public static final class Shot {
        public float fromX, fromY, toX, toY;
        public int hit;
    }

    /**
     * Aims as a player would, from one of the bottom side's live pieces at a piece of the far side
     * that the shot destroys, with an angle and reach its figure allows, well inside its limits.
     * The beam is traced from the drag as the aiming layer reads it.
     */
    public static Shot aim() {
        Board board = game().getBoardRenderer();
        Display display = display();
        // Trial angles in radians: index 0 stays 0, then come pairs ±0.01, ±0.02 up to ±0.78 (i =
        // 155 gives 156/200), so straight is tried first and smaller turns before larger ones.
        double[] angles = new double[157];
        for (int i = 1; i < angles.length; i += 2) {
            angles[i] = (i + 1) / 200.0;
            angles[i + 1] = -angles[i];
        }
        for (int position = 0; position < 64; position++) {
            Piece piece = board.pieceAtPosition(position, true);
            if (piece == null || piece.getStatus() == PieceStatus.STATUS_DESTROYED) {
                continue;
            }
            Figure figure = piece.getFigure();
            // Tower and horse keep to a narrow cone, pawn and bishop may fire straight but not at
            // small slants, and king, horse and pawn reach only 5/7 as far.
            boolean narrow = figure == Figure.FIGURE_TOWER || figure == Figure.FIGURE_HORSE;
            boolean gapped = figure == Figure.FIGURE_PAWN || figure == Figure.FIGURE_BISHOP;
            float scale = (figure == Figure.FIGURE_KING || figure == Figure.FIGURE_HORSE
                    || figure == Figure.FIGURE_PAWN) ? 5f / 7f : 1f;
            for (double angle : angles) {
                // By precedence this reads narrow ? |a| > π/15 − 0.005 : (|a| > π/4 − 0.005 ||
                // gapped && a ≠ 0 && |a| < π/8 + 0.005). A tower thus tries up to ±0.20, and a
                // pawn tries 0 and then ±0.40 to ±0.78.
                if (narrow ? Math.abs(angle) > Math.PI / 15 - 0.005
                        : Math.abs(angle) > Math.PI / 4 - 0.005
                        || gapped && angle != 0 && Math.abs(angle) < Math.PI / 8 + 0.005) {
                    continue;
                }
                // The drag spans scale × 170 × 1.01 cells: 171.7 with scale 1, about 122.6 with
                // 5/7.
                float reach = scale * 170f * 1.01f;
                Shot shot = new Shot();
                shot.fromX = display.cellToPixelX(piece.getX());
                shot.fromY = display.cellToPixelY(piece.getY());
                // A positive angle pulls the finger left and up from the piece: sine goes across
                // and cosine along, each scaled by one cell's pixel size.
                shot.toX = shot.fromX - (float) Math.sin(angle) * reach * display.cellWidthPixels(1f);
                shot.toY = shot.fromY - (float) Math.cos(angle) * reach * display.cellHeightPixels(1f);
                // The slope is computed again from the drag's pixels in cell units, so float
                // rounding matches the real shot's. With dy negative for an upward drag, dx/dy =
                // tan(angle): at 0.40 rad that is about 0.42.
                float dx = (shot.toX - shot.fromX) / display.cellWidthPixels(1f);
                float dy = (shot.toY - shot.fromY) / display.cellHeightPixels(1f);
                BeamPath beam = new BeamPath(piece, (float) Math.tan(Math.atan(dx / dy)), scale, board);
                Integer hit = beam.traceHit();
                // BeamAndPointsTest shows that overflow marks a hit beyond nine tenths of the
                // reach, which exposes rather than destroys, so only a hit without overflow is
                // taken.
                if (hit != null && !beam.isOverflow()) {
                    shot.hit = hit;
                    return shot;
                }
            }
        }
        throw new AssertionError("no shot destroys anything");
    }

    /** Takes a shot that destroys a piece and returns that piece's position. */
    public static int shoot(AppActivity activity) {
        Shot shot = aim();
        drag(activity, shot.fromX, shot.fromY, shot.toX, shot.toY);
        return shot.hit;
    }

    /** Signs in with the main menu's sign-in button. */
    public static void signIn(AppActivity activity) {
        // The button is taken as the first child of the holder's first child, so this depends on
        // that nesting in the sign-in layout.
        ViewGroup holder = activity.findViewById(ViewIds.main_sign_in_holder);
        ((ViewGroup) holder.getChildAt(0)).getChildAt(0).performClick();
        idle(100);
    }

    public static Display display() {
        return game().getScreen().getActivity().findViewById(ViewIds.game_display);
    }

    /**
     * Draws the screen as MatchFinishedDialog.captureScreen does, the board through the engine
     * and the views over it, and writes it as a PNG.
     */
    public static void screenshot(AppActivity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Frames from the render loop go to DeviceSurface's 1×1 canvases and are lost, so the
        // board is drawn again here, onto a bitmap the size of the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        game().render(canvas);
        game().getScreen().getView().draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
