/*
 * Replays lineList on a worker thread, starting at playIndex. For each segment it moves the
 * location overlay to the end point, draws the line and pauses. Clearing Const.isTrack stops the
 * loop early, and in either case an end marker goes on the last point reached.
 */
package com.ixtevik.fragment;

import com.ixtevik.model.Const;

class PlayTrackThread extends Thread {

	final TrackHandler handler;

	PlayTrackThread(TrackHandler handler) {
		super();
		this.handler = handler;
	}

	public void run() {
		while (handler.fragment.playIndex < handler.fragment.lineList.size() && Const.isTrack) {
			handler.fragment.locationData.latitude = Double.parseDouble(handler.fragment.lineList.get(handler.fragment.playIndex)
					.getEnd_latlng().split(",")[0]);
			handler.fragment.locationData.longitude = Double.parseDouble(handler.fragment.lineList
					.get(handler.fragment.playIndex).getEnd_latlng().split(",")[1]);
			handler.fragment.myLocationOverlay.setData(handler.fragment.locationData);
			handler.fragment.drawLine(handler.fragment.lineList.get(handler.fragment.playIndex));
			try {
				// At 200 ms per segment, a 50-segment track replays in about 10 seconds.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			handler.fragment.playIndex++;
		}
		handler.fragment.addMarker(handler.fragment.locationData.latitude, handler.fragment.locationData.longitude,
				Const.MARKERT_END);
		// Reset so the next playback starts at the first segment. MESSAGE_TRACKOVER then restores the play
		// button.
		handler.fragment.playIndex = 0;
		handler.fragment.trackHandler.obtainMessage(Const.MESSAGE_TRACKOVER).sendToTarget();
	}
}
