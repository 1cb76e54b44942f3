package com.ixtevik.bikefans;

import android.view.View;

/**
 * Every click, from any view this is attached to, goes to the activity's attemptRegister().
 */
class RegClickListener implements View.OnClickListener{
	final RegActivity activity;
	
	RegClickListener(final RegActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.attemptRegister();
		
	}

}
