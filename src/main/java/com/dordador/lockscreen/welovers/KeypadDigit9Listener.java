/*
 * Forwards a click on its view to the lock screen's PIN entry as digit 9; WinterLock keeps all PIN
 * state.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class KeypadDigit9Listener
    implements View.OnClickListener
{

    final WinterLock lock;

    KeypadDigit9Listener(WinterLock winterLock)
    {
        lock = winterLock;
    }

    public void onClick(View view)
    {
        lock.appendPinDigit(9);
    }
}
