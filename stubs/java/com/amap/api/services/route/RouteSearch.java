// Stand-in for AMap search SDK (com.amap.api:search): driving routes, computed here instead of by
// AMap's server. The one path runs straight from the start through the passed-by points to the
// destination, with a point about every 500 m (at most 20 a leg); its distance is the great-circle
// distance and its duration that distance at 30 km/h. The mode and the avoid options change
// nothing. Answers arrive on the main thread after the call returns, as from the SDK.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    private static final double SPEED = 30 / 3.6;
    private static final double STEP = 500;
    private static final int MAX_STEPS = 20;

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints == null ? Collections.emptyList() : passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        main.post(() -> {
            DriveRouteResult result = calculateDriveRoute(query);
            if (listener != null) listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) {
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.getFromAndTo().getFrom());
        stops.addAll(query.getPassedByPoints());
        stops.add(query.getFromAndTo().getTo());
        List<LatLonPoint> polyline = new ArrayList<>();
        polyline.add(stops.get(0));
        double distance = 0;
        for (int i = 1; i < stops.size(); i++) {
            LatLonPoint a = stops.get(i - 1), b = stops.get(i);
            double leg = Places.distance(a, b);
            distance += leg;
            int steps = (int) Math.max(1, Math.min(MAX_STEPS, Math.ceil(leg / STEP)));
            for (int s = 1; s <= steps; s++) {
                double f = (double) s / steps;
                polyline.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f));
            }
        }
        DrivePath path = new DrivePath(polyline, (float) distance, Math.round(distance / SPEED));
        return new DriveRouteResult(Collections.singletonList(path));
    }
}
