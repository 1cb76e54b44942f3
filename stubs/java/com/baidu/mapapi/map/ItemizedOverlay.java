/* Stand-in for the map SDK's ItemizedOverlay (the SDK can't be had here): keeps its items. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final List<Item> items = new CopyOnWriteArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public List<Item> getAllItem() {
        return items;
    }

    public boolean removeAll() {
        items.clear();
        return true;
    }

    protected boolean onTap(int index) {
        return false;
    }

    /** Hands a tap on an item's point to onTap(index). */
    public boolean onTap(GeoPoint point, MapView mapView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(point)) {
                return onTap(i);
            }
        }
        return false;
    }
}
