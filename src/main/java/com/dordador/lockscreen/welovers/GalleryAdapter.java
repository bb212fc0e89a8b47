/*
 * Backs a Gallery with one 120-by-120 ImageView per entry of wallpaperPhoto.smallThumbnails, each
 * entry a drawable resource id; count, items and views all index that same array, so positions
 * match it one to one.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The wallpaper strip: one image a thumbnail of FgWallpaperPhoto's smallThumbnails.
 */
class GalleryAdapter extends BaseAdapter {

	final Context context;
	final FgWallpaperPhoto wallpaperPhoto;

	GalleryAdapter(Context context, FgWallpaperPhoto wallpaperPhoto) {
		this.context = context;
		this.wallpaperPhoto = wallpaperPhoto;
	}

	public int getCount() {
		return wallpaperPhoto.smallThumbnails.length;
	}

	public Object getItem(int position) {
		return wallpaperPhoto.smallThumbnails[position];
	}

	/**
	 * The position doubles as the id, so ids stay stable only while the array's order does.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(wallpaperPhoto.smallThumbnails[position]);
		imageView.setLayoutParams(new Gallery.LayoutParams(120, 120));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
