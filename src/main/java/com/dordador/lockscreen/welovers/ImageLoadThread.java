/*
 * Loads the lock screen's background bitmap at screen size off the UI thread, then signals
 * uiHandler so the image is set on the UI thread.
 */
package com.dordador.lockscreen.welovers;

class ImageLoadThread extends Thread
{
    final WinterLock lock;

    ImageLoadThread(WinterLock winterLock)
    {
        super();
        lock = winterLock;
    }

    public void run()
    {
        try
        {
            lock.backgroundBitmap = lock.loadOwnImage(WinterLock.screenWidth, WinterLock.screenHeight);
        }
        catch(Exception exception) { }
        // Sent even when loading threw, so the handler always runs and can fall back to the
        // default image.
        lock.uiHandler.sendEmptyMessage(0);
    }
}
