/*
 * Inflates the game layout, sizes its buttons and texts through the activity's scaling helpers,
 * and hands the display and itself to the engine kept in GameHolder, so GameHolder must hold an
 * engine before createView runs. Lifecycle calls map onto the engine's render loop: onPause parks
 * it with waitForFrame, onResume wakes it, onExit stops the thread and frees bitmaps, and the back
 * button returns to the main menu, which also parks the loop.
 */
package com.selletro.laserchess.base.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.Screen;
import com.selletro.laserchess.base.SoundManager;
import com.selletro.laserchess.base.ViewIds;

public class GameScreen implements Screen {

    protected Button menuButton;
    protected Button doneButton;
    protected TextView messageText;
    protected Button trailButton;
    protected Button replayButton;
    protected boolean resumed;
    protected FrameLayout root;
    protected Vibrator vibrator;
    protected GameEngine engine;
    protected AppActivity activity;
    private View rootView;

    @Override
    public View createView(AppActivity activity) {
        // Inflated with no parent; the returned view is kept as rootView for getView.
        View view = activity.getLayoutInflater().inflate(LayoutIds.lo_game, null);
        rootView = view;
        this.activity = activity;
        Display display = (Display)view.findViewById(ViewIds.game_display);
        // root is the container every panel built in attach receives through getRoot.
        root = (FrameLayout)view.findViewById(ViewIds.game_panels);
        menuButton = (Button) view.findViewById(ViewIds.game_menu);
        // Menu, trail and replay buttons are squares of 120 scaled units; the done button is 600
        // by 150 and the message text 600 wide.
        menuButton.getLayoutParams().width = activity.scaledWidth(120f);
        menuButton.getLayoutParams().height = activity.scaledWidth(120f);
        doneButton = (Button)view.findViewById(ViewIds.game_relocation_done);
        doneButton.getLayoutParams().width = activity.scaledWidth(600f);
        doneButton.getLayoutParams().height = activity.scaledWidth(150f);
        doneButton.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf"));
        // Text sizes go through unscaledWidth, while layout sizes go through scaledWidth.
        doneButton.setTextSize(activity.unscaledWidth(20f));
        messageText = (TextView)view.findViewById(ViewIds.game_relocation_message);
        messageText.getLayoutParams().width = activity.scaledWidth(600f);
        messageText.setTextSize(activity.unscaledWidth(25f));
        trailButton = (Button)view.findViewById(ViewIds.game_trail);
        trailButton.getLayoutParams().width = activity.scaledWidth(120f);
        trailButton.getLayoutParams().height = activity.scaledWidth(120f);
        replayButton = (Button)view.findViewById(ViewIds.game_replay);
        replayButton.getLayoutParams().width = activity.scaledWidth(120f);
        replayButton.getLayoutParams().height = activity.scaledWidth(120f);
        vibrator = (Vibrator) activity.getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        engine = GameHolder.getEngine();
        // attach runs before display.setGame, so the engine's layers and render thread exist by
        // the time the display receives it.
        engine.attach(display, this);
        display.setGame(engine);
        return view;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public Button getMenuButton() {
        return menuButton;
    }

    public Button getDoneButton() {
        return doneButton;
    }

    public TextView getMessageText() {
        return messageText;
    }

    public Button getTraceButton() {
        return trailButton;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onPause(AppActivity activity) {
        // Blocks until the current frame ends, then holds the permit so the loop stays parked
        // while paused.
        engine.waitForFrame();
        SoundManager.getInstance().stopAll();
        resumed = true;
    }

    @Override
    public void onResume(AppActivity activity) {
        // Returns the permit only if the loop is waiting for it; otherwise nothing happens.
        engine.wake();
    }

    @Override
    public void onStop(AppActivity activity) {}

    @Override
    public void onExit(AppActivity activity) {
        // stop asks the loop to exit; onPause then releases the main menu and recycles the display
        // bitmaps.
        engine.stop();
        engine.onPause();
    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onBackPressed(AppActivity activity) {
        engine.showMainMenu();
    }

    public Button getReplayButton() {
        return replayButton;
    }

    public AppActivity getActivity() {
        return activity;
    }
}
