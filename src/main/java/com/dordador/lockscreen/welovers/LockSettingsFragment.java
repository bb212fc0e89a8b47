/*
 * Builds the lock-screen settings screen from R.xml.settings and gives each preference a click
 * listener that receives this fragment as owner. Those listeners read context and share fields
 * such as flakesSpeed and messageSize: a dialog's seek bar writes the field and its save button
 * persists it. The fragment registers itself for changes to the StartActivity.prefsName
 * preferences in onCreate and unregisters in onDestroy. It also starts WinterService at creation
 * when the "lock_enable" box is ticked.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

public class LockSettingsFragment extends PreferenceFragment
		implements SharedPreferences.OnSharedPreferenceChangeListener
{

	/**
	 * Defaults set before onCreate; messageSize and unlockSize start at 50, so a size dialog
	 * opened before any drag shows 50.
	 */
	public LockSettingsFragment()
	{
		enabled = true;
		count = 0;
		messageSize = 50;
		unlockSize = 50;
	}

	/**
	 * Needs the preferences already added, since it looks up "lock_enable" with findPreference;
	 * with the box unticked it does nothing.
	 */
	public void startLockServiceIfEnabled()
	{
		CheckBoxPreference lockEnablePref = (CheckBoxPreference) findPreference("lock_enable");
		if(lockEnablePref.isChecked())
			context.startService(new Intent(context, WinterService.class));
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settings);

		// The host activity; every listener below uses it, so it must be set before any of them
		// can fire.
		context = getActivity();
		// Naming the file before getSharedPreferences makes the change listener watch the same
		// file the save listeners write to.
		getPreferenceManager().setSharedPreferencesName(StartActivity.prefsName);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(LockSettingsFragment.this);
		// Loaded once here; the speed dialog reloads it on every open.
		flakesSpeed = PrefUtils.getInt(context, "Snow_Flakes_speed");
		CheckBoxPreference lockEnablePref = (CheckBoxPreference) findPreference("lock_enable");
		// Runs on every creation; startService on a running service only delivers another start
		// command.
		startLockServiceIfEnabled();

         lockEnablePref.setOnPreferenceClickListener(new LockEnableClickListener(this));
		Preference previewPref = findPreference("pview");
		previewPref.setOnPreferenceClickListener(new OpenWinterLockListener(this));



		imageUriScreen = (PreferenceScreen) findPreference("imageuri");   
		// Passcode
		passcodeScreen = (PreferenceScreen) findPreference("passcode");
		CheckBoxPreference pinEnablePref = (CheckBoxPreference) findPreference("pin_enable");
		pinEnablePref.setOnPreferenceClickListener(new PinToggleListener(LockSettingsFragment.this));
		// The passcode screen is enabled only while "pin_enable" is ticked; it is kept in
		// passcodeScreen so listeners given this fragment can reach it.
		if(pinEnablePref.isChecked())
		{
			passcodeScreen.setEnabled(true);
		} else
		{
			passcodeScreen.setEnabled(false);
		}
		passcodeScreen.setOnPreferenceClickListener(new OpenPasscodeListener(LockSettingsFragment.this));
		Preference sysscrnlock = findPreference("sysscrnlock");
		sysscrnlock.setOnPreferenceClickListener(new SetNewPasswordListener(LockSettingsFragment.this));
		// The same "imageuri" preference already held in imageUriScreen.
		Preference imageUriPref = findPreference("imageuri");
		imageUriPref.setOnPreferenceClickListener(new OpenWallpaperPhotoListener(LockSettingsFragment.this));
		Preference ncolorPicker = findPreference("ncolor");
		ncolorPicker.setOnPreferenceClickListener(new NColorPickerListener(LockSettingsFragment.this));
		Preference tcolorPicker = findPreference("tcolor");
		tcolorPicker.setOnPreferenceClickListener(new TColorPickerListener(LockSettingsFragment.this));
		Preference dcolorPicker = findPreference("dcolor");
		dcolorPicker.setOnPreferenceClickListener(new DColorPickerListener(LockSettingsFragment.this));
		Preference flakescolorPicker = findPreference("flakescolor");
		flakescolorPicker.setOnPreferenceClickListener(new FlakesColorPickerListener(LockSettingsFragment.this));
		Preference colorPicker = findPreference("color");
		colorPicker.setOnPreferenceClickListener(new TextColorPickerListener(LockSettingsFragment.this));
		Preference scolorPicker = findPreference("scolor");
		scolorPicker.setOnPreferenceClickListener(new SecondaryColorPickerListener(LockSettingsFragment.this));
		Preference flakesspeed = findPreference("flakesspeed");
		flakesspeed.setOnPreferenceClickListener(new FlakesSpeedDialogListener(LockSettingsFragment.this));
		Preference msgsize = findPreference("messsize");
		msgsize.setOnPreferenceClickListener(new MessageSizeDialogListener(LockSettingsFragment.this));
		Preference unlocksize = findPreference("unlocksize");
		unlocksize.setOnPreferenceClickListener(new UnlockSizeClickListener(LockSettingsFragment.this));
		Preference heart1 = findPreference("heart1");
		heart1.setOnPreferenceClickListener(new ChooseHeart1Listener(LockSettingsFragment.this));
		Preference heart2 = findPreference("heart2");
		heart2.setOnPreferenceClickListener(new ChooseHeart2Listener(LockSettingsFragment.this));
		Preference install = findPreference("install");
		install.setOnPreferenceClickListener(new InstallClickListener(LockSettingsFragment.this));
	}

	public void onDestroy()
	{
		// Unregisters from the preferences object it registered on, so this fragment is not held
		// as a listener after destruction.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	public void onPause()
	{
		super.onPause();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{

	}

	/**
	 * Null until onCreate sets it to the host activity.
	 */
	Context context;
	/**
	 * Written by the speed dialog's seek listener and persisted by its save listener.
	 */
	int flakesSpeed;
	protected boolean enabled;
	int count;
	/**
	 * The message-size dialog starts its bar here, its seek listener updates it, and its save
	 * listener writes it as "Message_Size".
	 */
	int messageSize;
	int unlockSize;
	PreferenceScreen passcodeScreen;
	private PreferenceScreen imageUriScreen;
	public static Integer counter = Integer.valueOf(0);
	public static int intCounter = 0;
}
