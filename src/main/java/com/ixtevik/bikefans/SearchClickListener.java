/*
 * Search button handler. It rejects blank input with a toast; otherwise it switches to the first
 * tab, searches the SDK for the trimmed city name and shows the results.
 */
package com.ixtevik.bikefans;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.MKOLSearchRecord;

import java.util.ArrayList;

class SearchClickListener implements View.OnClickListener {

    final DownloadMap activity;

    SearchClickListener(DownloadMap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cityEdit.getText().toString().trim().equals("")) {
            Toast.makeText(activity, "请输入您要搜索的离线地图城市", Toast.LENGTH_LONG)
                    .show();
        } else {
            // Switches tabs before filling the list, so the results are visible even when the user
            // was on the downloaded tab.
            activity.tabHost.setCurrentTab(0);
            ArrayList<MKOLSearchRecord> records = activity.offlineMap
                    .searchCity(activity.cityEdit.getText().toString().trim());
            // A null search result is passed on as it is, and showSearchResults turns it into the
            // apology row.
            activity.showSearchResults(records);
        }
    }

}
