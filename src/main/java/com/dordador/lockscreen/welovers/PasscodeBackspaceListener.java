package com.dordador.lockscreen.welovers;

import android.view.View;

/**
 * Backspace for the passcode pad: passes the current length, 1 to 3, to deleteDigit, and closes
 * the screen when nothing is entered.
 */
class PasscodeBackspaceListener
		implements View.OnClickListener
{

	PasscodeBackspaceListener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Every length from 1 to 3 makes the same call; a length above 3 does nothing.
		if(activity.passcode.length() == 3)
		{
			activity.deleteDigit(activity.passcode.length());
			return;
		}
		if(activity.passcode.length() == 2)
		{
			activity.deleteDigit(activity.passcode.length());
			return;
		}
		if(activity.passcode.length() == 1)
		{
			activity.deleteDigit(activity.passcode.length());
			return;
		}
		// With an empty passcode, backspace leaves the activity instead of editing.
		if(activity.passcode.length() == 0)
			activity.finish();
	}

	final PasscodeActivity activity;
}
