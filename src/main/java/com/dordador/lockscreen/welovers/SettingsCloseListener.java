/*
 * Ends the Settings activity when its view is clicked.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class SettingsCloseListener
		implements View.OnClickListener
{

	SettingsCloseListener(Settings settings)
	{
		
		super();
		this.settings = settings;
	}

	public void onClick(View v)
	{
		settings.finish();
	}

	final Settings settings;
}
