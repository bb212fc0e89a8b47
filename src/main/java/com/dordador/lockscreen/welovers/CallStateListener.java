package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.telephony.PhoneStateListener;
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
     * State 0 is idle and 2 is off-hook; ringing changes neither branch.
     */
    public void onCallStateChanged(int state, String incomingNumber)
    {
        super.onCallStateChanged(state, incomingNumber);
        service.callState = state;
        // When a call ends the service is restarted if still enabled, otherwise stopped.
        if(service.callState == 0)
        {
            Log.d("iLock", "Call State Inactive");
            Log.d("iLock", (new StringBuilder()).append("Enable: ").append(service.enabled).toString());
            if(service.enabled)
            {
                service.startService(new Intent(service, WinterService.class));
            } else
            {
                service.stopSelf();
            }
        }
        // The service stops during an active call so the lock does not cover it.
        if(service.callState == 2)
        {
            Log.d("iLock", "Call State Active");
            service.stopSelf();
        }
    }

}
