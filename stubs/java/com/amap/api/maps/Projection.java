// Stand-in for AMap 3D map SDK (com.amap.api:3dmap): map coordinates to pixels of the map view and
// back, Web Mercator with 256-pixel tiles, the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    static final double TILE = 256;
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double x(double longitude) {
        return (longitude + 180) / 360 * TILE;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / TILE))));
    }

    /**
     * Ignores the camera's tilt and bearing, unlike the real map, whose projection follows a
     * rotated or tilted camera.
     */
    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = Math.pow(2, camera.zoom);
        return new Point((int) Math.round((x(point.longitude) - x(camera.target.longitude)) * scale + map.width() / 2.0),
                (int) Math.round((y(point.latitude) - y(camera.target.latitude)) * scale + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = Math.pow(2, camera.zoom);
        double px = x(camera.target.longitude) + (point.x - map.width() / 2.0) / scale;
        double py = y(camera.target.latitude) + (point.y - map.height() / 2.0) / scale;
        return new LatLng(latitude(py), px / TILE * 360 - 180);
    }
}
