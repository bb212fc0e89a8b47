/*
 * Copies each progress change, from the user or from code, into the fragment's messageSize, where
 * the save button reads it; drag start and stop do nothing.
 */
package com.dordador.lockscreen.welovers;

import android.widget.SeekBar;

class MessageSizeSeekListener
		implements SeekBar.OnSeekBarChangeListener
{

	MessageSizeSeekListener(MessageSizeDialogListener owner)
	{
		
		super();
		this.owner = owner;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		owner.owner.messageSize = progress;
	}

	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}

	final MessageSizeDialogListener owner;
}
