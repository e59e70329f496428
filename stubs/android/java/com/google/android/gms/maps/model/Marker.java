// Stand-in for the map renderer's marker: it keeps position, tag, icon, visibility and info-window state; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private Object tag;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private boolean infoWindowShown;
    private boolean removed;

    /**
     * The options' anchor is not kept in this stub, only position and icon; the real marker draws
     * its icon at that anchor.
     */
    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    /** A hidden marker shows no info window. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) infoWindowShown = false;
    }

    public void showInfoWindow() {
        infoWindowShown = visible && !removed;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }
}
