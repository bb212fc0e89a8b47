/*
 * Runs on the thread whose Looper it was created on. It shows the background bitmap loaded by
 * ImageLoadThread, or a built-in drawable when none was loaded.
 */
package com.dordador.lockscreen.welovers;

import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler
{
    final WinterLock lock;

    ImageLoadHandler(WinterLock winterLock)
    {
        super();
        lock = winterLock;
    }

    public void handleMessage(Message message)
    {
        // The message content is ignored; only whether backgroundBitmap was set matters.
        if(lock.backgroundBitmap != null)
        {
            lock.backgroundView.setImageBitmap(lock.backgroundBitmap);
        } else
        {
            lock.backgroundView.setBackgroundResource(R.drawable.i1);
        }
    }
}
