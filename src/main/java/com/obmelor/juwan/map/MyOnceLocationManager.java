/*
 * newInstance looks up or creates the manager in a map keyed by context. requestLocation queues a
 * callback and starts the AMap client. The client's listener then empties the queue, so every
 * callback added before a fix receives that same fix. The map is changed only under the class
 * lock.
 */
package com.obmelor.juwan.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One-shot location: each requestLocation gets the next fix once. There is one shared instance per
 * context, so destroy() releases the one that requestLocation used. A failed fix is delivered as
 * null.
 */
public class MyOnceLocationManager {

    /**
     * Weak keys; guarded by the class lock in newInstance and destroy.
     */
    public static final Map<Context, MyOnceLocationManager> instances = new WeakHashMap<>();

    public final Context context;
    public final AMapLocationClient mLocationClient;
    public final List<MyLocationCallBack> callBacks = new ArrayList<>();

    public MyOnceLocationManager(Context context) {
        this.context = context;
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Copying and then clearing before calling out lets a callback call
                // requestLocation again: its new callback goes into the empty list and waits for
                // the next fix.
                List<MyLocationCallBack> waiting = new ArrayList<>(callBacks);
                callBacks.clear();
                for (MyLocationCallBack callBack : waiting) {
                    // An error code of 0 means success; any other code, or a null location,
                    // reaches every waiting callback as null.
                    callBack.onLocationReceived(aMapLocation != null && aMapLocation.getErrorCode() == 0 ? aMapLocation : null);
                }
            }
        });
    }

    public static synchronized MyOnceLocationManager newInstance(Context context) {
        MyOnceLocationManager manager = instances.get(context);
        if (manager == null) {
            manager = new MyOnceLocationManager(context);
            instances.put(context, manager);
        }
        return manager;
    }

    /**
     * Two requests before the first fix share it, because both callbacks are in the list when the
     * listener empties it.
     */
    public void requestLocation(MyLocationCallBack callBack) {
        callBacks.add(callBack);
        mLocationClient.startLocation();
    }

    /**
     * Waiting callbacks are dropped without being called; the next newInstance for this context
     * builds a fresh manager and client.
     */
    public void destroy() {
        callBacks.clear();
        mLocationClient.onDestroy();
        synchronized (MyOnceLocationManager.class) {
            instances.remove(context);
        }
    }

    public interface MyLocationCallBack {
        void onLocationReceived(AMapLocation aMapLocation);
    }
}
