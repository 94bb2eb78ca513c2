// Stand-in for AMap 3D map SDK (com.amap.api:3dmap): camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    /** A null target leaves the camera. */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, width, height) ->
                target == null ? null : new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    /** Centres the box and zooms as close as it fits in the view with padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            if (bounds == null || bounds.southwest == null) return null;
            double west = Projection.x(bounds.southwest.longitude), east = Projection.x(bounds.northeast.longitude);
            double north = Projection.y(bounds.northeast.latitude), south = Projection.y(bounds.southwest.latitude);
            double zoom = Math.min(Math.log(Math.max(1, width - 2 * padding) / (east - west)),
                    Math.log(Math.max(1, height - 2 * padding) / (south - north))) / Math.log(2);
            LatLng centre = new LatLng(Projection.latitude((north + south) / 2),
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return new CameraPosition(centre, (float) zoom, current.tilt, current.bearing);
        });
    }
}
