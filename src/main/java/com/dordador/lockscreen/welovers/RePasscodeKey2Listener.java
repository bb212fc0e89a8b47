/*
 * Sends digit 2 to the RePasscodeActivity's applyConfirmDigit when its key on the confirm pad is
 * tapped.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class RePasscodeKey2Listener
		implements View.OnClickListener
{

	RePasscodeKey2Listener(RePasscodeActivity activity)
	{
		
		super();
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.applyConfirmDigit(2);
	}

	final RePasscodeActivity activity;
}
