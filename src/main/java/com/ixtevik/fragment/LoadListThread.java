package com.ixtevik.fragment;

import com.ixtevik.model.Const;

class LoadListThread extends Thread {

	final RefreshReceiver receiver;
	

	LoadListThread(RefreshReceiver receiver) {
		super();
		this.receiver=receiver;
	}

	public void run() {
		receiver.fragment.recordIds = receiver.fragment.dataStore.queryColumn(null, null, "id");
		receiver.fragment.recordNames = receiver.fragment.dataStore.queryColumn(null, null, "name");
		// The list is shown through MESSAGE_REFRESHDONE only when the first name is non-null.
		if(receiver.fragment.recordNames[0]!=null)
			receiver.fragment.listHandler.obtainMessage(Const.MESSAGE_REFRESHDONE).sendToTarget();
	}
}
