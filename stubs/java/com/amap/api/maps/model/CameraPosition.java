package com.amap.api.maps.model;

/**
 * Stand-in for AMap's CameraPosition (the map SDK is not served by a registry): the point at the
 * centre of the map.
 */
public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
