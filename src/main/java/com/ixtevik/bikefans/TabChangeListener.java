/*
 * Reloads the downloaded-maps list each time the second tab is opened. It uses the same steps as
 * DownloadMap.refreshDownloaded: it replaces updateElements and installs a new adapter.
 */
package com.ixtevik.bikefans;

import android.widget.TabHost;

import com.baidu.mapapi.map.MKOLUpdateElement;

import java.util.ArrayList;

class TabChangeListener implements TabHost.OnTabChangeListener {

    final DownloadMap activity;

    TabChangeListener(DownloadMap activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tag) {
        // Switching to the first tab changes nothing, so any search results shown there remain.
        if (tag.equals("tab1")) {
        } else if (tag.equals("tab2")) {
            activity.updateElements = activity.offlineMap.getAllUpdateInfo();
            // A null SDK result becomes an empty list, so the adapter's getCount can call size on
            // it.
            if (activity.updateElements == null) {
                activity.updateElements = new ArrayList<MKOLUpdateElement>();
            }
            activity.adapter = new UpdateListAdapter(activity);
            activity.downloadedListView.setAdapter(activity.adapter);
        }
    }

}
