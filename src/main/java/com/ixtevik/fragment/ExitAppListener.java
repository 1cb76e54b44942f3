/*
 * Exit click listener: calls System.exit(0), then asks ActivityManager to kill background
 * processes for the app's package.
 */
package com.ixtevik.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

class ExitAppListener implements View.OnClickListener {

	final LeftFragment fragment;

	ExitAppListener(LeftFragment left) {
		super();
		fragment  = left;
	}

	public void onClick(View view) {
		System.exit(0);
		ActivityManager manager = (ActivityManager) fragment.getActivity()
				.getSystemService(Context.ACTIVITY_SERVICE);
		manager.killBackgroundProcesses(fragment.getActivity()
				.getPackageName());
	}
}
