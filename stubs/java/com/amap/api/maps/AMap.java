// Stand-in for AMap 3D map SDK (com.amap.api:3dmap), whose map is drawn by Android-only native
// code. This map draws nothing: it keeps the camera, markers, lines and my-location settings that
// are set, so they can be read back (getCameraPosition, getMapScreenMarkers, getPolylines,
// getMyLocation). Camera listeners are told of each move on the main thread after moveCamera
// returns; the map-loaded listener once the view is first laid out. With my-location enabled the
// device's position comes from the location stand-in (Android's LocationManager) at the style's
// interval, and goes to the my-location listeners; the camera does not follow it.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener mapLoadedListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private Location myLocation;
    private boolean myLocationEnabled, paused, destroyed, loaded;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(camera, width(), height());
        if (next == null) return;
        CameraPosition moved = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)),
                next.tilt, next.bearing);
        camera = moved;
        main.post(() -> {
            if (cameraListener == null) return;
            cameraListener.onCameraChange(moved);
            cameraListener.onCameraChangeFinish(moved);
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, projection, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Every marker on the map, in the order added (a copy). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: every line on the map, in the order added (a copy). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Takes off all markers and lines. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        updateLocation();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListeners.add(listener);
    }

    /** The last position reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    /** The view's size, or the screen's before the view is laid out. */
    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        main.post(() -> {
            if (mapLoadedListener != null && !destroyed) mapLoadedListener.onMapLoaded();
        });
    }

    void setPaused(boolean paused) {
        this.paused = paused;
        updateLocation();
    }

    void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        updateLocation();
    }

    private void updateLocation() {
        boolean run = myLocationEnabled && !paused && !destroyed;
        if (run && locationClient == null) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            option.setNeedAddress(false);
            locationClient = new AMapLocationClient(view.getContext());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(location -> {
                myLocation = location;
                for (OnMyLocationChangeListener listener : new ArrayList<>(myLocationListeners)) {
                    listener.onMyLocationChange(location);
                }
            });
            locationClient.startLocation();
        } else if (!run && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
