/*
 * Toggles the record list between browsing and multi-select editing. The second click deletes the
 * checked records on a worker thread and then returns to browsing.
 */
package com.ixtevik.fragment;

import android.view.View;

import com.ixtevik.bikefans.R;

class EditClickListener implements View.OnClickListener {

	final RightFragment fragment;

	EditClickListener(RightFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View view) {
		if (fragment.isEditing == false) {
			fragment.editButton.setBackgroundResource(R.drawable.del);
			fragment.setMultiChoice(fragment.recordListView, fragment.recordNames);
			fragment.isEditing = true;
		} else {
			fragment.editButton.setBackgroundResource(R.drawable.edit);
			// Checked ids are read here before DeleteThread starts, and that thread uses them as
			// list positions.
			fragment.checkedIds = fragment.recordListView.getCheckItemIds();
			new DeleteThread(this).start();
			fragment.isEditing = false;
		}
	}
}
