/*
 * Sends digit 9 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey9Listener
		implements View.OnClickListener
{

	PasscodeKey9Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(9);
	}

	final PasscodeActivity activity;
}
