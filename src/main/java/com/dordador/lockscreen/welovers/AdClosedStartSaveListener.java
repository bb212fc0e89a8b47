package com.dordador.lockscreen.welovers;

import com.google.android.gms.ads.a_2;

class AdClosedStartSaveListener extends a_2
{

    final ChoosePhoto photo;

    AdClosedStartSaveListener(ChoosePhoto choosePhoto)
    {
        super();
        photo = choosePhoto;
    }

    /**
     * Once the ad closes, the next ad is requested and the save begins.
     */
    public void c()
    {
        photo.loadAdBefore();
        (new SaveBackgroundTask(photo)).execute(new Void[0]);
    }
}
