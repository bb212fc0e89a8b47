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
        owner.speed = PrefUtils.getInt(owner.context, "Snow_Flakes_speed");
        this.phase += 3.141592653589793D * (this.angle / 180.0D);
        this.x -= Math.cos(this.phase) + (double)owner.wind;
        this.y += (double)owner.speed;
        if(this.y >= (double)owner.height) {
            this.y = -5.0D;
        }

        if(this.x >= (double) owner.width) {
            this.x = 1.0D;
        }

        if(this.x <= 0.0D) {
            this.x = (double) (owner.width - 1);
        }

    }
}
