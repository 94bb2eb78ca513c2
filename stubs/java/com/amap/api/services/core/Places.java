// Stand-in for AMap's search server (no such class in the SDK): the places the search stand-ins
// answer from, read from /amap/places.json on the class path, and great-circle distances.
package com.amap.api.services.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Places {
    private static List<Place> places;

    private Places() {}

    public static final class Place {
        public final String id, name, address, province, city, cityCode, adCode, district, township;
        public final LatLonPoint point;

        Place(int index, JSONObject o) throws JSONException {
            id = String.format("B0%08d", index + 1);
            name = o.getString("name");
            address = o.getString("address");
            province = o.getString("province");
            city = o.getString("city");
            cityCode = o.getString("cityCode");
            adCode = o.getString("adCode");
            district = o.getString("district");
            township = o.getString("township");
            point = new LatLonPoint(o.getDouble("lat"), o.getDouble("lon"));
        }

        /** Whether a query's city (a name with or without 市, a city code or an adcode) is this one's. */
        public boolean inCity(String query) {
            return query.equals(cityCode) || city.startsWith(query)
                    || (query.length() == 6 && adCode.startsWith(query.substring(0, 4)));
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (InputStream in = Places.class.getResourceAsStream("/amap/places.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<Place> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) list.add(new Place(i, array.getJSONObject(i)));
                places = Collections.unmodifiableList(list);
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("/amap/places.json", e);
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
