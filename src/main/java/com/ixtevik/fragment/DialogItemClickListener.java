package com.ixtevik.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixtevik.model.Const;

class DialogItemClickListener implements AdapterView.OnItemClickListener {

	final PageFragment1 fragment;

	DialogItemClickListener(PageFragment1 fragment) {
		super();
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions match the labels built for MESSAGE_CALCULATEOVER: 8 closes the popup and 7 saves. Other
		// positions do nothing.
		if (position == 8)
			fragment.popupWindow.dismiss();
		if (position == 7)
			fragment.trackHandler.obtainMessage(Const.MESSAGE_SAVE).sendToTarget();
	}
}
