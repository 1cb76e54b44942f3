/*
 * Reacts to a tap on a search-result row by reading the city name and ID from the row text,
 * storing them on the activity and opening a confirm dialog. The dialog's buttons are wired to
 * DownloadConfirmListener, which starts the download, or DownloadCancelListener, which only closes
 * the dialog. The row text must keep the "name id ——size" layout produced by showSearchResults.
 */
package com.ixtevik.bikefans;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    final DownloadMap activity;

    DownloadItemClickListener(DownloadMap activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Object idItem = activity.searchListView.getItemAtPosition(position);
        String itemString = idItem.toString();
        // 只有"城市名 城市ID ——大小"的行可以下载，"暂无"的提示行不能
        if (!itemString.matches("\\S+ \\d+ .*")) {
            return;
        }
        // Example: "Xian 233 ——12.3M" splits on spaces into "Xian" and "233", which become
        // selectedCity and selectedSize.
        activity.selectedCity = itemString.split(" ")[0];
        activity.selectedSize = Integer.parseInt(itemString.split(" ")[1]);

        // The dialog is built on the activity, so it stays tied to that screen, and the buttons
        // reach the activity through this listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("您需要立即下载[ " + activity.selectedCity
                + " ]离线地图包吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("立即下载", new DownloadConfirmListener(this));
        builder.setNegativeButton("取消", new DownloadCancelListener(this));
        builder.create().show();
    }
}
