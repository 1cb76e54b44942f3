/*
 * Any message, whatever its what value, starts MainActivity in a new task with the popup enter and
 * exit animations; the splash activity is not finished here.
 */
package com.ixtevik.bikefans;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler{
	final Splash activity;
	
	SplashHandler(final Splash activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
			Intent intent = new Intent("android.intent.action.MAIN");
			intent.setClass(activity.getApplication(), MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
	}
}
