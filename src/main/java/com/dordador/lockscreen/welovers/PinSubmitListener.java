package com.dordador.lockscreen.welovers;

import android.view.View;

class PinSubmitListener
    implements android.view.View.OnClickListener
{

    final WinterLock lock;

    PinSubmitListener(WinterLock winterLock)
    {
        lock = winterLock;
    }

    /**
     * With one to three digits entered, only the digit display is refreshed; any other length
     * above zero does nothing.
     */
    public void onClick(View view)
    {
    	// With no digits entered, go back to the slide page
    	if (lock.pinInput.length() == 3) {
            lock.showPinDigits(lock.pinInput.length());
    	} else if (lock.pinInput.length() == 2) {
            lock.showPinDigits(lock.pinInput.length());
    	} else if (lock.pinInput.length() == 1) {
            lock.showPinDigits(lock.pinInput.length());
    	} else if (lock.pinInput.length() == 0) {
        	lock.viewPager.setCurrentItem(1);
    	}
    }
}
