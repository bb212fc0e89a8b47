/*
 * Closes the flakes-speed dialog without saving; the fragment's flakesSpeed may keep a dragged
 * value, but the next dialog reloads it from storage.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.view.View;

class FlakesSpeedCancelListener implements View.OnClickListener
{
	private final Dialog dialog;

	FlakesSpeedCancelListener(FlakesSpeedDialogListener owner, Dialog dialog)
	{

		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.cancel();
	}

	final FlakesSpeedDialogListener owner;
}
