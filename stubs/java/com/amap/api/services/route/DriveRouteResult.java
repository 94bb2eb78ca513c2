// Stand-in for AMap search SDK (com.amap.api:search): the answer of a driving-route search.
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult {
    private final List<DrivePath> paths;

    DriveRouteResult(List<DrivePath> paths) {
        this.paths = paths;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
