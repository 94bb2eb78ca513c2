// Stand-in for AMap search SDK (com.amap.api:search): one input tip.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String poiID, name, address, district, adcode;
    private final LatLonPoint point;

    Tip(String poiID, String name, LatLonPoint point, String address, String district, String adcode) {
        this.poiID = poiID;
        this.name = name;
        this.point = point;
        this.address = address;
        this.district = district;
        this.adcode = adcode;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getAddress() {
        return address;
    }

    /** Province, city and district, e.g. 广东省深圳市南山区. */
    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    @Override
    public String toString() {
        return "name:" + name + " district:" + district + " adcode:" + adcode;
    }
}
