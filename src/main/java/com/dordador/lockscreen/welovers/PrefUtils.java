package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.graphics.Color;

/**
 * Reads what the settings dialogs and colour pickers store under StartActivity.prefsName.
 */
public class PrefUtils {

	/** SnowFlakeView's starting speed, for a snow speed not chosen yet. */
	static final int DEFAULT_SPEED = 4;

	public static int getInt(Context context, String key) {
		return getInt(context, key, DEFAULT_SPEED);
	}

	public static int getInt(Context context, String key, int defaultValue) {
		return context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	/** Colours default to white, as WinterLock's own do. */
	public static int getIntPref(Context context, String key) {
		return getInt(context, key, Color.WHITE);
	}

	public static int getIntPref(Context context, String key, int defaultValue) {
		return getInt(context, key, defaultValue);
	}

	public static int getColor(Context context, String key) {
		return getIntPref(context, key);
	}
}
