/*
 * Stand-in for the map SDK's MapView (the SDK and its renderer can't be had here): a plain
 * ViewGroup that keeps the overlays and places child views at the points their LayoutParams give.
 * It draws no map, only a plain background.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.BMapManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends ViewGroup {

    private final MapController controller = new MapController(this);
    private final List<Overlay> overlays = new CopyOnWriteArrayList<Overlay>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    /**
     * The listener is dropped in this stub, so it never hears of map events; the SDK's MapView
     * calls it on events such as the end of a map move.
     */
    public void regMapViewListener(BMapManager manager, MKMapViewListener listener) {
    }

    /** Redraws the map; safe to call from any thread. */
    public void refresh() {
        postInvalidate();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        overlays.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = 0;
            int y = 0;
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                x = lp.x - offset(lp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK,
                        Gravity.CENTER_HORIZONTAL, Gravity.RIGHT, w);
                y = lp.y - offset(lp.alignment & Gravity.VERTICAL_GRAVITY_MASK,
                        Gravity.CENTER_VERTICAL, Gravity.BOTTOM, h);
            }
            child.layout(x, y, x + w, y + h);
        }
    }

    private static int offset(int gravity, int center, int end, int size) {
        return gravity == center ? size / 2 : gravity == end ? size : 0;
    }

    /** A child's size, and the point (x, y) that its alignment (a Gravity) pins to. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int x;
        public int y;
        public int alignment;

        public LayoutParams(int width, int height, int x, int y, int alignment) {
            super(width, height);
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }
    }
}
