/*
 * Sends digit 6 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey6Listener
		implements View.OnClickListener
{

	RePasscodeKey6Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(6);
	}

	final RePasscodeActivity activity;
}
