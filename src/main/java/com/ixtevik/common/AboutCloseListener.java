/*
 * Click listener that closes the dialog it was created with; the helper reference is kept but
 * never used.
 */
package com.ixtevik.common;

import android.app.Dialog;
import android.view.View;

class AboutCloseListener implements View.OnClickListener{
	private final Dialog dialog;
	final DialogHelper helper;

	AboutCloseListener(DialogHelper helper,Dialog dialog){
		this.helper = helper;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
