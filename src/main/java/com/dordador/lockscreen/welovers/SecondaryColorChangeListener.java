/*
 * Takes the colour confirmed in the secondary-colour AmbilWarnaDialog and saves it under
 * "scolor_Text" in the private StartActivity.prefsName preferences; cancelling stores nothing.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class SecondaryColorChangeListener
		implements AmbilWarnaDialog.OnAmbilWarnaListener
{

	SecondaryColorChangeListener(SecondaryColorPickerListener owner)
	{
		
		super();
		this.owner = owner;
	}

	public void onCancel(AmbilWarnaDialog dialog)
	{
	}

	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		Context cx = owner.owner.context;
		SharedPreferences settings = cx.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("scolor_Text", color);
		// commit writes synchronously, so the value is stored before onOk returns.
		editor.commit();
	}

	final SecondaryColorPickerListener owner;
}
