/*
 * Sends digit 9 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey9Listener
		implements View.OnClickListener
{

	RePasscodeKey9Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(9);
	}

	final RePasscodeActivity activity;
}
