/*
 * Sends digit 5 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey5Listener
		implements View.OnClickListener
{

	PasscodeKey5Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(5);
	}

	final PasscodeActivity activity;
}
