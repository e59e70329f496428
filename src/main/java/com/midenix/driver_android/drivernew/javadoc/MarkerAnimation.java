/*
 * Slides a map marker from where it is now to a target over one second, asking the given
 * interpolator for each frame's point.
 */
package com.midenix.driver_android.drivernew.javadoc;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a map marker smoothly to a new position.
 */
public class MarkerAnimation {

    private static final long DURATION_MS = 1000;

    /**
     * A null marker is left alone.
     */
    public static void animateMarker(final Marker marker, final LatLng finalPosition,
                                     final LatLngInterpolator latLngInterpolator) {
        // The start is read once, so every frame interpolates from the same origin; at fraction
        // 0.5 between latitudes 10 and 20 the marker sits at 15.
        if (marker == null) return;
        final LatLng startPosition = marker.getPosition();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> marker.setPosition(
                latLngInterpolator.interpolate(animation.getAnimatedFraction(), startPosition, finalPosition)));
        animator.start();
    }
}
