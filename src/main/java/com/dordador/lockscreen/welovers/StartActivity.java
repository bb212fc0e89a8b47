package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * The launcher: opens the settings, shows the promoted apps that FetchAppsTask fetches, and asks
 * for a rating on Back until the user has said yes.
 */
public class StartActivity extends AppCompatActivity {

	/** The package name: prefs are kept under it, and FetchAppsTask leaves this app out by it. */
	public static final String PREFS_NAME = "com.dordador.lockscreen.welovers";
	/** The default preferences' file, which the settings screen writes. */
	public static final String prefsName = PREFS_NAME + "_preferences";

	String response = "", appUrl1 = "", appUrl2 = "", appUrl3 = "", appUrl4 = "";
	String imageUrl1 = "", imageUrl2 = "", imageUrl3 = "", imageUrl4 = "";
	ImageLoader imageLoader = new ImageLoader();
	ImageView appImage1, appImage2, appImage3, appImage4;
	NativeExpressAdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsListener(this));
		appImage1 = (ImageView) findViewById(R.id.app_image1);
		appImage2 = (ImageView) findViewById(R.id.app_image2);
		appImage3 = (ImageView) findViewById(R.id.app_image3);
		appImage4 = (ImageView) findViewById(R.id.app_image4);
		appImage1.setOnClickListener(new OpenAppOneListener(this));
		appImage2.setOnClickListener(new OpenAppTwoListener(this));
		appImage3.setOnClickListener(new OpenAppThreeListener(this));
		appImage4.setOnClickListener(new OpenAppFourListener(this));

		adView = (NativeExpressAdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new StartAdListener(this));

		new FetchAppsTask(this).execute();
	}

	@Override
	public void onBackPressed() {
		// Once the user has chosen Yes, Back just closes.
		if (getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean("isFirstt", false)) {
			super.onBackPressed();
			return;
		}
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rate_dialog);
		dialog.findViewById(R.id.btn_yes).setOnClickListener(new RateDialogYesListener(this, dialog));
		dialog.findViewById(R.id.btn_no).setOnClickListener(new RateDialogNoListener(this, dialog));
		dialog.show();
	}
}
