/*
 * Forwards a click on its view to the lock screen's PIN entry as digit 7; WinterLock keeps all PIN
 * state.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class KeypadDigit7Listener
    implements View.OnClickListener
{

    final WinterLock lock;

    KeypadDigit7Listener(WinterLock winterLock)
    {
        lock = winterLock;
    }

    public void onClick(View view)
    {
        lock.appendPinDigit(7);
    }
}
