/*
 * Finishes the ChoosePhoto screen once the user closes an ad, first asking it to load its next ad.
 */
package com.dordador.lockscreen.welovers;

import com.google.android.gms.ads.AdListener;

class AdClosedFinishListener extends AdListener
{
    final ChoosePhoto photo;

    AdClosedFinishListener(ChoosePhoto choosePhoto)
    {
        super();
        photo = choosePhoto;
    }

    public void onAdClosed()
    {
        photo.loadAdAfter();
        photo.finish();
    }
}
