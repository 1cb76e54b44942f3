/*
 * Confirm button of the remove dialog: it deletes the offline map for the captured element's city
 * ID and then rebuilds the downloaded list.
 */
package com.ixtevik.bikefans;

import android.content.DialogInterface;

import com.baidu.mapapi.map.MKOLUpdateElement;

class RemoveConfirmListener implements DialogInterface.OnClickListener {

    final RemoveClickListener removeClickListener;
    private final MKOLUpdateElement element;

    RemoveConfirmListener(RemoveClickListener removeClickListener,
            MKOLUpdateElement element) {
        this.removeClickListener = removeClickListener;
        this.element = element;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses before removing, so the dialog is closed even if the removal takes time.
        dialog.dismiss();
        removeClickListener.adapter.activity.offlineMap
                .remove(element.cityID);
        // The list must be rebuilt after removal, because the adapter reads updateElements, which
        // still holds the removed entry until it is reloaded.
        removeClickListener.adapter.activity.refreshDownloaded();
    }

}
