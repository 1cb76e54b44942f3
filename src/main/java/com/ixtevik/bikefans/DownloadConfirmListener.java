/*
 * Handles the confirm button of the download prompt by starting the offline download for the city
 * chosen in the search list and then switching to the downloaded-maps tab.
 */
package com.ixtevik.bikefans;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final DownloadItemClickListener itemListener;

    DownloadConfirmListener(DownloadItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the second token of the clicked row, stored as selectedSize by the item listener,
        // which is the city ID in rows built by showSearchResults.
        itemListener.activity.offlineMap
                .start(itemListener.activity.selectedSize);
        // Tab index 1 is the "tab2" list, so the switch fires TabChangeListener, which rebuilds
        // the downloaded list to include the new download.
        itemListener.activity.tabHost.setCurrentTab(1);
        dialog.dismiss();
    }

}
