/*
 * Watches phone call state for WinterService and decides whether the service should keep running.
 * An idle line restarts the service if it is enabled and stops it otherwise. An answered or
 * outgoing call stops it.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener
{
    final WinterService service;

    CallStateListener(WinterService winterService)
    {
        super();
        service = winterService;
    }

    /**
     * Ringing changes neither branch.
     */
    public void onCallStateChanged(int state, String incomingNumber)
    {
        super.onCallStateChanged(state, incomingNumber);
        // Stored before the checks so the service can read the latest call state.
        service.callState = state;
        if(service.callState == TelephonyManager.CALL_STATE_IDLE)
        {
            Log.d("iLock", "Call State Inactive");
            Log.d("iLock", "Enable: " + service.enabled);
            if(service.enabled)
            {
                // If the service is already running, startService delivers another start request
                // to it rather than creating a second instance.
                service.startService(new Intent(service, WinterService.class));
            } else
            {
                service.stopSelf();
            }
        }
        if(service.callState == TelephonyManager.CALL_STATE_OFFHOOK)
        {
            Log.d("iLock", "Call State Active");
            service.stopSelf();
        }
    }

}
