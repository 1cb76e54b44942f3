package com.ixtevik.common;

import android.view.View;

class ExitListener implements View.OnClickListener{
	final AccountHelper helper;

	ExitListener(AccountHelper helper){
		this.helper = helper;
	}
	
	@Override
	public void onClick(View v) {
		System.exit(0);
	}

}
