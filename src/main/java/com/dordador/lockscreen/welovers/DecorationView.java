package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;

/**
 * Drawn over the lock screen's background: the two framed heart photos that ChoosePhoto saves,
 * the first in the upper part and the second in the lower part, and the falling snow.
 */
public class DecorationView extends View {

	Bitmap topImage;
	Bitmap bottomImage;
	private SnowFlakeView snow;

	public DecorationView(Context context) {
		super(context);
		snow = new SnowFlakeView(4, 12, context);
		new FBitmapLoaderThread(this).start();
		new SBitmapLoaderThread(this).start();
	}

	Bitmap getBitmapF() {
		return loadPhoto("image1.png");
	}

	Bitmap getBitmapS() {
		return loadPhoto("image2.png");
	}

	// null until ChoosePhoto has saved it
	private Bitmap loadPhoto(String fileName) {
		return BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/"
				+ getContext().getPackageName() + "/" + fileName);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		drawPhoto(canvas, topImage, w / 2, h / 5);
		drawPhoto(canvas, bottomImage, w / 2, h * 4 / 5);
		snow.setSize(w, h);
		snow.draw(canvas);
		// redrawn continuously, as CustomeText is
		invalidate();
	}

	// fits the photo into a square a third of the view's smaller side, centred on (x, y)
	private void drawPhoto(Canvas canvas, Bitmap photo, int x, int y) {
		if (photo == null) {
			return;
		}
		int side = Math.min(getWidth(), getHeight()) / 3;
		float scale = Math.min(side / (float) photo.getWidth(), side / (float) photo.getHeight());
		int pw = (int) (photo.getWidth() * scale / 2);
		int ph = (int) (photo.getHeight() * scale / 2);
		canvas.drawBitmap(photo, null, new Rect(x - pw, y - ph, x + pw, y + ph), null);
	}
}
