// Stand-in for AMap 3D map SDK (com.amap.api:3dmap): a camera move, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        /** The new position, or null to leave the camera. */
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
