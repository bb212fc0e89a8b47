package com.dordador.lockscreen.welovers;

import android.media.MediaPlayer;

class UnlockPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
    final WinterLock lock;
    UnlockPageListener(WinterLock winterLock)
    {
        super();
        lock = winterLock;
    }

    /**
     * Only page 0 triggers unlocking.
     */
    public void onPageSelected(int i)
    {
        if(i == 0)
        {
            boolean flag = lock.defaultPrefs.getBoolean("pin_enable", false);
            android.content.SharedPreferences sharedpreferences = lock.getSharedPreferences(StartActivity.PREFS_NAME, 0);
            String s = sharedpreferences.getString("PinValue", "");
            // Without PIN protection, slide plays the sound if allowed and unlocks at once.
            if(!flag)
            {
                if(lock.soundEnabled && !lock.silentMode)
                {
                    lock.mediaPlayer = MediaPlayer.create(lock, R.raw.slidesound);
                    lock.mediaPlayer.start();
                }
                lock.pageOne.setVisibility(8);
                lock.lockHelper.unlock();
                lock.screenHelper.release();
                lock.finish();
            } else
            {
                // A complete 4-digit PIN must be entered before unlocking
                if(s.length() == 4)
                {
                    // A stored PIN of any other length unlocks directly as if no PIN were set.
                    lock.pageOne.setVisibility(0);
                } else
                {
                    if(lock.soundEnabled && !lock.silentMode)
                    {
                        lock.mediaPlayer = MediaPlayer.create(lock, R.raw.slidesound);
                        lock.mediaPlayer.start();
                    }
                    lock.pageOne.setVisibility(8);
                    lock.lockHelper.unlock();
                    lock.screenHelper.release();
                    lock.finish();
                }
            }
        }
    }
}
