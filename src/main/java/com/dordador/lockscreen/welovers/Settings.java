/*
 * Hosts LockSettingsFragment in settings_frame, wires the close button, and requests an ad for
 * adView with SettingsAdListener attached.
 */
package com.dordador.lockscreen.welovers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Shows LockSettingsFragment, with a close button and an ad view.
 */
public class Settings extends AppCompatActivity {

	NativeExpressAdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(R.id.settings_frame, new LockSettingsFragment()).commit();
		}
		findViewById(R.id.btn_close).setOnClickListener(new SettingsCloseListener(this));

		adView = (NativeExpressAdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new SettingsAdListener(this));
	}
}
