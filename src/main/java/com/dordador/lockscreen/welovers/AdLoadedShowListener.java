/*
 * Shows ChoosePhoto's banner view only once an ad has loaded into it, so an empty banner is not
 * displayed.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedShowListener extends AdListener
{

    final ChoosePhoto photo;

    AdLoadedShowListener(ChoosePhoto choosePhoto)
    {
        super();
        photo = choosePhoto;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        photo.adView.setVisibility(View.VISIBLE);
    }
}
