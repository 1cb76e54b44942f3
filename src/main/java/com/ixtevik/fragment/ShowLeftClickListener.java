/*
 * Left-button click handler that plays the shared rotate animation and asks MainActivity, the
 * required host type, to open the left menu.
 */
package com.ixtevik.fragment;

import android.view.View;

import com.ixtevik.bikefans.MainActivity;

class ShowLeftClickListener implements View.OnClickListener {

	final ViewPageFragment fragment;

	ShowLeftClickListener(ViewPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View view) {
		fragment.leftButton.startAnimation(fragment.animation);
		((MainActivity) fragment.getActivity()).showLeftMenu();
	}
}
