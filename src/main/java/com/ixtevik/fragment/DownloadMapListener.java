/*
 * Left-menu click listener that opens the DownloadMap activity through an explicit intent built
 * from the host activity.
 */
package com.ixtevik.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtevik.bikefans.DownloadMap;

class DownloadMapListener implements View.OnClickListener {

	final LeftFragment fragment;

	DownloadMapListener(LeftFragment left) {
		super();
		fragment  = left;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), DownloadMap.class);
		fragment.startActivity(intent);
	}
}
