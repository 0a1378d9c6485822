// Stand-in for AMap's AMapLocationClient (the location SDK is not served): startLocation reports,
// on the main thread, the newest last known location that Android's LocationManager holds (with
// province and city from the Geocoder when it has them), or error 12 when it holds none.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * This reports once per call, from the cached last known fix. AMap's client by default keeps
     * reporting at an interval until stopLocation.
     */
    public void startLocation() {
        final AMapLocation result = lastKnown();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) listener.onLocationChanged(result);
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private AMapLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            } catch (SecurityException ignored) {
                // no location permission
            }
        }
        if (best == null) {
            AMapLocation none = new AMapLocation("none");
            none.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            return none;
        }
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    if (address.getAdminArea() != null) location.setProvince(address.getAdminArea());
                    if (address.getLocality() != null) location.setCity(address.getLocality());
                }
            } catch (Exception ignored) {
                // no address for this position
            }
        }
        return location;
    }
}
