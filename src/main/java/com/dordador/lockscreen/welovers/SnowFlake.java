/*
 * Holds one snowflake's position, size and transparency, and moves it one step per update inside
 * the bounds of its owning SnowFlakeView.
 */
package com.dordador.lockscreen.welovers;

class SnowFlake {
    double x;
    double y;
    double phase;
    double angle;
    int alpha;
    int width;
    int height;
    final SnowFlakeView owner;

    SnowFlake(SnowFlakeView owner) {
        this.owner = owner;
    }

    public void update() {
        // Speed is re-read from preferences on each step and written to the shared owner, so a
        // change applies from the next step.
        owner.speed = PrefUtils.getInt(owner.context, "Snow_Flakes_speed");
        // angle is applied as degrees: an angle of -1.5 adds about -0.026 rad to the phase each
        // step, and x then drifts by its cosine plus the wind.
        this.phase += Math.PI * (this.angle / 180.0D);
        this.x -= Math.cos(this.phase) + owner.wind;
        this.y += owner.speed;
        // Flakes wrap around: past the bottom they restart just above the top, and past either
        // side they reappear at the other edge.
        if(this.y >= owner.height) {
            this.y = -5.0D;
        }

        if(this.x >= owner.width) {
            this.x = 1.0D;
        }

        if(this.x <= 0.0D) {
            this.x = owner.width - 1;
        }

    }
}
