/*
 * On a worker thread, serializes the fragment's gpsData to JSON and inserts it as a new record
 * named with the current time. The outcome goes to trackHandler as MESSAGE_SAVEDONE or
 * MESSAGE_SAVENOTDONE.
 */
package com.ixtevik.fragment;

import android.content.ContentValues;
import android.content.Intent;

import com.ixtevik.data.LocalDataStore;
import com.ixtevik.common.JsonUtil;
import com.ixtevik.model.Const;

class SaveTrackThread extends Thread {

	final TrackHandler handler;

	SaveTrackThread(TrackHandler handler) {
		super();
		this.handler = handler;
	}

	public void run() {
		// The JSON is also stored in the fragment's content field, replacing any value
		// LoadDataThread put there.
		handler.fragment.content = JsonUtil.toJson(handler.fragment.gpsData);
		ContentValues values = new ContentValues();
		values.put("name", handler.fragment.currentTime());
		values.put("content", handler.fragment.content);

		// A fresh store is opened here rather than using the fragment's dataStore field.
		LocalDataStore data = new LocalDataStore(handler.fragment.getActivity());
		if (data.insert(values)) {
			handler.fragment.trackHandler.obtainMessage(Const.MESSAGE_SAVEDONE).sendToTarget();
			// Only a successful insert sends the REFRESH broadcast that reloads the record list. A
			// failed insert only posts MESSAGE_SAVENOTDONE.
			Intent intent = new Intent("android.intent.action.REFRESH");
			handler.fragment.getActivity().sendBroadcast(intent);
		} else {
			handler.fragment.trackHandler.obtainMessage(Const.MESSAGE_SAVENOTDONE).sendToTarget();
		}
	}
}
