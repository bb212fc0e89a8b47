/*
 * Fetches the bytes at a URL on a new thread, decodes them into a Bitmap and posts it to the view;
 * each call means one thread and one download, with no caching.
 */
package com.dordador.lockscreen.welovers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a picture off the UI thread and sets it on its view on the UI thread.
 */
public class ImageLoader {

	public void displayImage(final String url, final ImageView imageView) {
		new Thread() {
			public void run() {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					InputStream in = new URL(url).openStream();
					StreamUtils.copyStream(in, out);
					in.close();
				} catch (IOException e) {
					// A failed download leaves the view as it was.
					e.printStackTrace();
					return;
				}
				// decodeByteArray returns null for bytes that are not an image, and that null then
				// clears the view.
				final Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
				imageView.post(new Runnable() {
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		}.start();
	}
}
