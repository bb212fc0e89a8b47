/*
 * Decides what happens when the lock screen's pager lands on page 0. With PIN disabled, or enabled
 * without a stored four-character PIN, it plays the slide sound if allowed, unlocks, releases the
 * screen helper and finishes. With a four-character PIN stored, it only shows pageOne and does not
 * unlock.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;

class UnlockPageListener extends ViewPager.SimpleOnPageChangeListener
{
    final WinterLock lock;
    UnlockPageListener(WinterLock winterLock)
    {
        super();
        lock = winterLock;
    }

    public void onPageSelected(int position)
    {
        if(position == 0)
        {
            // Read from the default preferences, while the PIN itself comes from the StartActivity
            // preferences file.
            boolean pinEnabled = lock.defaultPrefs.getBoolean("pin_enable", false);
            SharedPreferences sharedpreferences = lock.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
            // Defaults to "", so an enabled PIN with no saved value unlocks at once.
            String pinValue = sharedpreferences.getString("PinValue", "");
            if(!pinEnabled)
            {
                if(lock.soundEnabled && !lock.silentMode)
                {
                    lock.mediaPlayer = MediaPlayer.create(lock, R.raw.slidesound);
                    lock.mediaPlayer.start();
                }
                // The unlock steps run in a fixed order: hide the page, unlock, release the screen
                // helper, then finish the activity.
                lock.pageOne.setVisibility(View.GONE);
                lock.lockHelper.unlock();
                lock.screenHelper.release();
                lock.finish();
            } else
            {
                // A complete 4-digit PIN must be entered before unlocking
                if(pinValue.length() == 4)
                {
                    // Shows pageOne and stops here; nothing in this method unlocks or finishes in
                    // this case.
                    lock.pageOne.setVisibility(View.VISIBLE);
                } else
                {
                    // Stored PINs of any length other than four take the same unlock path as a
                    // disabled PIN.
                    if(lock.soundEnabled && !lock.silentMode)
                    {
                        lock.mediaPlayer = MediaPlayer.create(lock, R.raw.slidesound);
                        lock.mediaPlayer.start();
                    }
                    lock.pageOne.setVisibility(View.GONE);
                    lock.lockHelper.unlock();
                    lock.screenHelper.release();
                    lock.finish();
                }
            }
        }
    }
}
