/*
 * Receives the result of the color dialog opened by DColorPickerListener and stores the chosen
 * color in the StartActivity.PREFS_NAME preferences file.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class DColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final DColorPickerListener picker;

    DColorPickerCallback(DColorPickerListener picker) {
        this.picker = picker;
    }

    /**
     * Cancelling writes nothing, so any color stored earlier stays.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {

        // The color is stored as an int under "dcolor_Text", and commit() writes it synchronously
        // on this thread.
        SharedPreferences.Editor editor = picker.settingsFragment.context.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("dcolor_Text", color);
        editor.commit();

    }
}
