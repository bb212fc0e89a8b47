/*
 * Sends digit 7 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey7Listener
		implements View.OnClickListener
{

	RePasscodeKey7Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(7);
	}

	final RePasscodeActivity activity;
}
