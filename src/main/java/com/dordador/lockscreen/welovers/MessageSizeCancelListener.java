/*
 * Closes the message-size dialog without saving; messageSize keeps the dragged value, and the next
 * dialog opens at it.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.view.View;

class MessageSizeCancelListener implements View.OnClickListener
{
	private final Dialog dialog;

	MessageSizeCancelListener(MessageSizeDialogListener owner, Dialog dialog)
	{

		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.cancel();
	}

	final MessageSizeDialogListener owner;
}
