/*
 * After an ad closes, loads ChoosePhoto's next ad and starts SaveBackgroundTask, which saves the
 * framed image and then finishes the screen.
 */
package com.dordador.lockscreen.welovers;

import com.google.android.gms.ads.AdListener;

class AdClosedStartSaveListener extends AdListener
{

    final ChoosePhoto photo;

    AdClosedStartSaveListener(ChoosePhoto choosePhoto)
    {
        super();
        photo = choosePhoto;
    }

    public void onAdClosed()
    {
        photo.loadAdBefore();
        (new SaveBackgroundTask(photo)).execute();
    }
}
