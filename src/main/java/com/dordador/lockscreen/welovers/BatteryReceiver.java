package com.dordador.lockscreen.welovers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

class BatteryReceiver extends BroadcastReceiver
{
    final WinterLock lock;

    BatteryReceiver(WinterLock winterLock)
    {
        super();
        lock = winterLock;
    }

    public void onReceive(Context context, Intent intent)
    {
        // A missing extra gives 0 for level, plug state and scale.
        int i = intent.getIntExtra("level", 0);
        int j = intent.getIntExtra("plugged", 0);
        int k = intent.getIntExtra("scale", 0);
        // Integer percentage. Example: level 45 on scale 50 gives 90.
        lock.state = (i * 100) / k;
        lock.placeholderText = (TextView)lock.findViewById(R.id.txtbattery);
        lock.placeholderText.setText((new StringBuilder()).append(lock.state).append("%").toString());
        lock.setBatteryIcon(lock.findViewById(R.id.imgbattery), i, j, k);
    }
}
