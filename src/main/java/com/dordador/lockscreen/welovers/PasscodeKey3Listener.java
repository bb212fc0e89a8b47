/*
 * Sends digit 3 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey3Listener
		implements View.OnClickListener
{

	PasscodeKey3Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(3);
	}

	final PasscodeActivity activity;
}
