/*
 * Supplies the lock screen's ViewPager with its two pages. Each page is a view that already exists
 * in the WinterLock layout; none is created here.
 */
package com.dordador.lockscreen.welovers;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class LockPagerAdapter extends PagerAdapter
{
    final WinterLock lock;
    LockPagerAdapter(WinterLock winterLock)
    {
        super();
        lock = winterLock;
    }

    public int getCount()
    {
        // Limits positions to 0 and 1, the only cases instantiateItem maps to a page.
        return 2;
    }

    public Object instantiateItem(View view, int position)
    {
        int pageId = 0;
        switch(position)
        {
        case 0:
            pageId = R.id.page_one;
            break;

        case 1:
            pageId = R.id.page_two;
            break;
        }
        // The page view itself is returned as the page's key object, which is why isViewFromObject
        // can compare by identity.
        return lock.findViewById(pageId);
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
