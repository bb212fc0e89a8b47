/*
 * Links the flakes colour preference to an AmbilWarnaDialog whose result goes to a
 * FlakesColorChangeListener holding this object as owner.
 */
package com.dordador.lockscreen.welovers;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens the colour dialog for the flakes colour, starting at white.
 */
class FlakesColorPickerListener
		implements Preference.OnPreferenceClickListener
{

	FlakesColorPickerListener(LockSettingsFragment owner)
	{
		
		super();
		this.owner = owner;
	}

	public boolean onPreferenceClick(Preference preference)
	{
		(new AmbilWarnaDialog(owner.context, Color.WHITE, new FlakesColorChangeListener(FlakesColorPickerListener.this))).show();
		// Returning false reports the click as not handled, so the preference's own click handling
		// still runs after the dialog opens.
		return false;
	}

	final LockSettingsFragment owner;
}
