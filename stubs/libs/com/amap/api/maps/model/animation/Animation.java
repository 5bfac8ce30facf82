// Stand-in for AMap's marker Animation (com.amap.api.maps.model.animation), a map SDK that cannot
// run here: kept by the marker, never played since nothing is drawn.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
