package com.ixtevik.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Message 9 shows names that were already loaded. Message 12, sent after deletion, re-reads ids
 * and names before showing them.
 */
class ListHandler extends Handler {

	final RightFragment fragment;

	ListHandler(RightFragment fragment) {
		super();
		this.fragment=fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 9:
			fragment.setSingleChoice(fragment.recordListView, fragment.recordNames);
			break;
		case 12:
			fragment.recordIds = fragment.dataStore.queryColumn(null, null, "id");
			fragment.recordNames = fragment.dataStore.queryColumn(null, null, "name");
			fragment.setSingleChoice(fragment.recordListView, fragment.recordNames);
			break;
		}
		super.handleMessage(msg);
	}
}
