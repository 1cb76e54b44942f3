/*
 * Runs the registration result on the handler's thread; both outcomes dismiss the progress dialog
 * first, then either broadcast SETUSERINFO and close the activity or show a network-failure
 * dialog.
 */
package com.ixtevik.bikefans;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixtevik.model.Const;

class RegResultHandler extends Handler {
	final RegActivity activity;
	
	RegResultHandler(final RegActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// MESSAGE_REGSUCESS follows a reply whose first field has five characters; MESSAGE_REGERRO
		// follows any other reply or an exception.
		switch(msg.what){
		case Const.MESSAGE_REGSUCESS:
			activity.progressDialog.dismiss();
			// LeftFragment registers a receiver for this action, so the side menu hears of the new
			// sign-in.
			Intent intent = new Intent("android.intent.action.SETUSERINFO");
			activity.sendBroadcast(intent);
			activity.finish();
			break;
		case Const.MESSAGE_REGERRO:
			activity.progressDialog.dismiss();
			AlertDialog.Builder builder=new AlertDialog.Builder(activity);  
	        builder.setTitle("提示").setMessage("网络失败").setNegativeButton("关闭", null);  
	        builder.create().show();
			break;
		}
	}

}
