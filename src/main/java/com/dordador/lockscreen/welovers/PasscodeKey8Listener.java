package com.dordador.lockscreen.welovers;

import android.view.View;

/**
 * Click handler for the 8 key on the passcode pad.
 */
class PasscodeKey8Listener
		implements android.view.View.OnClickListener
{

	PasscodeKey8Listener(PasscodeActivity this$0)
	{
		
		super();
		activity = this$0;
	}

	public void onClick(View v)
	{
		activity.addDigit(8);
	}

	final PasscodeActivity activity;
}
