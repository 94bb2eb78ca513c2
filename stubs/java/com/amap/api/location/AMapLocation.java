// Stand-in for AMap location SDK (com.amap.api:location): a fix with the address found for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String city = "", cityCode = "", adCode = "", address = "", poiName = "";

    public AMapLocation(Location location) {
        super(location);
    }

    /** 0 for a fix: this stand-in reports only the positions the device gives. */
    public int getErrorCode() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The formatted address, e.g. 广东省深圳市南山区粤海街道南海大道3688号. */
    public String getAddress() {
        return address;
    }

    /** The nearest place within 3000 m, or empty. */
    public String getPoiName() {
        return poiName;
    }

    @Override
    public String toString() {
        return "AMapLocation{" + getLatitude() + "," + getLongitude() + " city=" + city + " cityCode=" + cityCode
                + " adCode=" + adCode + " address=" + address + " poiName=" + poiName + "}";
    }
}
