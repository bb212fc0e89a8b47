package com.naver.android.helloyako.imagecrop.view.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class a extends Drawable
{

    protected Bitmap a;
    // cached width and height of the bitmap
    protected int c;
    protected int d;

    protected Paint b;

    public a(Bitmap bitmap)
    {
        // Width and height are cached here, so later changes to the bitmap do not change the
        // reported size; a null bitmap reports 0 by 0.
        a = bitmap;
        if (bitmap != null)
        {
            c = bitmap.getWidth();
            d = bitmap.getHeight();
        } else
        {
            c = d = 0;
        }

        b = new Paint();
        b.setDither(true);
        b.setFilterBitmap(true);
    }

    public Bitmap a()
    {
        return a;
    }

    @Override
    public void draw(Canvas canvas)
    {
        // A recycled bitmap is skipped, since drawing it would throw; nothing is drawn while the
        // bitmap is null.
        if (a != null && !a.isRecycled())
        {
            canvas.drawBitmap(a, 0, 0, b);
        }
    }

    @Override
    public int getIntrinsicHeight()
    {
        return d;
    }

    @Override
    public int getIntrinsicWidth()
    {
        return c;
    }

    @Override
    public int getMinimumHeight()
    {
        return d;
    }

    @Override
    public int getMinimumWidth()
    {
        return c;
    }

    @Override
    public int getOpacity()
    {
        // Always reported as translucent, whatever the bitmap's pixels hold.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha)
    {
        b.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
        b.setColorFilter(cf);
    }
}
