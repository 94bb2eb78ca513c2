// Stand-in for AMap search SDK (com.amap.api:search): a forward-geocoding answer. The app only
// reverse-geocodes, so none is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
