/*
 * Sends digit 3 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey3Listener
		implements View.OnClickListener
{

	RePasscodeKey3Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(3);
	}

	final RePasscodeActivity activity;
}
