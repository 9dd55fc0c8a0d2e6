package com.selletro.laserchess.base.screens;

import android.widget.CompoundButton;

import com.selletro.laserchess.base.SoundEffect;
import com.selletro.laserchess.base.SoundManager;

/**
 * Listens to the sound toggle inside the options menu.
 */
class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**  point to target options menu  */
    final OptionsMenu options;

    /**
     * Remembers the target menu
     *
     * @param options target menu.
     */
    SoundToggleListener(OptionsMenu options) {
        this.options = options;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Checked means sound on, so muting is the inverse of the toggle state.
        SoundManager.getInstance().setMuted(!checked);
        // The test sound is played after the mute state is updated, so it follows the new setting.
        SoundManager.getInstance().playSound(SoundEffect.SOUND_LASER_SHOOT);
    }
}
