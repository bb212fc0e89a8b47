/*
 * Opens an AmbilWarnaDialog starting at blue for the "scolor" preference, sending its result to a
 * SecondaryColorChangeListener.
 */
package com.dordador.lockscreen.welovers;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class SecondaryColorPickerListener
		implements Preference.OnPreferenceClickListener
{

	SecondaryColorPickerListener(LockSettingsFragment owner)
	{
		
		super();
		this.owner = owner;
	}

	public boolean onPreferenceClick(Preference preference)
	{
		(new AmbilWarnaDialog(owner.context, Color.BLUE, new SecondaryColorChangeListener(SecondaryColorPickerListener.this))).show();
		// Returning true marks the click as handled.
		return true;
	}

	final LockSettingsFragment owner;
}
