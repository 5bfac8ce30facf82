// Stand-in for AMap's ScaleAnimation (com.amap.api.maps.model.animation), a map SDK that cannot run
// here: a marker's grow or shrink, from and to scale on each axis.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }
}
