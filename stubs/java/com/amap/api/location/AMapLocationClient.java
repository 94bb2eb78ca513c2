// Stand-in for AMap location SDK (com.amap.api:location). The served SDK (5.3.1) positions by
// network through AMap's servers: on the host it reports error 13 first and never an address.
// This client takes the device's position from Android's LocationManager instead: on start the
// newest last known GPS/network fix, then each update (taken as AMap coordinates, no datum
// shift). With needAddress the address comes from the search stand-in's reverse geocoding. No
// fix, no callback: it waits for one. Callbacks come on the main thread after start returns.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context context;
    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        Location newest = null;
        List<String> available = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (!available.contains(provider)) continue;
            try {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
            } catch (SecurityException noPermission) {
                // Without the location permission the device gives no position.
            }
        }
        if (newest != null) {
            Location fix = newest;
            main.post(() -> report(fix));
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location fix) {
        if (!started || listener == null) return;
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 3000f, GeocodeSearch.AMAP);
            query.setExtensions(GeocodeSearch.ALL);
            RegeocodeAddress address = new GeocodeSearch(context).getFromLocation(query);
            location.city = address.getCity();
            location.cityCode = address.getCityCode();
            location.adCode = address.getAdCode();
            location.address = address.getFormatAddress();
            List<PoiItem> pois = address.getPois();
            location.poiName = pois.isEmpty() ? "" : pois.get(0).getTitle();
        }
        if (option.isOnceLocation()) stopLocation();
        listener.onLocationChanged(location);
    }
}
