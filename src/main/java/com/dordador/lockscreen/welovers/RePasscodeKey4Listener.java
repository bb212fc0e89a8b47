/*
 * Sends digit 4 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey4Listener
		implements View.OnClickListener
{

	RePasscodeKey4Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(4);
	}

	final RePasscodeActivity activity;
}
