// Stand-in for AMap's Marker (com.amap.api.maps.model), a map SDK that cannot run here: a marker
// kept by AMap with the settings it was added with; nothing is drawn.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final MarkerOptions options;
    private Animation animation;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }
}
