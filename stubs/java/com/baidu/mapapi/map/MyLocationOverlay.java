/* Stand-in for the map SDK's MyLocationOverlay (the SDK can't be had here): keeps the position. */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

    public enum LocationMode {
        NORMAL
    }

    private LocationData data;
    private LocationMode mode = LocationMode.NORMAL;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setData(LocationData data) {
        this.data = data;
    }
}
