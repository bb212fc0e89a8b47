/*
 * Static bitmap helpers. Two methods decode a resource or a file at a reduced sample size picked
 * by calculateInSampleSize, so large images fit a requested size in less memory. Both return null
 * instead of throwing when decoding fails or memory runs out. A third method draws one bitmap
 * above another on a new canvas.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileInputStream;

public class BitmapUtils {

	
    /**
     * Reads the source size that a bounds-only decode left in options. It returns 1 when the image
     * already fits, otherwise the smaller of the two rounded ratios; for example height 1600,
     * width 1200 against 800 by 400 gives ratios 2 and 3, so 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Taking the smaller ratio keeps the less-shrunk dimension near its requested size,
            // instead of shrinking the image below it.
            inSampleSize = (heightRatio < widthRatio) ? heightRatio:widthRatio;
        }
        return inSampleSize;
    }
    
    
    public static Bitmap decodeSampledResource(Context context, int resId, int reqWidth, int reqHeight) {
    	
    	Bitmap bitmap = null;
    	
    	try{
    		
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        // The first pass fills only outWidth and outHeight without allocating pixels, so the
	        // sample size can be chosen before the real decode.
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeResource(context.getResources(), resId, options);
	        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	        // This must be reset, or the second decode would again return no pixels.
	        options.inJustDecodeBounds = false;
	    	bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
    	}
    	catch(Exception e)
    	{
    		
    	}
    	catch(OutOfMemoryError e)
    	{
    		
    		
    	}
        // Stays null if either pass threw an exception or ran out of memory, so callers must check
        // for null.
        return bitmap;
        
    }


    
	  /**
	   * The result takes the bottom bitmap's width and centres the top one over it. The two
	   * overlap by 50 pixels: with a top 200 high and a bottom 1000 high, the result is 1150 high
	   * and the bottom starts at y = 150. The bottom is drawn second, so it covers that shared
	   * band.
	   */
	  public static Bitmap stackBitmaps(Bitmap topBitmap, Bitmap bottomBitmap){
		    int height = topBitmap.getHeight() + bottomBitmap.getHeight() - 50;
		    Bitmap finalBitmap = Bitmap.createBitmap(bottomBitmap.getWidth(), height, Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(finalBitmap);
		    canvas.drawBitmap(topBitmap, (bottomBitmap.getWidth()-topBitmap.getWidth())/2 ,0, null);
		    canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight()-50, null);
		    return finalBitmap;
		  }
    
    
    
    public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
    	
    	Bitmap bitmap = null;
    	
    	try{
    		
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inJustDecodeBounds = true;
	        // A separate stream is opened for each pass because the first decode consumes the
	        // stream; try-with-resources closes each one.
	        try (FileInputStream in = new FileInputStream(file)) {
	            BitmapFactory.decodeStream(in, null, options);
	        }
	        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	        options.inJustDecodeBounds = false;
	        try (FileInputStream in = new FileInputStream(file)) {
	            bitmap = BitmapFactory.decodeStream(in, null, options);
	        }
    	}
    	catch(Exception e)
    	{
    		
    	}
    	catch(OutOfMemoryError e)
    	{
    		
    		
    	}
        return bitmap;
        
    }

}
