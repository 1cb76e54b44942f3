package com.ixtevik.fragment;

import android.os.Handler;
import android.os.Message;

import com.ixtevik.model.Const;

/**
 * MESSAGE_REFRESHDONE shows names that were already loaded. MESSAGE_DELDONE, sent after deletion,
 * re-reads ids and names before showing them.
 */
class ListHandler extends Handler {

	final RightFragment fragment;

	ListHandler(RightFragment fragment) {
		super();
		this.fragment=fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case Const.MESSAGE_REFRESHDONE:
			fragment.setSingleChoice(fragment.recordListView, fragment.recordNames);
			break;
		case Const.MESSAGE_DELDONE:
			fragment.recordIds = fragment.dataStore.queryColumn(null, null, "id");
			fragment.recordNames = fragment.dataStore.queryColumn(null, null, "name");
			fragment.setSingleChoice(fragment.recordListView, fragment.recordNames);
			break;
		}
		super.handleMessage(msg);
	}
}
