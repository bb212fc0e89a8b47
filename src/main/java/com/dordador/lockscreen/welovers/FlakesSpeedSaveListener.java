/*
 * Saves the fragment's flakesSpeed under "Snow_Flakes_speed" with a synchronous commit, then
 * closes the dialog.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class FlakesSpeedSaveListener implements View.OnClickListener
{
	private final Dialog dialog;

	FlakesSpeedSaveListener(FlakesSpeedDialogListener owner, Dialog dialog)
	{

		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		Context cx = owner.owner.context;
		SharedPreferences settings = cx.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The value comes from the shared field the seek listener keeps updated, not from the seek
		// bar itself.
		editor.putInt("Snow_Flakes_speed", owner.owner.flakesSpeed);
		editor.commit();
		dialog.cancel();
	}

	final FlakesSpeedDialogListener owner;
}
