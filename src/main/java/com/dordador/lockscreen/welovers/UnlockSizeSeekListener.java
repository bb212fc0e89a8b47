/*
 * Copies each seek-bar change straight into settingsFragment.unlockSize, whether the user or code
 * moved the bar, so the save button stores the latest position; touch start and stop are ignored.
 */
package com.dordador.lockscreen.welovers;

import android.widget.SeekBar;

class UnlockSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final UnlockSizeClickListener clickListener;

    UnlockSizeSeekListener(UnlockSizeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        clickListener.settingsFragment.unlockSize = progress;

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
