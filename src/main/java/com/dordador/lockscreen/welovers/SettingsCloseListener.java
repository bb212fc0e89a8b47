package com.dordador.lockscreen.welovers;

import android.view.View;

/**
 * Closes the settings activity.
 */
class SettingsCloseListener
		implements android.view.View.OnClickListener
{

	SettingsCloseListener(Settings this$0)
	{
		
		super();
		settings = this$0;
	}

	public void onClick(View v)
	{
		settings.finish();
	}

	final Settings settings;
}
