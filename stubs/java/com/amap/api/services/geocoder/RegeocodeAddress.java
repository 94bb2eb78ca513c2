// Stand-in for AMap search SDK (com.amap.api:search): the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    String province = "", city = "", cityCode = "", district = "", township = "", adCode = "";
    String neighborhood = "", building = "", formatAddress = "";
    StreetNumber streetNumber = new StreetNumber("", "", "");
    final List<PoiItem> pois = new ArrayList<>();
    final List<BusinessArea> businessAreas = new ArrayList<>();

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getBuilding() {
        return building;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    /** Places within the query's radius, nearest first (only with GeocodeSearch.ALL). */
    public List<PoiItem> getPois() {
        return pois;
    }

    /**
     * The SDK lists business areas from the server's answer; GeocodeSearch here adds none, so this
     * list stays empty.
     */
    public List<BusinessArea> getBusinessAreas() {
        return businessAreas;
    }
}
