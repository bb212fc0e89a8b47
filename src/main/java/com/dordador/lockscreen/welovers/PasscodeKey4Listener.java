/*
 * Sends digit 4 to the PasscodeActivity's addDigit when its key is tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class PasscodeKey4Listener
		implements View.OnClickListener
{

	PasscodeKey4Listener(PasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addDigit(4);
	}

	final PasscodeActivity activity;
}
