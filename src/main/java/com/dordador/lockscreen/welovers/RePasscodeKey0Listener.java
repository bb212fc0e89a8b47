/*
 * Sends digit 0 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey0Listener
		implements View.OnClickListener
{

	RePasscodeKey0Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(0);
	}

	final RePasscodeActivity activity;
}
