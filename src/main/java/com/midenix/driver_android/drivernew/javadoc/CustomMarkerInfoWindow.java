package com.midenix.driver_android.drivernew.javadoc;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of the Home map markers: an empty window, so a tapped marker shows only its
 * selected icon, and a tap on the (invisible) window still reaches the info-window listeners.
 */
public class CustomMarkerInfoWindow implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    public CustomMarkerInfoWindow(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return new View(context);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
