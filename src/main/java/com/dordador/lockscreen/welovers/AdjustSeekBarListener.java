/*
 * Keeps ChoosePhoto's red, green and blue values in step with its three seek bars. It rebuilds the
 * preview only when a drag ends.
 */
package com.dordador.lockscreen.welovers;

import android.widget.SeekBar;

class AdjustSeekBarListener
    implements SeekBar.OnSeekBarChangeListener
{
    final ChoosePhoto photo;

    AdjustSeekBarListener(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        // All three bars are read on every change, not just the moved one, so the three fields
        // always match the bars together.
        photo.red = photo.redSeek.getProgress() ;
        photo.green = photo.greenSeek.getProgress() ;
        photo.blue = photo.blueSeek.getProgress() ;
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
        // The preview is rebuilt once per release rather than on every progress tick, so dragging
        // does not recompute it repeatedly.
        photo.updatePreview();
    }
}
