package com.ixtevik.fragment;

class LoadListThread extends Thread {

	final RefreshReceiver receiver;
	

	LoadListThread(RefreshReceiver receiver) {
		super();
		this.receiver=receiver;
	}

	public void run() {
		receiver.fragment.recordIds = receiver.fragment.dataStore.queryColumn(null, null, "id");
		receiver.fragment.recordNames = receiver.fragment.dataStore.queryColumn(null, null, "name");
		// The list is shown through message 9 only when the first name is non-null.
		if(receiver.fragment.recordNames[0]!=null)
			receiver.fragment.listHandler.obtainMessage(9).sendToTarget();
	}
}
