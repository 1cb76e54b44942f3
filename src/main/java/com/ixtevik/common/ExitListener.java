/*
 * Click listener that ends the whole process with status 0 through System.exit.
 */
package com.ixtevik.common;

import android.view.View;

class ExitListener implements View.OnClickListener{
	final DialogHelper helper;

	ExitListener(DialogHelper helper){
		this.helper = helper;
	}
	
	@Override
	public void onClick(View v) {
		System.exit(0);
	}

}
