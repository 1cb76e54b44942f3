/*
 * A Baidu map overlay that marks points. It keeps its items in the public geo list, and each
 * onCenter call anchors item icons at bottom-centre (0.5 across, 1.0 down), so the icon's tip sits
 * on the coordinate.
 */
package com.ixtevik.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * @用途 在地图上进行标注坐标点用来标注部分点的Overlay
 *
 */
public class PointOverlay extends ItemizedOverlay<OverlayItem>{
	public List<OverlayItem> geo = new ArrayList<OverlayItem>();
	private Context context = null;

	public PointOverlay(Drawable drawable, Context context, MapView mapView) {
		super(drawable, mapView);
		this.context = context;
	}


	public boolean onCenter(OverlayItem item)
	{
		item.setAnchor(0.5F, 1.0F);
		return true;
	}

	/**
	 * geo is replaced by the caller's list reference, not a copy. An empty list returns false with
	 * nothing anchored, and a null list throws NullPointerException at size().
	 */
	public boolean onCenter(List<OverlayItem> items) {
		geo = items;
		if (geo.size()>0) {
			for (int i = 0; i < geo.size(); i++) {
				OverlayItem overlayItem = geo.get(i);
				overlayItem.setAnchor(0.5F, 1.0F);
			}
			return true;
		}

		return false;
	}
	
	/**
	 * A tap on any item is reported as handled, with no further action.
	 */
	protected boolean onTap(int index) {
		return true;
	}
	
	/**
	 * The base class still handles the tap first, but false is returned whatever it did.
	 */
	public boolean onTap(GeoPoint point, MapView mapView) {
		super.onTap(point, mapView);
		return false;
	}
	
}
