/* Stand-in for the map SDK's MapController (the SDK and its renderer can't be had here). */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * setZoom and animateTo ignore their argument and only redraw, unlike the SDK, which changes
     * the zoom level or moves the map's centre to the point.
     */
    public void setZoom(int zoom) {
        mapView.refresh();
    }

    public void enableClick(boolean enabled) {
    }

    public void animateTo(GeoPoint point) {
        mapView.refresh();
    }
}
