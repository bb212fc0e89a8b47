/*
 * Sends digit 5 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey5Listener
		implements View.OnClickListener
{

	RePasscodeKey5Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(5);
	}

	final RePasscodeActivity activity;
}
