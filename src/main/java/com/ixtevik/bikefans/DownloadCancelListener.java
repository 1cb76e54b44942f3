/*
 * Shows the cancel button's behaviour for the offline-map download prompt, which only closes the
 * prompt and starts nothing.
 */
package com.ixtevik.bikefans;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {

    final DownloadItemClickListener itemListener;

    DownloadCancelListener(DownloadItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing is the whole action, so the city and ID stored on the activity by the item
        // listener stay as they are until the next row click.
        dialog.dismiss();
    }

}
