/*
 * Process-wide holder, living in the Application object, that carries bitmaps, the chosen photo's
 * URI and file path, and three tint values between the editing screens. Those screens reach it by
 * casting getApplicationContext(). Nothing is persisted, so every value returns to its default
 * when the process ends: bitmaps start as null and the floats as 0.
 */
package com.dordador.lockscreen.welovers;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

public class AppVarLiCt extends Application {

	private Bitmap cropBitmap;
	private Bitmap colorBitmap;
	private Bitmap photoBitmap;
	private boolean cropDone=false;
	private boolean photoDone=false;
	private boolean frameDone=false;
	private boolean colorDone=false;
	
	private boolean cropLoaded=false;
	private boolean photoLoaded=false;
	private boolean colorLoaded=false;
	
	private boolean saved=false;
	/**
	 * Tint angles in degrees, written from the color screen's seek bar progress and read back when
	 * the frame is tinted.
	 */
	private float red,green,blue;
	private Uri imageUri;
	private String imagePath;

	public float getRed() {
		return red;
	}
	public void setRed(float red) {
		this.red = red;
	}
	public void setCropBitmap(Bitmap cropBitmap) {
		this.cropBitmap = cropBitmap;
		
	}
	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
		
	}
	
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public float getGreen() {
		return green;
	}
	public void setGreen(float green) {
		this.green = green;
	}
	public void setColorBitmap(Bitmap colorBitmap) {
		this.colorBitmap = colorBitmap;
	}
	public float getBlue() {
		return blue;
	}
	public void setBlue(float blue) {
		this.blue = blue;
	}
	
	public void setPhotoBitmap(Bitmap photoBitmap) {
	    this.photoBitmap = photoBitmap;
	}
	public Bitmap getCropBitmap() {
		return cropBitmap;
	}
	
	public boolean isCropDone() {
		return cropDone;
	}
	public Bitmap getPhotoBitmap() {
		return photoBitmap;
	}
	public String getImagePath() {
		return imagePath;
	}

	
}
