/*
 * Sends digit 8 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey8Listener
		implements View.OnClickListener
{

	RePasscodeKey8Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(8);
	}

	final RePasscodeActivity activity;
}
