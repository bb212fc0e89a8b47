/*
 * Sends digit 0 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey0Listener
		implements View.OnClickListener
{

	PasscodeKey0Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(0);
	}

	final PasscodeActivity activity;
}
