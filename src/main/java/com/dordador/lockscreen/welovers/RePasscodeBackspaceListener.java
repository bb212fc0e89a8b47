package com.dordador.lockscreen.welovers;

import android.view.View;

/**
 * Backspace for the confirm pad: passes the current length of enteredPin, 1 to 3, to
 * deleteDigit, and closes the screen when it is empty.
 */
class RePasscodeBackspaceListener
		implements View.OnClickListener
{

	RePasscodeBackspaceListener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Each length from 1 to 3 makes the same call; a length above 3 does nothing.
		if(activity.enteredPin.length() == 3)
		{
			activity.deleteDigit(activity.enteredPin.length());
			return;
		}
		if(activity.enteredPin.length() == 2)
		{
			activity.deleteDigit(activity.enteredPin.length());
			return;
		}
		if(activity.enteredPin.length() == 1)
		{
			activity.deleteDigit(activity.enteredPin.length());
			return;
		}
		// An empty entry makes backspace leave the activity.
		if(activity.enteredPin.length() == 0)
			activity.finish();
	}

	final RePasscodeActivity activity;
}
