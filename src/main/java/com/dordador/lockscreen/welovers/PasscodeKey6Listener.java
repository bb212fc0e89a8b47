/*
 * Sends digit 6 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey6Listener
		implements View.OnClickListener
{

	PasscodeKey6Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(6);
	}

	final PasscodeActivity activity;
}
