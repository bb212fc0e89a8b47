/*
 * Opens an AmbilWarnaDialog starting at green for the "color" preference, sending its result to a
 * TextColorChangeListener.
 */
package com.dordador.lockscreen.welovers;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener
		implements Preference.OnPreferenceClickListener
{

	TextColorPickerListener(LockSettingsFragment owner)
	{
		
		super();
		this.owner = owner;
	}

	public boolean onPreferenceClick(Preference preference)
	{
		(new AmbilWarnaDialog(owner.context, Color.GREEN, new TextColorChangeListener(TextColorPickerListener.this))).show();
		// Returning true marks the click as handled.
		return true;
	}

	final LockSettingsFragment owner;
}
