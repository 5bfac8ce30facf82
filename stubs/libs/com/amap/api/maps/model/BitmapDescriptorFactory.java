// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model), a map SDK that cannot
// run here: wraps a Bitmap as a marker icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
