package com.dordador.lockscreen.welovers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

/**
 * Drawn over the lock screen's background: the two framed heart photos that ChoosePhoto saves,
 * the first above the name and the second below it, and the falling snow.
 */
public class DecorationView extends View {

	Bitmap topImage;
	Bitmap bottomImage;
	private SnowFlakeView snow;
	// the lock page and its texts, which the photos are drawn between
	private final View page;
	private final View date;
	private final TextView name;
	private final View slide;

	public DecorationView(Context context) {
		super(context);
		snow = new SnowFlakeView(4, 12, context);
		Activity lock = (Activity) context;
		page = lock.findViewById(R.id.page_two);
		date = lock.findViewById(R.id.date);
		name = (TextView) lock.findViewById(R.id.txtname);
		slide = lock.findViewById(R.id.slide);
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
		// the first photo in the free band between the date and the name's text, the second in
		// the one between that text and the slide text, so that they cover none of the texts
		int nameHeight = name.getLayout().getHeight();
		int nameTop = name.getTop() + (name.getHeight() - nameHeight) / 2;
		// where the pager has scrolled the lock page to, so that the photos slide off with it
		int x = page.getLeft() - ((View) page.getParent()).getScrollX() + w / 2;
		drawPhoto(canvas, topImage, x, date.getBottom(), nameTop);
		drawPhoto(canvas, bottomImage, x, nameTop + nameHeight, slide.getTop());
		snow.setSize(w, h);
		snow.draw(canvas);
		// redrawn continuously, as CustomeText is
		invalidate();
	}

	// fits the photo into the band from top to bottom, at most a third of the view's width wide,
	// centred on x
	private void drawPhoto(Canvas canvas, Bitmap photo, int x, int top, int bottom) {
		if (photo == null || bottom <= top) {
			return;
		}
		float scale = Math.min(getWidth() / 3 / (float) photo.getWidth(), (bottom - top) / (float) photo.getHeight());
		int pw = (int) (photo.getWidth() * scale / 2);
		int ph = (int) (photo.getHeight() * scale / 2);
		int y = (top + bottom) / 2;
		canvas.drawBitmap(photo, null, new Rect(x - pw, y - ph, x + pw, y + ph), null);
	}
}
