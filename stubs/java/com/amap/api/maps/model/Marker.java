// Stand-in for AMap 3D map SDK (com.amap.api:3dmap): a marker on the map (kept, not drawn).
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final Projection projection;
    private final List<Marker> owner;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Point pixels;
    private float zIndex;
    private Animation animation;

    /** Made by AMap.addMarker; owner is that map's marker list. */
    public Marker(MarkerOptions options, Projection projection, List<Marker> owner) {
        this.options = options;
        this.projection = projection;
        this.owner = owner;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** A marker pinned by pixels is wherever the map shows under that screen point. */
    public LatLng getPosition() {
        return pixels != null ? projection.fromScreenLocation(pixels) : options.getPosition();
    }

    public void setPosition(LatLng position) {
        pixels = null;
        options.position(position);
    }

    /** Pins the marker to a point of the map view, in pixels, whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn; when the animation would end, the marker is where it leaves it. */
    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation)) return false;
        LatLng from = getPosition(), to = ((TranslateAnimation) animation).getTarget();
        float f = animation.getEndFraction();
        if (f != 0f) {
            main.postDelayed(() -> setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                    from.longitude + (to.longitude - from.longitude) * f)), animation.getDuration());
        }
        return true;
    }

    public void remove() {
        owner.remove(this);
    }

    public void destroy() {
        remove();
    }
}
