// Stand-in for the imagecropview library's ImageCropView (not served): a small working
// replacement. It shows the bitmap through the project's FastBitmapDrawable under a centred
// frame of the given aspect ratio; the user moves the picture under the frame by touch, and
// getCroppedImage() returns the part of the bitmap under the frame.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.naver.android.helloyako.imagecrop.view.graphics.FastBitmapDrawable;

public class ImageCropView extends View {

    private FastBitmapDrawable drawable;
    private int aspectX = 1;
    private int aspectY = 1;
    private float scale = 1;
    private float left;
    private float top;
    private float lastX;
    private float lastY;
    private boolean moving;
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint();

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        drawable = new FastBitmapDrawable(bitmap);
        fit();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        fit();
    }

    /** True while the user is still moving or scaling the picture. */
    public boolean isChangingScale() {
        return moving;
    }

    public Bitmap getCroppedImage() {
        Bitmap bitmap = drawable.getBitmap();
        int x = Math.max(0, Math.round((frame.left - left) / scale));
        int y = Math.max(0, Math.round((frame.top - top) / scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() / scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() / scale));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    // The largest frame of the ratio that fits the view, and the picture scaled to cover it.
    private void fit() {
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || getWidth() == 0) {
            return;
        }
        float side = Math.min(getWidth() / (float) aspectX, getHeight() / (float) aspectY);
        float fw = side * aspectX;
        float fh = side * aspectY;
        frame.set((getWidth() - fw) / 2, (getHeight() - fh) / 2, (getWidth() + fw) / 2, (getHeight() + fh) / 2);
        scale = Math.max(fw / drawable.getIntrinsicWidth(), fh / drawable.getIntrinsicHeight());
        left = frame.centerX() - drawable.getIntrinsicWidth() * scale / 2;
        top = frame.centerY() - drawable.getIntrinsicHeight() * scale / 2;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            left += event.getX() - lastX;
            top += event.getY() - lastY;
            invalidate();
        }
        moving = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        drawable.draw(canvas);
        canvas.restore();
        canvas.drawRect(frame, framePaint);
    }
}
