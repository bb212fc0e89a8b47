package com.dordador.lockscreen.welovers;

import com.google.android.gms.ads.a_2;

class AdClosedFinishListener extends a_2
{
    final ChoosePhoto photo;

    AdClosedFinishListener(ChoosePhoto choosePhoto)
    {
        super();
        photo = choosePhoto;
    }

    /**
     * Requests the next ad, then closes the screen.
     */
    public void c()
    {
        photo.loadAdAfter();
        photo.finish();
    }
}
