// Stand-in for AMap search SDK (com.amap.api:search): a reverse-geocoding request.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private String extensions = GeocodeSearch.BASE;

    /** radius: metres around the point in which places are listed; latLonType: AMAP (the only one here). */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    /** GeocodeSearch.ALL adds the nearby places to the result; BASE (the default) leaves them out. */
    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    /** The place types asked for; empty asks for all (the places here carry no type). */
    public String getPoiType() {
        return "";
    }
}
