package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's map controller (the map SDK is not served by a registry): keeps the map's
 * centre, which starts at Tian'anmen, Beijing, until {@link #moveCamera} moves it.
 */
public class AMap {
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.908823, 116.397470));

    AMap() {
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = new CameraPosition(update.target);
    }
}
