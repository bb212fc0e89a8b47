package com.dordador.lockscreen.welovers;

import android.view.View;

class PinBackspaceListener
    implements View.OnClickListener
{

    final WinterLock lock;

    PinBackspaceListener(WinterLock winterLock)
    {
        lock = winterLock;
    }

    /**
     * With one to three digits entered, the last one is deleted; any other length above zero
     * does nothing.
     */
    public void onClick(View view)
    {
    	// With no digits entered, go back to the slide page
    	if (lock.pinInput.length() == 3) {
            lock.deletePinDigit(lock.pinInput.length());
    	} else if (lock.pinInput.length() == 2) {
            lock.deletePinDigit(lock.pinInput.length());
    	} else if (lock.pinInput.length() == 1) {
            lock.deletePinDigit(lock.pinInput.length());
    	} else if (lock.pinInput.length() == 0) {
        	lock.viewPager.setCurrentItem(1);
    	}
    }
}
