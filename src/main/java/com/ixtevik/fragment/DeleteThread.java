package com.ixtevik.fragment;

import com.ixtevik.model.Const;

class DeleteThread extends Thread {

	final EditClickListener listener;

	DeleteThread(EditClickListener listener) {
		super();
		this.listener = listener;
	}
	public void run() {
		// the checked item ids are list positions, used to pick the record id
		for (int k = 0; k < listener.fragment.checkedIds.length; k++) {
			listener.fragment.dataStore.delete("id=?",
					new String[] { listener.fragment.recordIds[(int) listener.fragment.checkedIds[k]] });
		}
		// Sent after every delete, so the list reloads ids and names in one pass.
		listener.fragment.listHandler.obtainMessage(Const.MESSAGE_DELDONE).sendToTarget();
	}
}
