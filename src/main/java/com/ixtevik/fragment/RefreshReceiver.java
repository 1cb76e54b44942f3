/*
 * Each broadcast it receives starts a LoadListThread, which reads record ids and names off the
 * main thread.
 */
package com.ixtevik.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

	final RightFragment fragment;

	RefreshReceiver(RightFragment fragment) {
		super();
		this.fragment=fragment;
	}

	public void onReceive(Context context, Intent intent) {
		new LoadListThread(this).start();
	}

}
