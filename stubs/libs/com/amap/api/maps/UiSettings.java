// Stand-in for AMap's UiSettings (com.amap.api.maps), a map SDK that cannot run here: the map's
// controls; with no map drawn there is no logo to move.
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setLogoBottomMargin(int pixels) {
    }
}
