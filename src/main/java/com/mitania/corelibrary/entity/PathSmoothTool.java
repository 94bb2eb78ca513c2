package com.mitania.corelibrary.entity;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑优化: a Kalman filter takes the jitter out of a GPS path, then Douglas-Peucker thinning
 * drops the points that lie within 2 m of the line through their neighbours.
 * intensity is the filter's strength: how much more it trusts its own estimate than each new point
 * (0 keeps the points as they are). The first and last points are always kept unchanged.
 */
public class PathSmoothTool {
    private static final double THIN_METRES = 2;
    private static final double METRES_PER_DEGREE = 111320;
    private int intensity = 3;

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> path) {
        if (path.size() <= 2) return new ArrayList<>(path);
        return thin(filter(path));
    }

    /** Kalman filter on each coordinate: unit process noise, measurement noise = intensity. */
    private List<LatLng> filter(List<LatLng> path) {
        List<LatLng> out = new ArrayList<>(path.size());
        double lat = path.get(0).latitude, lng = path.get(0).longitude, p = 1;
        out.add(path.get(0));
        for (int i = 1; i < path.size() - 1; i++) {
            p += 1;
            double gain = p / (p + intensity);
            lat += gain * (path.get(i).latitude - lat);
            lng += gain * (path.get(i).longitude - lng);
            p *= 1 - gain;
            out.add(new LatLng(lat, lng));
        }
        out.add(path.get(path.size() - 1));
        return out;
    }

    private List<LatLng> thin(List<LatLng> path) {
        boolean[] keep = new boolean[path.size()];
        keep[0] = true;
        keep[path.size() - 1] = true;
        markFarthest(path, 0, path.size() - 1, keep);
        List<LatLng> out = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            if (keep[i]) out.add(path.get(i));
        }
        return out;
    }

    /** Keeps the point farthest from first-last if it is off by more than THIN_METRES, then each half. */
    private void markFarthest(List<LatLng> path, int first, int last, boolean[] keep) {
        int farthest = -1;
        double max = THIN_METRES;
        for (int i = first + 1; i < last; i++) {
            double d = offset(path.get(i), path.get(first), path.get(last));
            if (d > max) {
                max = d;
                farthest = i;
            }
        }
        if (farthest < 0) return;
        keep[farthest] = true;
        markFarthest(path, first, farthest, keep);
        markFarthest(path, farthest, last, keep);
    }

    /** Metres from p to the segment a-b, on a flat projection around a. */
    private static double offset(LatLng p, LatLng a, LatLng b) {
        double cos = Math.cos(Math.toRadians(a.latitude));
        double bx = (b.longitude - a.longitude) * cos * METRES_PER_DEGREE, by = (b.latitude - a.latitude) * METRES_PER_DEGREE;
        double px = (p.longitude - a.longitude) * cos * METRES_PER_DEGREE, py = (p.latitude - a.latitude) * METRES_PER_DEGREE;
        double lengthSquared = bx * bx + by * by;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        return Math.hypot(px - t * bx, py - t * by);
    }
}
