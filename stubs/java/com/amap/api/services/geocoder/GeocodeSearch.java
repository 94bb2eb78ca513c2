// Stand-in for AMap search SDK (com.amap.api:search): reverse geocoding, answered from the places
// data (/amap/places.json) instead of AMap's server. The nearest place within 50 km gives the
// address; the places within the query's radius are listed nearest first. Answers arrive on the
// main thread after the call returns, as from the SDK.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String ALL = "all";
    public static final String BASE = "base";
    private static final double ADDRESS_RANGE = 50000;
    private static final Pattern STREET = Pattern.compile("^(.*?(?:路|街|道|巷))(\\d+号)?");
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the lookup on the main thread and always reports CODE_AMAP_SUCCESS, even with no place
     * within 50 km; the SDK queries AMap's server off the main thread and reports failures with
     * other codes.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        main.post(() -> {
            RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /**
     * Never throws here; the SDK's version blocks on a server request and throws AMapException
     * when it fails.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        RegeocodeAddress address = new RegeocodeAddress();
        Places.Place nearest = null;
        double nearestDistance = ADDRESS_RANGE;
        for (Places.Place place : Places.all()) {
            double d = Places.distance(point, place.point);
            if (d <= nearestDistance) {
                nearest = place;
                nearestDistance = d;
            }
            if (ALL.equals(query.getExtensions()) && d <= query.getRadius()) {
                PoiItem poi = new PoiItem(place.point, place.name);
                poi.setDistance((int) Math.round(d));
                address.pois.add(poi);
            }
        }
        address.pois.sort(Comparator.comparingInt(PoiItem::getDistance));
        if (nearest == null) return address;
        address.province = nearest.province;
        address.city = nearest.city;
        address.cityCode = nearest.cityCode;
        address.district = nearest.district;
        address.township = nearest.township;
        address.adCode = nearest.adCode;
        address.formatAddress = nearest.province + nearest.city + nearest.district + nearest.township + nearest.address;
        if (nearestDistance <= 50) address.building = nearest.name;
        Matcher street = STREET.matcher(nearest.address);
        boolean found = street.find();
        double bearing = Math.toDegrees(Math.atan2(
                (point.getLongitude() - nearest.point.getLongitude()) * Math.cos(Math.toRadians(point.getLatitude())),
                point.getLatitude() - nearest.point.getLatitude()));
        address.streetNumber = new StreetNumber(
                found ? street.group(1) : nearest.address,
                found && street.group(2) != null ? street.group(2) : "",
                DIRECTIONS[(int) Math.round((bearing + 360) % 360 / 45) % 8]);
        return address;
    }
}
