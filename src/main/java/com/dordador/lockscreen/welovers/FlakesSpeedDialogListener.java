/*
 * Builds a new full-screen flakes-speed dialog on each click of the preference. It loads the
 * stored speed into the fragment's flakesSpeed, shows it on the seek bar, then wires seek, save
 * and cancel listeners that all work through that one shared field.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class FlakesSpeedDialogListener
		implements Preference.OnPreferenceClickListener
{

	FlakesSpeedDialogListener(LockSettingsFragment owner)
	{
		
		super();
		this.owner = owner;
	}

	public boolean onPreferenceClick(Preference preference)
	{
			final Dialog dialog = new Dialog(owner.context, R.style.Dialog_Fullscreen);
			dialog.setTitle("");
			dialog.setContentView(R.layout.flakes_speed);
			SeekBar seekBar = (SeekBar)dialog.findViewById(R.id.volume_bar);
			Button saveBtn = (Button)dialog.findViewById(R.id.btnDialogSave);
			Button cancelBtn = (Button)dialog.findViewById(R.id.btnDialogCancel);
			// Reloading here drops any value left by an earlier cancelled dialog, so the bar
			// starts at the saved speed.
			owner.flakesSpeed = PrefUtils.getInt(owner.context, "Snow_Flakes_speed");
			// The seek listener is attached only after this, so setting the start value does not
			// reach it.
			seekBar.setProgress(owner.flakesSpeed);
			seekBar.setOnSeekBarChangeListener(new FlakesSpeedSeekListener(FlakesSpeedDialogListener.this));
			saveBtn.setOnClickListener(new FlakesSpeedSaveListener(FlakesSpeedDialogListener.this, dialog));
			cancelBtn.setOnClickListener(new FlakesSpeedCancelListener(FlakesSpeedDialogListener.this, dialog));
			dialog.show();
		
		// Returning false leaves the click unhandled for the preference's own handling.
		return false;
	}

	final LockSettingsFragment owner;
}
