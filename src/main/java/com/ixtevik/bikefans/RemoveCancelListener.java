/*
 * Cancel button of the remove-map confirmation: it only dismisses the dialog, so the downloaded
 * map and the list stay as they were.
 */
package com.ixtevik.bikefans;

import android.content.DialogInterface;

class RemoveCancelListener implements DialogInterface.OnClickListener {

    final RemoveClickListener removeClickListener;

    RemoveCancelListener(RemoveClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
