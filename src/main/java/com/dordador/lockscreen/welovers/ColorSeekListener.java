/*
 * Keeps a BColor's red, green and blue fields in step with its three seek bars, and asks it to
 * redraw its preview only when a drag ends.
 */
package com.dordador.lockscreen.welovers;

import android.widget.SeekBar;

class ColorSeekListener
		implements SeekBar.OnSeekBarChangeListener
{

	ColorSeekListener(BColor color)
	{
		
		super();
		this.color = color;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// All three bars are read, not only the one that moved, so every channel is current
		// whichever bar fired.
		color.red = color.redSeek.getProgress();
		color.green = color.greenSeek.getProgress();
		color.blue = color.blueSeek.getProgress();
	}

	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{
		color.refreshPreview();
	}

	final BColor color;
}
