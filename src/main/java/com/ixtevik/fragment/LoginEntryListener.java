/*
 * Starts LoginActivity through the fragment, so the fragment must still be attached to an activity
 * when the click arrives.
 */
package com.ixtevik.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtevik.bikefans.LoginActivity;

class LoginEntryListener implements View.OnClickListener {

	final LeftFragment fragment;

	LoginEntryListener(LeftFragment left) {
		super();
		fragment  = left;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), LoginActivity.class);
		fragment.startActivity(intent);
	}
}
