/*
 * Forwards a click on its view to the lock screen's PIN entry as digit 4; WinterLock keeps all PIN
 * state.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

class KeypadDigit4Listener
    implements View.OnClickListener
{

    final WinterLock lock;

    KeypadDigit4Listener(WinterLock winterLock)
    {
        lock = winterLock;
    }

    public void onClick(View view)
    {
        lock.appendPinDigit(4);
    }
}
