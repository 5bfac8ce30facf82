// Stand-in for AMap's AMap (com.amap.api.maps), a map SDK that cannot run here: keeps the camera
// and the markers added. A tap on the MapView (Web Mercator around the camera) calls the marker
// listener for the topmost marker whose icon is under it (anchored at its bottom centre).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    // 默认视角：北京，缩放级别 10
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908692, 116.397477), 10, 0, 0);
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Returns every marker added, whether on screen or not, whereas AMap returns only the markers
     * inside the map's visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** MapView 收到一次点击 (x, y 为视图内像素) */
    void onTap(float x, float y) {
        float density = view.getResources().getDisplayMetrics().density;
        // Tilt and bearing are left out of this projection, so taps are matched as on a flat,
        // north-up map whatever the camera holds, unlike AMap's drawn map.
        double size = 256 * density * Math.pow(2, cameraPosition.zoom);
        double cx = worldX(cameraPosition.target.longitude, size) - view.getWidth() / 2.0;
        double cy = worldY(cameraPosition.target.latitude, size) - view.getHeight() / 2.0;
        Marker hit = null;
        for (Marker m : markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            double px = worldX(m.getPosition().longitude, size) - cx;
            double py = worldY(m.getPosition().latitude, size) - cy;
            // 没有图标时按 24x36dp 的默认图钉计算
            float w = m.getIcon() != null ? m.getIcon().getWidth() : 24 * density;
            float h = m.getIcon() != null ? m.getIcon().getHeight() : 36 * density;
            if (x >= px - w / 2 && x <= px + w / 2 && y >= py - h && y <= py
                    && (hit == null || m.getZIndex() >= hit.getZIndex())) {
                hit = m;
            }
        }
        if (hit != null) {
            if (markerClickListener != null) markerClickListener.onMarkerClick(hit);
        }
    }

    private static double worldX(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double worldY(double lat, double size) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
