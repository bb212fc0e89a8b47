/*
 * Starts WinterService when the lock checkbox becomes ticked and stops it when unticked.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class LockEnableClickListener
		implements Preference.OnPreferenceClickListener
{

	LockEnableClickListener(LockSettingsFragment owner)
	{
		
		super();
		this.owner = owner;
	}

	public boolean onPreferenceClick(Preference preference)
	{
		CheckBoxPreference cb = (CheckBoxPreference)preference;
		// A checkbox preference toggles before its click listener runs, so isChecked already gives
		// the new state.
		if(cb.isChecked())
		{
			Intent serv = new Intent(owner.context, WinterService.class);
			owner.context.startService(serv);
		} else
		{
			Intent serv = new Intent(owner.context, WinterService.class);
			owner.context.stopService(serv);
		}
		// Returning true marks the click as handled.
		return true;
	}

	final LockSettingsFragment owner;
}
