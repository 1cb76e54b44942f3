package com.ixtevik.fragment;

import android.view.View;

class AboutClickListener implements View.OnClickListener {

	final LeftFragment fragment;

	AboutClickListener(LeftFragment left) {
		super();
		fragment  = left;
	}

	public void onClick(View view) {
		// Shows fixed version and contact text in the about dialog.
		fragment.dialogHelper.showAboutDialog("版本 1.0.0\n作者联系:developer@example.com\n么么哒～");
	}
}
