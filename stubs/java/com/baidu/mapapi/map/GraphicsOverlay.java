/* Stand-in for the map SDK's GraphicsOverlay (the SDK can't be had here): keeps its graphics. */
package com.baidu.mapapi.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GraphicsOverlay extends Overlay {

    private final List<Graphic> graphics = new CopyOnWriteArrayList<Graphic>();

    public GraphicsOverlay(MapView mapView) {
    }

    /** Adds a graphic and returns its index. */
    public long setData(Graphic graphic) {
        graphics.add(graphic);
        return graphics.size() - 1;
    }

    public List<Graphic> getAllGraphics() {
        return graphics;
    }

    public void removeAll() {
        graphics.clear();
    }
}
