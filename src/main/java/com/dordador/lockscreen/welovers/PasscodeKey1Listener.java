/*
 * Sends digit 1 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey1Listener
		implements View.OnClickListener
{

	PasscodeKey1Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(1);
	}

	final PasscodeActivity activity;
}
