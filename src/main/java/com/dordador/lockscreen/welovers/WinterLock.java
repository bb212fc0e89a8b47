/*
 * Runs a full-screen lock screen that shows over the system keyguard, with a clock, date, carrier
 * name, signal, battery and wifi status drawn over a chosen background, and closes when a
 * four-digit PIN matches the one saved in the app's named preferences. onCreate looks up views,
 * sets the background, registers the battery and signal sources and attaches listener objects to
 * the keypad. onResume refreshes the time and carrier and disables the keyguard again.
 * appendPinDigit and deletePinDigit share pinInput and the stored digit fields to keep the four
 * indicator dots in step with the entry. setBatteryIcon and setSignalIcon map readings to
 * drawables on whatever view they are given.
 */
package com.dordador.lockscreen.welovers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Most view fields below stay null until onCreate has looked them up, so the helper methods that
 * touch views must not run before it.
 */
public class WinterLock extends FragmentActivity {
	ImageView backgroundView;
	Bitmap backgroundBitmap = null;
	ScreenHelper screenHelper;

	/**
	 * Static, so it is shared by every instance; onCreate and onResume replace it with a fresh
	 * lock each time before disabling the keyguard.
	 */
	protected static KeyguardManager.KeyguardLock keyguardLock;
	protected static KeyguardManager keyguardManager;
	SharedPreferences defaultPrefs;
	private AppVarLiCt app;
	private SharedPreferences appPrefs;
	private SharedPreferences.Editor prefsEditor;
	private RelativeLayout relativeView;
	/**
	 * Defaults used until onCreate overwrites them with the display's pixel size;
	 * decodeSampledBitmap and loadBackgroundBitmap read these values.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	LockHelper lockHelper;
	ViewPager viewPager;

	/**
	 * Registered for battery-change broadcasts in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	public void updateDateTime() {

		// The time-format preference is stored as a string: "0" selects the 12-hour clock, any
		// other number the 24-hour clock, and a non-numeric value makes parseInt throw.
		int defaultDateFormat = Integer.parseInt(PreferenceManager
				.getDefaultSharedPreferences(getBaseContext()).getString(
						getString(R.string.preferences_timeformat_key), "0"));

		// The AM/PM marker is computed up front, but only the 12-hour branch shows it.
		String amPmString = (String) DateFormat.format(
				"aaa", Calendar.getInstance().getTime());

		// Gives a date line such as "Monday, January 05 " in the default locale; the trailing
		// space is part of the pattern.
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd ");
		String currentDateTime = sdf.format(new Date());
		dateText.setText(currentDateTime);

		if (defaultDateFormat == 0) {

			// hh gives hours 01 to 12, so 14:05 shows as 02:05 with PM in the separate label.
			SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm");

			Calendar show_date = Calendar.getInstance();

			timeText.setText(sdf2.format(show_date.getTime()) + "");

			amPmText.setText("" + amPmString.toUpperCase());
		} else {
			// HH gives hours 00 to 23, and the AM/PM label is cleared so no marker from an earlier
			// 12-hour display remains.
			SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

			Calendar show_date = Calendar.getInstance();

			timeText.setText(sdf2.format(show_date.getTime()) + "");
			amPmText.setText("");

		}

	}

	LinearLayout pageOne;
	boolean soundEnabled;
	boolean silentMode;
	private AudioManager audioManager;
	MediaPlayer mediaPlayer;

	SignalStrengthListener signalStrengthListener;
	private PhoneStateListener phoneStateListener;
	TelephonyManager telephonyManager;

	private TextView amPmText;
	private TextView carrierText;
	private TextView dateText;
	private TextView timeText;
	private TextView nameText;
	private ImageView wifiIcon;
	TextView batteryText;

	private Button digitButton0;
	private Button digitButton1;
	private Button digitButton2;
	private Button digitButton3;
	private Button digitButton4;
	private Button digitButton5;
	private Button digitButton6;
	private Button digitButton7;
	private Button digitButton8;
	private Button digitButton9;

	private ImageView pinDot1;
	private ImageView pinDot2;
	private ImageView pinDot3;
	private ImageView pinDot4;
	private TextView cancelText;

	/**
	 * Digits captured by appendPinDigit at positions one to three; deletePinDigit rebuilds shorter
	 * entries from firstDigit and secondDigit.
	 */
	private int firstDigit, secondDigit, thirdDigit, fourthDigit = 0;

	boolean active = true;
	int batteryPercent = 0;

	Handler uiHandler = new ImageLoadHandler(this);

	/**
	 * Maps the EXIF orientation tag of the image at path f to the degrees of rotation that
	 * decodeSampledBitmap applies.
	 */
	private float readExifRotation(String f) {

		ExifInterface ei;
		int orientation;
		ei = null;
		try {
			ei = new ExifInterface(f);
			orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			return 0.0f;
		}
		// Any other orientation, or a file that cannot be read, gives no rotation.
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
			return 90.0f;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
			return 180.0f;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270.0f;
		} else {
			return 0.0f;
		}
	}

	/**
	 * The digits typed so far, as a string; its length, from 0 to 4, decides how many dots are
	 * lit.
	 */
	String pinInput = "";

	// Shortens the entered PIN to the stored leading digits (or clears it)
	// and updates the indicator dots.
	void deletePinDigit(int length) {

		// The length argument selects how many stored leading digits to keep: 3 keeps two, 2 keeps
		// one, and 1 clears the input and all dots.
		if (length == 3) {
			pinInput = "" + firstDigit + secondDigit;
		} else if (length == 2) {
			pinInput = "" + firstDigit;
		} else if (length == 1) {
			pinInput = "";
			cancelText.setText("" + getString(R.string.txt_Cancel));
			cancelText.invalidate();
			pinDot1.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

		}

		// Relights the dots to match the shortened entry: argument 3 leaves two digits and lands
		// in the two-dot branch, and argument 2 leaves one digit and lands in the one-dot branch.
		if (pinInput.length() == 1) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

		}

		else if (pinInput.length() == 2) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

		}

		else if (pinInput.length() == 3) {
			thirdDigit = length;

			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

		}

		else if (pinInput.length() == 4) {
			fourthDigit = length;

			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleon);

		}

	}

	/**
	 * With scale 100 the quarter is 25, so levels 0 to 25 show battery20, 26 to 50 battery50, 51
	 * to 75 battery75 and anything higher battery100.
	 */
	void setBatteryIcon(View v, int level, int plugged, int scale) {

		int quarter = scale / 4;

		// Only an unplugged battery (0) shows a level icon. Any power source shows the charging icon.
		if (plugged == 0) {

			if (level <= quarter) {
				v.setBackgroundResource(R.drawable.battery20);
			} else if (level <= (quarter * 2) && level > quarter) {
				v.setBackgroundResource(R.drawable.battery50);

			} else if (level <= (quarter * 3) && level > (quarter * 2)) {
				v.setBackgroundResource(R.drawable.battery75);

			} else {
				v.setBackgroundResource(R.drawable.battery100);

			}
		} else {
			v.setBackgroundResource(R.drawable.battery_charging);
		}
	}

	/**
	 * Decodes the image at path f in two passes: first only its size, then its pixels at a
	 * power-of-two sample size so the longer side is at most screenHeight. Finally it rotates the
	 * result by the EXIF orientation.
	 */
	private Bitmap decodeSampledBitmap(String f) {

		int targetLength = screenHeight;

		File file = new File(f);
		FileInputStream in = null;

		int sampleSize = 1;

		BitmapFactory.Options dbo = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		dbo.inJustDecodeBounds = true;

		try {
			in = new FileInputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		BitmapFactory.decodeStream(in, null, dbo);
		try {
			in.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		if (dbo.outHeight > targetLength || dbo.outWidth > targetLength) {

			// Picks the smallest power of two that brings the longer side within the target. With
			// a target of 800 and a 2000-pixel side, log(0.4)/log(0.5) is about 1.32, ceil gives
			// 2, so the sample size is 4 and the side becomes 500.
			sampleSize = (int) Math.pow(
					2,
					(int) Math.ceil(Math.log(targetLength
							/ (double) Math.max(dbo.outHeight, dbo.outWidth))
							/ Math.log(0.5)));
		}

		BitmapFactory.Options in2 = new BitmapFactory.Options();
		in2.inSampleSize = sampleSize;

		Bitmap tempBmp = null;
		Bitmap finalBmp = null;
		// The file is opened again because the bounds pass consumed the previous stream.
		try {
			in = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		tempBmp = BitmapFactory.decodeStream(in, null, in2);
		try {
			in.close();
		} catch (IOException e1) {

			e1.printStackTrace();
		}

		// The rotation matrix turns the sampled image upright; if createBitmap throws, the
		// exception is printed and null is returned.
		float rot = readExifRotation(f);
		Matrix m = new Matrix();
		m.postRotate(rot);
		int w = tempBmp.getWidth();
		int h = tempBmp.getHeight();
		try {
			finalBmp = Bitmap.createBitmap(tempBmp, 0, 0, w, h, m, true);
		} catch (Exception e) {

			e.printStackTrace();
		}

		return finalBmp;

	}

	/**
	 * Adds one digit to the entry, records it in the matching digit field and lights that many
	 * dots; the fourth digit triggers the comparison with the saved PIN.
	 */
	void appendPinDigit(int digit) {

		pinInput = pinInput + digit;

		if (pinInput.length() == 1) {
			firstDigit = digit;

			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

		}

		else if (pinInput.length() == 2) {
			secondDigit = digit;

			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

		}

		else if (pinInput.length() == 3) {
			thirdDigit = digit;

			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

		}

		else if (pinInput.length() == 4) {

			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleon);

			// The saved PIN is read under PinValue from the app's named preferences, not from the
			// default preferences.
			SharedPreferences settings = this.getSharedPreferences(
					StartActivity.PREFS_NAME, MODE_PRIVATE);
			String pinValue = settings.getString("PinValue", "");
			// An empty saved PIN never matches, so when no PIN is set, four digits always take the
			// error path.
			if (pinValue.length() > 0 && pinInput.equalsIgnoreCase(pinValue)) {

				// stop lock
				if (soundEnabled && !silentMode) {
					mediaPlayer = MediaPlayer.create(this, R.raw.slidesound);
					mediaPlayer.start();
				}

				lockHelper.release();
				screenHelper.unlock();

				finish();

			} else {

				// On a wrong PIN the digit group plays the error animation, and the entry and dots
				// reset so the next press starts a fresh attempt.
				Animation errorAnimation = AnimationUtils
						.loadAnimation(getApplicationContext(),
								R.anim.errorpasscode);
				findViewById(R.id.pin_step_group).startAnimation(
						errorAnimation);

				pinInput = "";

				pinDot1.setBackgroundResource(R.drawable.psmallcircleoff);
				pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
				pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
				pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

				cancelText.setText("" + getString(R.string.txt_Cancel));

			}

		}

		// Once any digit is held, the cancel label reads Delete; after a wrong PIN the entry is
		// empty, so the label stays Cancel.
		if (pinInput.length() > 0) {
			cancelText.setText("" + getString(R.string.txt_Delete));

		}

	}

	/**
	 * Reads the sound preference, which defaults to on, and counts both the silent and vibrate
	 * ringer modes as silent. audioManager must already be set, which onCreate does before
	 * onResume calls this.
	 */
	private void loadSoundSettings() {

		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		soundEnabled = preferences.getBoolean("sound_enable", true);

		silentMode = false;
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
				|| audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			silentMode = true;
		}
	}

	private void startBackgroundTask() {
		new ImageLoadThread(this).start();
	}

	/**
	 * Looks for own.png in a folder named after the app name on external storage and returns it
	 * decoded by decodeSampledBitmap, or null when the file does not exist.
	 */
	public Bitmap loadOwnImage(int screenWidth, int screenHeight) {

		Bitmap backgroundOwn = null;

		String appName = "" + getString(R.string.app_name);
		String filePath = Environment.getExternalStorageDirectory() + "/"
				+ appName + "/" + "own.png";

		File f = new File(filePath);

		if (f.exists()) {
			backgroundOwn = decodeSampledBitmap(filePath);

		}

		return backgroundOwn;

	}

	/**
	 * Without a SIM the nosim icon is shown. Otherwise a level of 15 or more gives five bars, 10
	 * to 14 four, 7 to 9 three, 5 to 6 two and anything lower one, so a level of 12 shows
	 * signalbar4.
	 */
	public void setSignalIcon(View v, int level) {

		int simState = telephonyManager.getSimState();

		if (simState == TelephonyManager.SIM_STATE_ABSENT) {
			v.setBackgroundResource(R.drawable.nosim);

		} else {

			if (level >= 15) {
				v.setBackgroundResource(R.drawable.signalbar5);
			} else if (level >= 10 && level < 15) {
				v.setBackgroundResource(R.drawable.signalbar4);
			} else if (level >= 7 && level < 10) {
				v.setBackgroundResource(R.drawable.signalbar3);
			} else if (level >= 5 && level < 7) {
				v.setBackgroundResource(R.drawable.signalbar2);
			} else {
				v.setBackgroundResource(R.drawable.signalbar1);
			}
		}
	}

	/**
	 * The operator name is read again on each call, and an empty name clears the label.
	 */
	public void updateCarrierName() {

		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String carrierName = manager.getNetworkOperatorName();

		if (carrierName.length() > 0) {
			carrierText.setText("" + carrierName);
		} else {
			carrierText.setText("");

		}
	}

	/**
	 * Looks for backimage.JPEG in a folder named after the package, not after the app name that
	 * loadOwnImage uses, and falls back to the i1 drawable; both are sampled to the current screen
	 * size.
	 */
	public Bitmap loadBackgroundBitmap() {

		String appName = getPackageName();

		File f = new File(Environment.getExternalStorageDirectory() + "/"
				+ appName + "/backimage.JPEG");

		if (f.exists()) {
			return BitmapUtils.decodeSampledFile(f, screenWidth, screenHeight);
		} else {

			return BitmapUtils.decodeSampledResource(this,
					R.drawable.i1, screenWidth, screenHeight);

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Order matters here: window features are requested before setContentView, and the display
	 * size is stored before loadBackgroundBitmap reads it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

		// Disables the system keyguard through the lock held in the static field; onResume does
		// this again.
		keyguardLock = keyguardManager.newKeyguardLock("keyguard");

		keyguardLock.disableKeyguard();

		setContentView(R.layout.winterscreen);

		lockHelper = new LockHelper();
		lockHelper.attach(this);

		screenHelper = new ScreenHelper();
		screenHelper.attach(this);

		app = (AppVarLiCt) getApplicationContext();

		relativeView = (RelativeLayout) findViewById(R.id.relativeview);
		DecorationView dv = new DecorationView(this);
		relativeView.addView(dv);

		pageOne = (LinearLayout) findViewById(R.id.page_one);
		pageOne.setVisibility(View.GONE);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Overwrites the static defaults before any background bitmap is decoded.
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		backgroundView = (ImageView) findViewById(R.id.surfaceview);

		// A bitmap cached on the application object is reused when present; otherwise the file or
		// default drawable is decoded and cached there for later instances.
		if (app.getCropBitmap() != null) {

			backgroundView.setImageBitmap(app.getCropBitmap());

		} else {

			Bitmap bitmap = loadBackgroundBitmap();

			app.setCropBitmap(bitmap);
			backgroundView.setImageBitmap(bitmap);

		}

		// The background choice is a numeric string. Values 0 to 14 set one of the bundled
		// drawables as the view's background, 15 starts the image-loading thread, and any other
		// number leaves the background unchanged.
		int backgroundChoice = Integer
				.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
						.getString(
								getResources().getString(
										R.string.preferences_bgimage_key),
								getResources().getString(
										R.string.preferences_bgimage_default)));

		if (backgroundChoice == 0) {
			backgroundView.setBackgroundResource(R.drawable.i1);

		} else if (backgroundChoice == 1) {

			backgroundView.setBackgroundResource(R.drawable.i2);

		} else if (backgroundChoice == 2) {

			backgroundView.setBackgroundResource(R.drawable.i3);

		} else if (backgroundChoice == 3) {

			backgroundView.setBackgroundResource(R.drawable.i4);

		} else if (backgroundChoice == 4) {

			backgroundView.setBackgroundResource(R.drawable.i5);

		}

		else if (backgroundChoice == 5) {

			backgroundView.setBackgroundResource(R.drawable.i6);

		}

		else if (backgroundChoice == 6) {

			backgroundView.setBackgroundResource(R.drawable.i7);

		}

		else if (backgroundChoice == 7) {

			backgroundView.setBackgroundResource(R.drawable.i8);

		}

		else if (backgroundChoice == 8) {

			backgroundView.setBackgroundResource(R.drawable.i9);

		}

		else if (backgroundChoice == 9) {

			backgroundView.setBackgroundResource(R.drawable.i10);

		}

		else if (backgroundChoice == 10) {

			backgroundView.setBackgroundResource(R.drawable.i11);

		} else if (backgroundChoice == 11) {

			backgroundView.setBackgroundResource(R.drawable.i12);

		} else if (backgroundChoice == 12) {

			backgroundView.setBackgroundResource(R.drawable.i13);

		} else if (backgroundChoice == 13) {

			backgroundView.setBackgroundResource(R.drawable.i14);

		} else if (backgroundChoice == 14) {

			backgroundView.setBackgroundResource(R.drawable.i15);

		}

		else if (backgroundChoice == 15) {

			startBackgroundTask();

		}

		// The pager opens on page index 1, and UnlockPageListener receives the page changes.
		LockPagerAdapter adapter = new LockPagerAdapter(WinterLock.this);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(1);
		viewPager
				.setOnPageChangeListener(new UnlockPageListener(WinterLock.this));

		appPrefs = getSharedPreferences(StartActivity.PREFS_NAME,
				MODE_PRIVATE);
		prefsEditor = appPrefs.edit();
		// Marks the lock screen as running in the named preferences; onResume sets the same flag
		// again.
		prefsEditor.putBoolean("lockscreenisrunning", true);
		prefsEditor.commit();

		carrierText = (TextView) findViewById(R.id.textprovider);
		wifiIcon = (ImageView) findViewById(R.id.imgwifi);

		Typeface tf = Typeface.createFromAsset(getAssets(), "font1.ttf");
		dateText = (TextView) findViewById(R.id.date);
		timeText = (TextView) findViewById(R.id.timeDisplay);
		amPmText = (TextView) findViewById(R.id.am_pm);
		nameText = (TextView) findViewById(R.id.txtname);

		dateText.setTypeface(tf);
		timeText.setTypeface(tf);
		amPmText.setTypeface(tf);

		// Text colours come from the named preferences and default to white; the AM/PM label uses
		// the time colour key.
		dateText.setTextColor(appPrefs.getInt("dcolor_Text", Color.WHITE));
		timeText.setTextColor(appPrefs.getInt("tcolor_Text", Color.WHITE));
		amPmText.setTextColor(appPrefs.getInt("tcolor_Text", Color.WHITE));
		nameText.setTextColor(appPrefs.getInt("ncolor_Text", Color.WHITE));

		nameText.setTypeface(tf);

		// The message size is read through PrefUtils with a default of 50, and the displayed name
		// defaults to the txt_name string.
		nameText.setTextSize(PrefUtils.getInt(WinterLock.this, "Message_Size",
				50));
		nameText.setText(""
				+ PreferenceManager.getDefaultSharedPreferences(this)
						.getString("prefUsername", "" + getString(R.string.txt_name)));

		CustomeText ct = (CustomeText) findViewById(R.id.slide);
		ct.setStart(true);

		defaultPrefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		// Battery updates reach the receiver from here until onDestroy unregisters it.
		registerReceiver(this.batteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		signalStrengthListener = new SignalStrengthListener(this);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Signal-strength updates go to the listener until onDestroy switches them off with
		// LISTEN_NONE.
		telephonyManager.listen(signalStrengthListener,
				PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// The wifi state is checked only here, so the icon does not change while the activity
		// stays open.
		if (wifi.isConnected()) {
			wifiIcon.setVisibility(View.VISIBLE);
			wifiIcon.setBackgroundResource(R.drawable.wifi);
		} else {
			wifiIcon.setVisibility(View.GONE);
		}

		updateDateTime();

		updateCarrierName();

		mediaPlayer = MediaPlayer.create(this, R.raw.slidesound);

		// audioManager is set here so that loadSoundSettings, called from onResume, can read the
		// ringer mode.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		silentMode = false;

		digitButton0 = (Button) findViewById(R.id.pbtn0);
		digitButton1 = (Button) findViewById(R.id.pbtn1);
		digitButton2 = (Button) findViewById(R.id.pbtn2);
		digitButton3 = (Button) findViewById(R.id.pbtn3);
		digitButton4 = (Button) findViewById(R.id.pbtn4);
		digitButton5 = (Button) findViewById(R.id.pbtn5);
		digitButton6 = (Button) findViewById(R.id.pbtn6);
		digitButton7 = (Button) findViewById(R.id.pbtn7);
		digitButton8 = (Button) findViewById(R.id.pbtn8);
		digitButton9 = (Button) findViewById(R.id.pbtn9);

		pinDot1 = (ImageView) findViewById(R.id.pspbtn1);
		pinDot2 = (ImageView) findViewById(R.id.pspbtn2);
		pinDot3 = (ImageView) findViewById(R.id.pspbtn3);
		pinDot4 = (ImageView) findViewById(R.id.pspbtn4);

		// Each digit button gets its own listener object holding this activity.
		digitButton0.setOnClickListener(new KeypadDigit0Listener(this));
		digitButton1.setOnClickListener(new KeypadDigit1Listener(this));
		digitButton2.setOnClickListener(new KeypadDigit2Listener(this));
		digitButton3.setOnClickListener(new KeypadDigit3Listener(this));
		digitButton4.setOnClickListener(new KeypadDigit4Listener(this));
		digitButton5.setOnClickListener(new KeypadDigit5Listener(this));
		digitButton6.setOnClickListener(new KeypadDigit6Listener(this));
		digitButton7.setOnClickListener(new KeypadDigit7Listener(this));
		digitButton8.setOnClickListener(new KeypadDigit8Listener(this));
		digitButton9.setOnClickListener(new KeypadDigit9Listener(this));

		cancelText = (TextView) findViewById(R.id.cancel);
		// The cancel label also acts as the backspace control.
		cancelText.setOnClickListener(new PinBackspaceListener(this));

	}

	/**
	 * Undoes the battery and signal registrations made in onCreate and releases the lock helper,
	 * clearing the field afterwards.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (batteryReceiver != null) {
			unregisterReceiver(batteryReceiver);
		}
		telephonyManager.listen(signalStrengthListener, PhoneStateListener.LISTEN_NONE);
		if (lockHelper != null) {
			lockHelper.release();
			lockHelper = null;
		}

		System.gc();
	}

	/**
	 * Home and Back are reported as handled; every other key returns false without being passed to
	 * the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_HOME)
			return true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

	/**
	 * Every long press is reported as handled.
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {

		return true;

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * Each time the activity returns to the front, this refreshes the clock and carrier, reapplies
	 * the lock-window flags, disables the keyguard and reloads the sound settings.
	 */
	@Override
	public void onResume() {
		super.onResume();

		updateDateTime();
		updateCarrierName();

		final Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		window.setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

		keyguardLock = keyguardManager.newKeyguardLock("keyguard");

		keyguardLock.disableKeyguard();

		// Writes through the editor for the named preferences that onCreate obtained.
		prefsEditor.putBoolean("lockscreenisrunning", true);
		prefsEditor.commit();

		// From here on, appPrefs points at the default preferences, while prefsEditor still edits
		// the named file.
		appPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		loadSoundSettings();

		// A second keyguard lock, local to this method, disables the keyguard once more.
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock lock = keyguardManager
				.newKeyguardLock(KEYGUARD_SERVICE);
		lock.disableKeyguard();

	}

	@Override
	public void onStop() {
		super.onStop();

	}
}
