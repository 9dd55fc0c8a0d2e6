package com.selletro.laserchess.base.screens;

import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.selletro.laserchess.base.SoundEffect;
import com.selletro.laserchess.base.SoundManager;

/**
 * Listens to the volume slider inside the options menu.
 */
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**  point to target options menu  */
    final OptionsMenu options;

    /**
     * Remembers the target menu
     * @param options target menu.
     * @param toogle point to sound toggle button handler.
     */
    VolumeSeekListener(OptionsMenu options, ToggleButton toogle) {
        this.options = options;
        soundToggle = toogle;
    }

    /**  point to the sound toggle button.  */
        final ToggleButton soundToggle;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // The slider progress is passed straight through as the volume. Its range is the SeekBar's
        // max.
        SoundManager.getInstance().setVolume(i);
        SoundManager.getInstance().playSound(SoundEffect.SOUND_LASER_SHOOT);
        // A drag by the user turns the sound on; the stored volume put on the slider by code
        // leaves the toggle as it is.
        if (fromUser)
            soundToggle.setChecked(true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
