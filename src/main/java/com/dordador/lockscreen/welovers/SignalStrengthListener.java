/*
 * Each time the phone's signal strength changes, passes its GSM strength value to setSignalIcon
 * together with the lock screen's signal-bar image.
 */
package com.dordador.lockscreen.welovers;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class SignalStrengthListener extends PhoneStateListener
{

    final WinterLock lock;

    SignalStrengthListener(WinterLock winterLock)
    {
        super();
        lock = winterLock;
    }

    public void onSignalStrengthsChanged(SignalStrength signalstrength)
    {
        super.onSignalStrengthsChanged(signalstrength);
        lock.setSignalIcon(lock.findViewById(R.id.imgsignalbar), signalstrength.getGsmSignalStrength());
    }
}
