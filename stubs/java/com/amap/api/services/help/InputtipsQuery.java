// Stand-in for AMap search SDK (com.amap.api:search): an input-tips request.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;

    /** city: a city name (with or without 市), a city code or an adcode; empty for anywhere. */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    /** true: only places in the city; false: the city's places first, then the others. */
    public boolean getCityLimit() {
        return cityLimit;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
