/*
 * Loads the record chosen by Const.id on a worker thread, parses its JSON into GPSData and exposes
 * its segments as lineList. Const.isSetData stays true while it runs, which makes TrackHandler
 * refuse MESSAGE_DRAWTRACK.
 */
package com.ixtevik.fragment;

import com.ixtevik.data.LocalDataStore;
import com.ixtevik.model.Const;
import com.ixtevik.model.GPSData;
import com.ixtevik.common.JsonUtil;

class LoadDataThread extends Thread {

	final SetDataReceiver receiver;

	LoadDataThread(SetDataReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	public void run() {
		Const.isSetData = true;
		// A new LocalDataStore for the host activity replaces the fragment's dataStore.
		receiver.fragment.dataStore = new LocalDataStore(receiver.fragment.getActivity());
		receiver.fragment.content = receiver.fragment.dataStore.queryValue(new String[] { "content" }, "id=?",
				new String[] { Const.id }, "content");
		if (receiver.fragment.content != null) {
			receiver.fragment.gpsData = JsonUtil.fromJson(receiver.fragment.content, GPSData.class);
			receiver.fragment.lineList = receiver.fragment.gpsData.getList();
			// Results go back through trackHandler: MESSAGE_SETDATADONE when a record matched
			// Const.id and was parsed, MESSAGE_SETDATANOTDONE when no content was found.
			receiver.fragment.trackHandler.obtainMessage(Const.MESSAGE_SETDATADONE).sendToTarget();
		} else {
			receiver.fragment.trackHandler.obtainMessage(Const.MESSAGE_SETDATANOTDONE).sendToTarget();
		}
		// Cleared after either message is posted, so playback requests are accepted again.
		Const.isSetData = false;
	}
}
