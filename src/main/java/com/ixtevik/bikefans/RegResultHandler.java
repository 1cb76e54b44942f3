package com.ixtevik.bikefans;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class RegResultHandler extends Handler {
	final RegActivity activity;
	
	RegResultHandler(final RegActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// 14 follows a reply whose first field has five characters; 15 follows any other reply or
		// an exception.
		switch(msg.what){
		case 14:
			activity.progressDialog.dismiss();
			Intent intent = new Intent("android.intent.action.SETUSERINFO");
			activity.sendBroadcast(intent);
			activity.finish();
			break;
		case 15:
			activity.progressDialog.dismiss();
			AlertDialog.Builder builder=new AlertDialog.Builder(activity);  
	        builder.setTitle("提示").setMessage("网络失败").setNegativeButton("关闭", null);  
	        builder.create().show();
			break;
		}
	}

}
