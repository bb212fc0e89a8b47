/*
 * Sends digit 8 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey8Listener
		implements View.OnClickListener
{

	PasscodeKey8Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(8);
	}

	final PasscodeActivity activity;
}
