/*
 * Takes the colour confirmed in an AmbilWarnaDialog and saves it under "flakes_color" in the
 * private StartActivity.prefsName preferences; cancelling stores nothing.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class FlakesColorChangeListener
		implements AmbilWarnaDialog.OnAmbilWarnaListener
{

	FlakesColorChangeListener(FlakesColorPickerListener owner)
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
		editor.putInt("flakes_color", color);
		// commit writes synchronously, so the value is on disk before onOk returns.
		editor.commit();
	}

	final FlakesColorPickerListener owner;
}
