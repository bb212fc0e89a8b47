package com.dordador.lockscreen.welovers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the ad view once the ad has loaded (onAdLoaded).
 */
class SettingsAdListener extends AdListener
{

	 SettingsAdListener(Settings settings)
	{
		
		super();
		this.settings = settings;
	}

	@Override
	  public void onAdLoaded()
	  {
	    super.onAdLoaded();
	    // The ad view stays in its initial visibility until this callback runs.
	    settings.adView.setVisibility(View.VISIBLE);
	  }
	final Settings settings;
}
