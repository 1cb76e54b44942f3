/*
 * Refreshes the left menu's name label from the shared Const login state whenever its broadcast
 * arrives; the intent's contents are never read.
 */
package com.ixtevik.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtevik.model.Const;

class UserInfoReceiver extends BroadcastReceiver {

	final LeftFragment fragment;

	UserInfoReceiver(LeftFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onReceive(Context context, Intent intent) {
		// Shows the signed-in user's nickname; after a failed login the name stays as it was.
		if (Const.isUserLogin)
			fragment.nameTextView.setText(Const.nickname);
	}
}
