// Stand-in for AMap 3D map SDK (com.amap.api:3dmap): a line on the map (kept, not drawn).
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;

    /** Made by AMap.addPolyline; owner is that map's line list. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void remove() {
        owner.remove(this);
    }
}
