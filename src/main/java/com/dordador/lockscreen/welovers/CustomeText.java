/*
 * View that draws one line of text, taken from the "prefunlock" preference or a string resource,
 * filled with a horizontal gradient between two colours read through PrefUtils. Each onDraw moves
 * the gradient 5 pixels right and calls invalidate, so the view keeps redrawing and the colours
 * appear to flow across the text. Paint and shader are built once in the constructor, while text
 * size is read on every frame.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

public class CustomeText extends View {

	Context context;
	private Paint textPaint;
	private float offset = 0;
	private boolean started = false;
	private boolean showAlt = false;
	private String text = "";
	private int startColor=Color.GREEN;
	private int endColor=Color.BLUE;
	private int textSize=50;
	Matrix shaderMatrix;
	public Typeface typeface;

	// constructor
	public CustomeText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		shaderMatrix = new Matrix();

		setupPaint();
	}

	// utility method
	private void setupPaint() {
		if (WinterLock.screenHeight<WinterLock.screenWidth)
			showAlt = true;
		else
			showAlt = false;
		// The preference is read once here, so changed text only shows in a newly constructed
		// view.
		text= ""+PreferenceManager.getDefaultSharedPreferences(context).getString("prefunlock",""+context.getString(R.string.text_drawText));
		typeface = Typeface.createFromAsset(getContext().getAssets(),
				"font1.ttf");
		startColor =PrefUtils.getIntPref(context, "color_Text");
		endColor =PrefUtils.getIntPref(context, "scolor_Text");
		textPaint = new Paint();

		textPaint.setColor(Color.GRAY);
		textPaint.setFakeBoldText(true);
		textPaint.setAntiAlias(true);
		
		int[] colours=new int[4];
		
		int r1 = Color.red(startColor) ;
		int g1 = Color.green(startColor) ;
		int b1 = Color.blue(startColor) ;
		int a1=Color.alpha(startColor);
		

		int r2= Color.red(endColor) ;
		int g2 = Color.green(endColor) ;
		int b2 = Color.blue(endColor) ;
		int a2=Color.alpha(endColor);
		
		
		
		// Three stops hold the start colour and the last holds the end colour. Over the 200-pixel
		// gradient, the start colour is solid from 0 to 120 px and blends to the end colour by 200
		// px. MIRROR reflects this into a 400-pixel cycle, which the 5-pixel step repeats every 80
		// frames.
		colours[0]= Color.argb(a1,r1,g1, b1);
		colours[1]=Color.argb(a1,r1,  g1,  b1);
		colours[2]= Color.argb(a1,r1,  g1,  b1);
		colours[3]= Color.argb(a2,r2,g2,b2);
		
		LinearGradient gradient1 = new LinearGradient(0.0f, 0.0f, 200.0f, 0.0f,
				colours,new float[] { 0f,0.3f,0.6f,1 },
				Shader.TileMode.MIRROR);
		textPaint.setShader(gradient1);
		

	}

	// onDraw() called whenever the view is invalidated
	// will perform all drawing
	@Override
	protected void onDraw(Canvas canvas) {

		/**
		 * moves the gradient a fixed step on every frame
		 */

		offset = offset + 5;
		shaderMatrix = new Matrix();
		// The translation is absolute: offset is the total shift since the view was created.
		shaderMatrix.setTranslate(offset, 0);
		textPaint.getShader().setLocalMatrix(shaderMatrix);

		// Read on every frame, with 50 passed as the default.
		textSize=PrefUtils.getIntPref(context, "Unlock_Size", 50);
		
		textPaint.setTextSize(textSize);

		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);

		// With CENTER alignment, x is the text's horizontal midpoint; the baseline sits a fixed 90
		// px from the top whatever the text size.
		int x = canvas.getWidth()/2;
		
		int y = 90;
		canvas.drawText(text, x, y, textPaint);
		// Invalidating from onDraw schedules the next frame right away, which drives the
		// animation.
		invalidate();

	}

	// sets the started flag and redraws
	public void setStart(boolean started) {
		this.started = started;
		invalidate();
	}
}
