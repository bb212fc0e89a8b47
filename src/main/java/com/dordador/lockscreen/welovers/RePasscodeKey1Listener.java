/*
 * Sends digit 1 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey1Listener
		implements View.OnClickListener
{

	RePasscodeKey1Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(1);
	}

	final RePasscodeActivity activity;
}
