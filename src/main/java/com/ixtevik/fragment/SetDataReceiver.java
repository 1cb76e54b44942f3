/*
 * Each broadcast it receives starts a LoadDataThread, which loads the record in Const.id into
 * PageFragment1 off the main thread.
 */
package com.ixtevik.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SetDataReceiver extends BroadcastReceiver {

	final PageFragment1 fragment;

	SetDataReceiver(PageFragment1 fragment) {
		super();
		this.fragment = fragment;
	}

	public void onReceive(Context context, Intent intent) {
		new LoadDataThread(this).start();
	}
}
