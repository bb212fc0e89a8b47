/*
 * Updates the lock screen's battery text and icon from each battery broadcast it receives.
 */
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
        int level = intent.getIntExtra("level", 0);
        int plugged = intent.getIntExtra("plugged", 0);
        int scale = intent.getIntExtra("scale", 0);
        // Multiplying before the integer division keeps precision: level 3 with scale 4 gives 300
        // / 4 = 75, while 3 / 4 * 100 would give 0.
        lock.batteryPercent = (level * 100) / scale;
        lock.batteryText = (TextView)lock.findViewById(R.id.txtbattery);
        lock.batteryText.setText(lock.batteryPercent + "%");
        lock.setBatteryIcon(lock.findViewById(R.id.imgbattery), level, plugged, scale);
    }
}
