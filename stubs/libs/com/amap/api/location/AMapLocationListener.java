// Stand-in for AMap's location SDK (com.amap.api.location), which cannot run here: receives each
// fix or failure.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
