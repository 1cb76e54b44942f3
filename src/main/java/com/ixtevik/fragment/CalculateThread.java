/*
 * Runs as a worker thread that TrackHandler starts on MESSAGE_CALCULATE, stepping through
 * gpsData's segment list with the fragment's calcIndex field as its cursor. Each segment's
 * "lat,lng" strings are parsed into GeoPoints. The fragment's locationData, startPoint and
 * endPoint serve as scratch space, so these fields are shared with the thread that owns the
 * fragment.
 */
package com.ixtevik.fragment;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.ixtevik.model.Const;

/**
 * Adds each segment's start-to-end distance to totalDistance, then posts MESSAGE_CALCULATEOVER.
 */
class CalculateThread extends Thread {

	final TrackHandler handler;

	CalculateThread(TrackHandler handler) {
		super();
		this.handler = handler;
	}

	public void run() {
		while (handler.fragment.calcIndex < handler.fragment.gpsData.getList().size()) {
			// Each lat/lng string is split at the comma: part 0 is latitude and part 1 is
			// longitude.
			handler.fragment.locationData.latitude = Double.parseDouble(handler.fragment.gpsData.getList()
					.get(handler.fragment.calcIndex).getEnd_latlng().split(",")[0]);
			handler.fragment.locationData.longitude = Double.parseDouble(handler.fragment.gpsData.getList()
					.get(handler.fragment.calcIndex).getEnd_latlng().split(",")[1]);
			// Scaling by 1e6 gives integer microdegrees, so 39.915123 becomes 39915123, with the
			// cast truncating any remainder.
			handler.fragment.endPoint = new GeoPoint((int) (handler.fragment.locationData.latitude * 1e6),
					(int) (handler.fragment.locationData.longitude * 1e6));
			handler.fragment.locationData.latitude = Double.parseDouble(handler.fragment.gpsData.getList()
					.get(handler.fragment.calcIndex).getStart_latlng().split(",")[0]);
			handler.fragment.locationData.longitude = Double.parseDouble(handler.fragment.gpsData
					.getList().get(handler.fragment.calcIndex).getStart_latlng().split(",")[1]);
			handler.fragment.startPoint = new GeoPoint((int) (handler.fragment.locationData.latitude * 1e6),
					(int) (handler.fragment.locationData.longitude * 1e6));
			handler.fragment.totalDistance += DistanceUtil.getDistance(handler.fragment.endPoint, handler.fragment.startPoint);
			handler.fragment.calcIndex++;
		}
		handler.fragment.calcIndex = 0;
		// TrackHandler clears Const.isCalculate on this message and fills the stats grid.
		handler.fragment.trackHandler.obtainMessage(Const.MESSAGE_CALCULATEOVER).sendToTarget();
	}
}
