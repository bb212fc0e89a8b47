/*
 * Drawable that paints one bitmap at its natural size from the top-left corner, with dithering and
 * bitmap filtering on. Width and height are captured at construction, so a null bitmap reports
 * 0x0, and nothing is drawn for a null or recycled bitmap. Alpha and colour filter changes go to
 * the single shared Paint.
 */
package com.naver.android.helloyako.imagecrop.view.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class FastBitmapDrawable extends Drawable
{

    protected Bitmap bitmap;
    // cached width and height of the bitmap
    protected int intrinsicWidth;
    protected int intrinsicHeight;

    protected Paint paint;

    public FastBitmapDrawable(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        if (bitmap != null)
        {
            intrinsicWidth = bitmap.getWidth();
            intrinsicHeight = bitmap.getHeight();
        } else
        {
            intrinsicWidth = intrinsicHeight = 0;
        }

        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas)
    {
        // A recycled bitmap can no longer be drawn, so it is skipped instead.
        if (bitmap != null && !bitmap.isRecycled())
        {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public int getIntrinsicHeight()
    {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth()
    {
        return intrinsicWidth;
    }

    @Override
    public int getMinimumHeight()
    {
        return intrinsicHeight;
    }

    @Override
    public int getMinimumWidth()
    {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity()
    {
        // Always reports TRANSLUCENT, so callers never treat it as opaque, whatever the bitmap
        // holds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha)
    {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
        paint.setColorFilter(cf);
    }
}
