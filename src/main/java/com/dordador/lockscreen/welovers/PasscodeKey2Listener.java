/*
 * Sends digit 2 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey2Listener
		implements View.OnClickListener
{

	PasscodeKey2Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(2);
	}

	final PasscodeActivity activity;
}
