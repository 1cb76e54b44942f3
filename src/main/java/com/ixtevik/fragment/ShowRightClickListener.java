/*
 * Right-button click handler that plays the shared rotate animation and asks MainActivity, the
 * required host type, to open the right menu.
 */
package com.ixtevik.fragment;

import android.view.View;

import com.ixtevik.bikefans.MainActivity;

class ShowRightClickListener implements View.OnClickListener {

	final ViewPageFragment fragment;

	ShowRightClickListener(ViewPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View view) {
		fragment.rightButton.startAnimation(fragment.animation);
		((MainActivity) fragment.getActivity()).showRightMenu();
	}
}
