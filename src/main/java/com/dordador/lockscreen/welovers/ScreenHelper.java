package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on while the lock screen shows, and lets it go once, on unlock() or
 * release(), whichever comes first.
 */
class ScreenHelper {

	private PowerManager.WakeLock wakeLock;

	void attach(Context context) {
		wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "WinterLock");
		wakeLock.acquire();
	}

	void unlock() {
		release();
	}

	void release() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}
