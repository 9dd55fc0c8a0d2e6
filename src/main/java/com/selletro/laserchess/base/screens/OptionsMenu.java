package com.selletro.laserchess.base.screens;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.KeyedEventListener;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.PackCounter;
import com.selletro.laserchess.base.PackType;
import com.selletro.laserchess.base.SoundManager;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.billing.PurchaseState;
import com.selletro.laserchess.base.game.GameEngine;

/**
 * Options panel with sound settings and a store for trace and replay packs.
 */
public class OptionsMenu implements KeyedEventListener {

    /**  context activity holding dialog.  */
    AppActivity activity;

    /**  point to current game engine.  */
    private GameEngine game;

    /**
     * Creates the options menu with a back button, a sound toggle, a volume slider
     * and the trace and replay pack store.
     *
     * @param activity context activity holding dialog.
     * @param game point to current game engine.
     * @param parent point to main screen
     */
    public OptionsMenu(AppActivity activity, GameEngine game, ViewGroup parent) {
        // creates the layout
        root = activity.getLayoutInflater().inflate(LayoutIds.lo_options, null);
        // The menu starts hidden and is added to the parent once here. Only show() makes it
        // visible.
        root.setVisibility(View.GONE);
        parent.addView(root);

        // remember context activity and game engine.
        this.activity = activity;
        this.game = game;

        // look up the controls of the layout.
        final Button back = (Button) root.findViewById(ViewIds.options_back);

        final ToggleButton sound = (ToggleButton) root.findViewById(ViewIds.options_sound);

        // create labels.
        final TextView title = (TextView) root.findViewById(ViewIds.options_options_title);
        final TextView volumeTitle = (TextView) root.findViewById(ViewIds.options_volume_label);
        final SeekBar volumeSlider = (SeekBar) root.findViewById(ViewIds.options_volume);
        final TextView storeTitle = (TextView) root.findViewById(ViewIds.options_store_title);
        final TextView tracesLeft = (TextView) root.findViewById(ViewIds.options_trails_left);
        final TextView replaysLeft = (TextView) root.findViewById(ViewIds.options_replays_left);
        final TextView trace50Lbl = (TextView) root.findViewById(ViewIds.options_trail_50_label);
        final TextView trace100Lbl = (TextView) root.findViewById(ViewIds.options_trail_100_label);
        final TextView trace300Lbl = (TextView) root.findViewById(ViewIds.options_trail_300_label);
        final TextView replay50Lbl = (TextView) root.findViewById(ViewIds.options_replay_50_label);
        final TextView replay100Lbl = (TextView) root.findViewById(ViewIds.options_replay_100_label);
        final TextView replay300Lbl = (TextView) root.findViewById(ViewIds.options_replay_300_label);
        final ImageView trace50 = (ImageView) root.findViewById(ViewIds.options_trail_50);
        final ImageView trace100 = (ImageView) root.findViewById(ViewIds.options_trail_100);
        final ImageView trace300 = (ImageView) root.findViewById(ViewIds.options_trail_300);
        final ImageView replay50 = (ImageView) root.findViewById(ViewIds.options_replay_50);
        final ImageView replay100 = (ImageView) root.findViewById(ViewIds.options_replay_100);
        final ImageView replay300 = (ImageView) root.findViewById(ViewIds.options_replay_300);

        // One typeface is loaded from the assets and shared by every label and button in the menu.
        // The asset path must exist, or creation fails.
        final Typeface font = Typeface.createFromAsset(
                this.activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");
        ((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(0, activity.scaledWidth(0.0F), 0, activity.scaledWidth(25.0F));
        volumeTitle.setTypeface(font);
        // Text sizes go through unscaledWidth, while view sizes and margins go through
        // scaledWidth. Keep that split when adding controls.
        volumeTitle.setTextSize(this.activity.unscaledWidth(28.0F));
        ((RelativeLayout.LayoutParams) volumeSlider.getLayoutParams()).setMargins(
                activity.scaledWidth(50.0F), 0, activity.scaledWidth(50.0F), 0);
        ((RelativeLayout.LayoutParams) storeTitle.getLayoutParams()).setMargins(0, activity.scaledWidth(50.0F), 0, activity.scaledWidth(25.0F));
        tracesLeft.setTypeface(font);
        tracesLeft.setTextSize(this.activity.unscaledWidth(20.0F));
        replaysLeft.setTypeface(font);
        replaysLeft.setTextSize(this.activity.unscaledWidth(20.0F));

        // All six store rows get the same 200 by 200 image and a label size of 30.
        styleTraceRow(trace50, trace50Lbl, font);
        styleTraceRow(trace100, trace100Lbl, font);
        styleTraceRow(trace300, trace300Lbl, font);
        styleTraceRow(replay50, replay50Lbl, font);
        styleTraceRow(replay100, replay100Lbl, font);
        styleTraceRow(replay300, replay300Lbl, font);

        // The titles are set to size 18 with the shared font.
        styleText(title, font);
        styleText(storeTitle, font);
        // styleButton makes buttons 300 wide by 150 high with white text of size 28.
        styleButton(sound, font);
        styleButton(back, font);

        // This must stay after styleButton(back), which sets the width to 300. Otherwise the back
        // button would not end up as a 150 by 150 square.
        back.getLayoutParams().width = this.activity.scaledWidth(150.0F);
        back.getLayoutParams().height = this.activity.scaledWidth(150.0F);

        // Any click listener makes the root clickable, so taps on the menu background stop here
        // instead of reaching the game underneath.
        root.setOnClickListener(new OptionsRootClickListener(this));

        // add click listener to hide the menu when back hit.
        back.setOnClickListener(new OptionsBackClickListener(this));

        // The toggle shows the stored mute flag before its listener is attached.
        sound.setChecked(!SoundManager.getInstance().isMuted());
        // add click listener to toggle sound when checkbox hit.
        sound.setOnCheckedChangeListener(new SoundToggleListener(this));

        // add listener to change the volume when the slider moves.
        volumeSlider.setOnSeekBarChangeListener(new VolumeSeekListener(this, sound));
        // This runs after the volume listener is attached. If the stored volume differs from the
        // slider's current progress, VolumeSeekListener fires: it sets the volume and plays the
        // test sound, but leaves the sound toggle as it is.
        volumeSlider.setProgress(SoundManager.getInstance().getVolume());

        // enable buy button as needed
        trace50.setOnClickListener(new Trace50ClickListener(this));
        // Each buy listener builds its product id as the package name plus a ".pack_..." suffix.
        // These must match the ids tested in onEvent.
        trace100.setOnClickListener(new Trace100ClickListener(this));
        trace300.setOnClickListener(new Trace300ClickListener(this));
        replay50.setOnClickListener(new Replay50ClickListener(this));
        replay100.setOnClickListener(new Replay100ClickListener(this));
        replay300.setOnClickListener(new ReplayPack300ClickListener(this));

        // create animations
        showAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_optionstore_in);
        // Both animations are loaded once and reused on every show and hide.
        hideAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_optionstore_out);
    }

    /**
     * Adjusts size and position of the button as needed.
     * 
     * @param button control to be styled.
     * @param font point to the style specific font.
     */
    private void styleButton(Button button, Typeface font) {
        // Sets the button to 300 by 150 scaled with text size 28. Callers that need another size
        // must override it after this call.
        button.setTypeface(font);
        button.getLayoutParams().width = activity.scaledWidth(300.0F);
        button.getLayoutParams().height = activity.scaledWidth(150.0F);
        button.setTextSize(activity.unscaledWidth(28.0F));
        button.setTextColor(Color.WHITE);
    }

    /**
     * Adjusts size of a store row.
     * 
     * @param image image displayed as the given row.
     * @param label label describing content of the row.
     * @param font point to the style specific font.
     */
    private void styleTraceRow(ImageView image, TextView label, Typeface font) {
        // Sets the label's font and size 30, and the image to 200 by 200 scaled.
        label.setTypeface(font);
        label.setTextSize(activity.unscaledWidth(30.0F));
        image.getLayoutParams().width = activity.scaledWidth(200.0F);
        image.getLayoutParams().height = activity.scaledWidth(200.0F);
    }

    /**
     * Adjust font and size of the text as needed.
     * @param label label to be styled.
     * @param font point to the style specific font.
     */
    private void styleText(TextView label, Typeface font) {
        label.setTypeface(font);
        label.setTextSize(activity.unscaledWidth(18.0F));
    }

    /**
     * Updates the remaining supply of traces and replays.
     */
    private void updateCounts() {
        // The views are looked up again and the counters are rebuilt on every call, so the numbers
        // always come fresh from PackCounter.
        final TextView tracesLeft = (TextView) root.findViewById(ViewIds.options_trails_left);
        final PackCounter traces = new PackCounter(PackType.WT_TRACE);
        // This produces the resource label, then ": ", then the total, for example "Traces left:
        // 42".
        tracesLeft.setText(activity.getString(StringIds.options_traces_left) + ": " + traces.totalCount(activity));

        final TextView replaysLeft = (TextView) root.findViewById(ViewIds.options_replays_left);
        final PackCounter replays = new PackCounter(PackType.WT_REPLAY);
        replaysLeft.setText(activity.getString(StringIds.options_replays_left) + ": " + replays.totalCount(activity));
    }

    /**
     * Shows the menu, refreshes the pack counts and registers for purchase events.
     */
    public void show() {
        // The root is made visible before the animation starts, so the show animation has
        // something to draw.
        root.setVisibility(View.VISIBLE);

        // Counts are refreshed on every show, because purchases may have changed them since the
        // menu was built.
        updateCounts();

        // From here on, purchase events arrive through onEvent. hide() does not unregister this
        // menu.
        activity.setEventListener(this);
        root.startAnimation(this.showAnimation);
    }

    /**
     * A toast appears only for PURCHASED events whose item matches one of the six pack ids. Any
     * other state or item shows nothing. item must be non-null, because equals is called on it.
     */
    @Override
    public void onEvent(String item, PurchaseState state) {
        if (state == PurchaseState.PURCHASED &&  item.equals(activity.getPackageName() + ".pack_trace_50")) {
            Toast.makeText(activity, activity.getString(StringIds.aid_here_are_trace_50), Toast.LENGTH_LONG).show();
        }
        else
        if (state == PurchaseState.PURCHASED &&  item.equals(activity.getPackageName() + ".pack_trace_100")) {
            Toast.makeText(activity, activity.getString(StringIds.aid_here_are_trace_100), Toast.LENGTH_LONG).show();
        }
        else
        if (state == PurchaseState.PURCHASED &&  item.equals(activity.getPackageName() + ".pack_trace_300")) {
            Toast.makeText(activity, activity.getString(StringIds.aid_here_are_trace_300), Toast.LENGTH_LONG).show();
        }
        else
        if (state == PurchaseState.PURCHASED &&  item.equals(activity.getPackageName() + ".pack_replay_50")) {
            Toast.makeText(activity, activity.getString(StringIds.aid_here_are_replay_50), Toast.LENGTH_LONG).show();
        }
        else
        if (state == PurchaseState.PURCHASED &&  item.equals(activity.getPackageName() + ".pack_replay_100")) {
            Toast.makeText(activity, activity.getString(StringIds.aid_here_are_replay_100), Toast.LENGTH_LONG).show();
        }
        else
        if (state == PurchaseState.PURCHASED &&  item.equals(activity.getPackageName() + ".pack_replay_300")) {
            Toast.makeText(activity, activity.getString(StringIds.aid_here_are_replay_300), Toast.LENGTH_LONG).show();
        }

        // The counts are refreshed for every event, including non-purchase states and unknown
        // items.
        updateCounts();
    }

    /** point to the menu layout.  */
    View root;

    /**  animation used to hide the menu.  */
    private Animation hideAnimation;

    /**  animation used to show the menu.  */
    private Animation showAnimation;

    /**
     * Hides the menu with an animation if it is visible.
     */
    public void hide() {
        // When the menu is not visible, the call does nothing. The root stays VISIBLE until the
        // animation ends, so calling again restarts the animation. Each call installs a fresh end
        // listener.
        if (root.getVisibility() == View.VISIBLE) {
            root.startAnimation(hideAnimation);
            hideAnimation.setAnimationListener(new OptionsHideAnimationListener(this));
        }
    }
}
