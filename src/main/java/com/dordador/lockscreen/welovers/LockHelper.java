package com.dordador.lockscreen.welovers;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Keeps the system keyguard off while the lock screen shows, and turns it on again once, on
 * unlock() or release(), whichever comes first.
 */
class LockHelper {

	private KeyguardManager.KeyguardLock keyguardLock;

	void attach(Context context) {
		keyguardLock = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
				.newKeyguardLock("WinterLock");
		keyguardLock.disableKeyguard();
	}

	void unlock() {
		release();
	}

	void release() {
		if (keyguardLock != null) {
			keyguardLock.reenableKeyguard();
			keyguardLock = null;
		}
	}
}
