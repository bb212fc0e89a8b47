/*
 * Closes the unlock-size dialog on click without writing anything, so the saved size stays as it
 * was; storing the value is left to SaveUnlockSizeListener.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final UnlockSizeClickListener clickListener;
    private final Dialog dialog;

    CancelDialogListener(UnlockSizeClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
