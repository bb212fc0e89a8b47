/*
 * Builds a new full-screen message-size dialog on each click of the preference. It sets the seek
 * bar from the fragment's messageSize and wires seek, save and cancel listeners that share that
 * field.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class MessageSizeDialogListener
		implements Preference.OnPreferenceClickListener
{

	MessageSizeDialogListener(LockSettingsFragment owner)
	{
		
		super();
		this.owner = owner;
	}

	public boolean onPreferenceClick(Preference preference)
	{
			final Dialog dialog = new Dialog(owner.context, R.style.Dialog_Fullscreen);
			dialog.setTitle("");
			dialog.setContentView(R.layout.comment_size);
			SeekBar seekBar = (SeekBar)dialog.findViewById(R.id.volume_bar);
			Button saveBtn = (Button)dialog.findViewById(R.id.btnDialogSave);
			Button cancelBtn = (Button)dialog.findViewById(R.id.btnDialogCancel);
			// Starts from the in-memory field, not the stored "Message_Size": the first open shows
			// the constructor's 50, later opens the last dragged value, saved or not.
			seekBar.setProgress(owner.messageSize);
			seekBar.setOnSeekBarChangeListener(new MessageSizeSeekListener(MessageSizeDialogListener.this));
			saveBtn.setOnClickListener(new MessageSizeSaveListener(MessageSizeDialogListener.this, dialog));
			cancelBtn.setOnClickListener(new MessageSizeCancelListener(MessageSizeDialogListener.this, dialog));
			dialog.show();
	
		// Returning false leaves the click unhandled for the preference's own handling.
		return false;
	}

	final LockSettingsFragment owner;
}
