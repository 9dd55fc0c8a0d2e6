/*
 * Wires the game together at creation and then carries Android's calls to the current Screen.
 * onCreate creates the sound, game services, ads and billing one after another, and GameHolder
 * holds the engine before GameScreen builds the content view. The screen hears of onPause and
 * onStop before super and of onResume after it. onDestroy also detaches the game services and
 * resets billing. Activity results, touches and purchase updates each go to a single listener that
 * screens install and that stays until it is replaced.
 */
package com.selletro.laserchess.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.selletro.gameservices.ServiceLocator;
import com.selletro.google.ads.AdBanner;
import com.selletro.google.gameservices.GameServicesHelper;
import com.selletro.google.playstore.StoreLauncher;
import com.selletro.laserchess.base.ads.AdSlotHolder;
import com.selletro.laserchess.base.billing.BillingRegistry;
import com.selletro.laserchess.base.billing.ProductCatalog;
import com.selletro.laserchess.base.billing.PurchaseListener;
import com.selletro.laserchess.base.billing.PurchaseState;
import com.selletro.laserchess.base.game.GameEngine;
import com.selletro.laserchess.base.game.GameHolder;
import com.selletro.laserchess.base.game.GameScreen;

/**
 * The game's activity. It creates the sound, game services, ads, billing and the engine, then
 * shows a GameScreen and hands it the lifecycle, Back key and activity results. Sizes are given
 * in design units of a screen 1080 wide.
 */
public class AppActivity extends Activity implements PurchaseListener {
    /**
     * The width, in design units, that maps to the full screen width.
     */
    private static final float DESIGN_WIDTH = 1080f;

    private Screen screen;
    private ActivityResultListener resultListener;
    private TouchListener touchListener;
    private KeyedEventListener eventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.getInstance().init(this);
        new PackCounter(PackType.WT_TRACE).restoreFromFile(this);
        new PackCounter(PackType.WT_REPLAY).restoreFromFile(this);

        GameServicesHelper services = new GameServicesHelper();
        ServiceLocator.register(services);
        // The game plays turn-based matches only; a real-time game would read every result.
        services.attach(this, false, true);

        AdSlotHolder.setCurrent(new AdBanner());

        // Catalog and listener are set before init, so billing starts with both in place.
        BillingRegistry.setCatalog(new ProductCatalog(this));
        BillingRegistry.setListener(this);
        new StoreLauncher();
        BillingRegistry.init(this);

        // The engine is in GameHolder before GameScreen is created and its view is built.
        GameHolder.setEngine(new GameEngine());
        screen = new GameScreen();
        setContentView(screen.createView(this));
    }

    public int scaledWidth(float designWidth) {
        // Scales by the screen's pixel width and truncates: on a 720-pixel screen, 540 design
        // units give 540 * 720 / 1080 = 360 pixels.
        return (int) (designWidth * getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    /**
     * The design size in the scaled pixels that setTextSize(float) takes.
     */
    public float unscaledWidth(float designWidth) {
        // Not truncated; with a scaledDensity of 2, the 360 pixels above become 180.
        return designWidth * getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH
                / getResources().getDisplayMetrics().scaledDensity;
    }

    public void setResultListener(ActivityResultListener listener) {
        resultListener = listener;
    }

    public void startActivityForResultWith(ActivityResultListener listener, Intent intent, int requestCode) {
        // Replaces any earlier listener, which gets no more results; the new one gets every later
        // result, not only this request's.
        resultListener = listener;
        startActivityForResult(intent, requestCode);
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    public void setEventListener(KeyedEventListener listener) {
        eventListener = listener;
    }

    /**
     * The action of the intent that started or last reopened this activity.
     */
    public String getIntentAction() {
        return getIntent().getAction();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the starting intent, and getIntentAction
        // would return the old action.
        setIntent(intent);
        // The notification's tap on the open app opens the matches inbox, as at a start.
        if ("OPEN_MATCHES".equals(getIntentAction())) {
            ServiceLocator.getCurrent().getCloudService().showMatchesInbox();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // The listener's answer takes the place of the default handling.
            return touchListener.onTouch(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen sees every result first, then the installed listener, whatever the request
        // code.
        screen.onActivityResult(requestCode, resultCode, data);
        if (resultListener != null) {
            resultListener.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so closing the activity on Back is left to the screen.
        screen.onBackPressed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.onResume(this);
    }

    @Override
    protected void onPause() {
        // The screen pauses before the activity does, and in onResume it resumes after it.
        screen.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        screen.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The screen exits first, while the game services and billing are still in place.
        screen.onExit(this);
        ServiceLocator.getCurrent().detach();
        BillingRegistry.reset();
        super.onDestroy();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPurchaseUpdate(String productId, PurchaseState state) {
        // An update that arrives while no listener is set is dropped.
        if (eventListener != null) {
            eventListener.onEvent(productId, state);
        }
    }
}
