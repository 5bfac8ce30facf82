// Stand-in for AMap's AMapLocationClient (com.amap.api.location), which cannot run here: hands on
// to Android's LocationManager. startLocation() takes the newer last known fix of the GPS and
// network providers, fills province, city and address through android.location.Geocoder where it
// answers, and posts one callback to the main thread. No permission gives error 12; with no fix at all
// the callback gets null.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call reads the last known fix once and gives a single callback, whereas AMap's client
     * by default keeps locating and calling the listener at an interval until stopLocation.
     */
    public void startLocation() {
        stopLocation();
        final AMapLocation result = locate();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) listener.onLocationChanged(result);
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) handler.removeCallbacks(pending);
        pending = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return failure(12, "缺少定位权限", e.getMessage());
        }
        if (best == null) return null;
        AMapLocation result = new AMapLocation(best);
        if (option.isNeedAddress()) {
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    result.setProvince(a.getAdminArea() == null ? "" : a.getAdminArea());
                    result.setCity(a.getLocality() == null ? "" : a.getLocality());
                    result.setAddress(a.getAddressLine(0) == null ? "" : a.getAddressLine(0));
                }
            } catch (IOException e) {
                result.setLocationDetail("逆地理编码失败: " + e.getMessage());
            }
        }
        return result;
    }

    private static AMapLocation failure(int code, String info, String detail) {
        AMapLocation result = new AMapLocation("lbs");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        result.setLocationDetail(detail);
        return result;
    }
}
