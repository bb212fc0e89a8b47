/*
 * Closes the dialog, then saves the fragment's messageSize under "Message_Size" with a synchronous
 * commit.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class MessageSizeSaveListener implements View.OnClickListener
{
	private final Dialog dialog;

	MessageSizeSaveListener(MessageSizeDialogListener owner, Dialog dialog)
	{

		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.cancel();
		Context cx = owner.owner.context;
		SharedPreferences settings = cx.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The value is read from the shared field the seek listener keeps current, so closing the
		// dialog first does not lose it.
		editor.putInt("Message_Size", owner.owner.messageSize);
		editor.commit();
	}

	final MessageSizeDialogListener owner;
}
