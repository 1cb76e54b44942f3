/*
 * Outside edit mode, tapping a record stores its id in the shared Const.id and sends the SETDATA
 * broadcast so the record can be loaded.
 */
package com.ixtevik.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtevik.model.Const;

class ItemSelectListener implements AdapterView.OnItemClickListener {

	final RightFragment fragment;

	ItemSelectListener(RightFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.isEditing == false) {
			// Positions index recordIds, which is filled in the same order as recordNames, the
			// array shown in the list.
			Const.id = fragment.recordIds[position];
			Intent intent = new Intent("android.intent.action.SETDATA");
			fragment.getActivity().sendBroadcast(intent);
		}
	}
}
