/*
 * Sends digit 7 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey7Listener
		implements View.OnClickListener
{

	PasscodeKey7Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(7);
	}

	final PasscodeActivity activity;
}
