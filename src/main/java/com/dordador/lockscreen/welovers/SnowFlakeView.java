/*
 * Keeps a field of 200 snowflakes and draws each as a translucent oval. setSize both stores the
 * drawing area and advances every flake by one step, so calling it once per frame drives the
 * animation, while draw paints the current positions. The flakes are created on the first setSize
 * call with sizes between the given bounds, and they read this view's width, height, speed and
 * wind through their owner field.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SnowFlakeView {

    private List flakes;
    private int flakeIndex;
    private int flakeCount;
    private int minSize;
    private int maxSize;
    int width;
    int height;
    int speed;
    int wind;
    Context context;

    public SnowFlakeView(int minSize, int maxSize, Context context) {
        this.flakes = new ArrayList();
        // flakeIndex doubles as the "not yet generated" marker: it stays 0 until generateFlakes
        // runs, which leaves it at flakeCount.
        this.flakeIndex = 0;
        this.flakeCount = 200;
        // Defaults used until setSize supplies the real area.
        this.width = 1100;
        this.height = 800;
        this.speed = 4;
        this.wind = 0;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.context = context;
    }

    private void generateFlakes() {
        if(this.flakes == null) {
            this.flakes = new ArrayList();
        }

        this.flakes.clear();

        for(this.flakeIndex = 0; this.flakeIndex < this.flakeCount; ++this.flakeIndex) {
            Random random = new Random();
            SnowFlake flake = new SnowFlake(this);
            // random position on the screen
            flake.x = random.nextInt(this.width);
            flake.y = random.nextInt(this.height);
            flake.angle = (-Math.PI + Math.PI * Math.random());
            // Alpha falls between 90 and 109 out of 255.
            flake.alpha = 90 + random.nextInt(20);
            // nextInt needs a positive bound, so maxSize must be greater than minSize; with 5 and
            // 15, each side is 5 to 14 pixels.
            flake.width = random.nextInt(maxSize - this.minSize) + this.minSize;
            flake.height = random.nextInt(maxSize - this.minSize) + this.minSize;
            this.flakes.add(flake);
        }

    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Flakes are generated only on the first call, so later size changes keep the existing
        // flakes and only move their wrap-around edges.
        if(this.flakeIndex == 0) {
            this.generateFlakes();
        }

        if(this.flakes != null) {
            Iterator iterator = this.flakes.iterator();

            while(iterator.hasNext()) {
                SnowFlake flake = (SnowFlake)iterator.next();
                flake.update();
            }
        }
    }

    public void draw(Canvas canvas) {
        Paint flakePaint = new Paint();
        flakePaint.setStyle(Paint.Style.FILL);
        // The color is read from preferences on every draw, and each flake's alpha then replaces
        // the color's own alpha.
        flakePaint.setColor(PrefUtils.getColor(context, "flakes_color"));
        if(this.flakes != null) {
            Iterator iterator = this.flakes.iterator();

            while(iterator.hasNext()) {
                SnowFlake flake = (SnowFlake)iterator.next();
                flakePaint.setAlpha(flake.alpha);
                // Halves use integer division, so a flake 9 pixels wide is drawn 8 pixels wide,
                // centred on its position.
                int sh = flake.height / 2;
                int sw = flake.width / 2;
                canvas.drawOval(new RectF((int)flake.x -sw, (int)flake.y - sh, (int)flake.x +sw, (int)flake.y +sh),
                        flakePaint);
            }
        }

    }
}
