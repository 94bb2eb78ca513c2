// Stand-in for AMap 3D map SDK (com.amap.api:3dmap): the map's controls and gestures (kept only).
package com.amap.api.maps;

/**
 * Only keeps the flags; the SDK's UiSettings also shows or hides the map's controls and switches
 * its gestures.
 */
public final class UiSettings {
    private boolean zoomControls = true, scaleControls, myLocationButton, rotateGestures = true, tiltGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControls;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }
}
