/*
 * Offline map screen with two tabs: the first lists hot cities or search results, and the second
 * lists maps already on the device. The offline map SDK object is created in onCreate and reports
 * download progress back through onGetOfflineMapState. Click, tab and remove listeners share the
 * fields here, such as the selected city, the list views and updateElements, instead of holding
 * their own copies. Each refresh replaces updateElements and then installs a new UpdateListAdapter
 * that reads that list.
 */
package com.ixtevik.bikefans;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.Toast;

import com.baidu.mapapi.map.MKOLSearchRecord;
import com.baidu.mapapi.map.MKOLUpdateElement;
import com.baidu.mapapi.map.MKOfflineMap;
import com.baidu.mapapi.map.MKOfflineMapListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.ixtevik.common.WindowStyler;

import java.util.ArrayList;

/**
 * 下载离线地图
 */
public class DownloadMap extends Activity implements MKOfflineMapListener {

	/**
	 * Initialised in onCreate before any listener can use it; until then it stays null.
	 */
	MKOfflineMap offlineMap = null;
	private MapView mapView = null;
	MapController mapController = null;
	EditText cityEdit;
	TabHost tabHost;
	ListView searchListView;
	ListView downloadedListView;
	String selectedCity;
	/**
	 * Holds the numeric second token of the clicked row, which is the city ID passed to
	 * offlineMap.start.
	 */
	int selectedSize;
	private ImageButton finishButton;
	/**
	 * Never left null after a refresh, because a null SDK result is swapped for an empty list, so
	 * UpdateListAdapter.getCount can always call size.
	 */
	ArrayList<MKOLUpdateElement> updateElements = null;
	UpdateListAdapter adapter = null;

	/**
	 * A null result produces a single apology row with no city ID, so DownloadItemClickListener's
	 * pattern check ignores taps on it.
	 */
	void showSearchResults(ArrayList<MKOLSearchRecord> searchRecord) {
		ListView tabList1 = (ListView) findViewById(R.id.tablist1);
		ArrayList<String> list = new ArrayList<String>();
		if (searchRecord != null) {
			for (MKOLSearchRecord r : searchRecord) {
				// Builds the space-separated "name id ——size" layout that
				// DownloadItemClickListener splits on spaces.
				String str = r.cityName + " " + r.cityID + " " + "——"
						+ formatSize(r.size);
				list.add(str);
			}
		} else {
			list.add(":(很遗憾，暂无\"" + cityEdit.getText().toString().trim()
					+ "\"离线地图");
		}
		tabList1.setAdapter(new ArrayAdapter<String>(DownloadMap.this,
				android.R.layout.simple_list_item_1, list));
	}

	private void loadHotCities() {
		showSearchResults(offlineMap.getHotCityList());
	}

	/**
	 * Below 1 MiB, integer division gives whole KiB, for example 524288 gives "512K" and 1023
	 * gives "0K". Larger sizes use one decimal, for example 1572864 gives "1.5M".
	 */
	public String formatSize(int size) {
		if (size < 1024 * 1024) {
			return String.format("%dK", size / 1024);
		}
		return String.format("%.1fM", size / (1024 * 1024.0));
	}

	/**
	 * Invoked after an SDK download update and after a removal, it rebuilds the downloaded list
	 * from the SDK's current records.
	 */
	public void refreshDownloaded() {
		updateElements = offlineMap.getAllUpdateInfo();
		if (updateElements == null) {
			updateElements = new ArrayList<MKOLUpdateElement>();
		}
		adapter = new UpdateListAdapter(this);
		downloadedListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowStyler.applyStyle(getWindow());
		setContentView(R.layout.activity_download_map);
		cityEdit = (EditText) findViewById(R.id.cityEdit);
		finishButton = (ImageButton) findViewById(R.id.finBtn);
		tabHost = (TabHost) findViewById(R.id.tabhost);
		// Tabs must be set up before addTab when the TabHost is not inside a TabActivity.
		tabHost.setup();
		tabHost.getTabWidget();
		TabSpec spec1 = tabHost.newTabSpec("tab1").setIndicator("离线地图")
				.setContent(R.id.tablist1);
		tabHost.addTab(spec1);
		TabSpec spec2 = tabHost.newTabSpec("tab2").setIndicator("已下载")
				.setContent(R.id.tablist2);
		tabHost.addTab(spec2);
		searchListView = (ListView) findViewById(R.id.tablist1);
		downloadedListView = (ListView) findViewById(R.id.tablist2);
		searchListView
				.setOnItemClickListener(new DownloadItemClickListener(this));
		finishButton.setOnClickListener(new SearchClickListener(this));
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		// The MapView is never placed in the layout and is created only to obtain the controller
		// that offlineMap.init needs.
		mapView = new MapView(this);
		mapController = mapView.getController();
		offlineMap = new MKOfflineMap();
		// Registers this activity as the listener, so SDK state changes arrive in
		// onGetOfflineMapState.
		offlineMap.init(mapController, this);
		// Must run after init, because it queries offlineMap for the hot-city list.
		loadHotCities();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	public void onGetOfflineMapState(int type, int state) {
		switch (type) {
		case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
			Toast.makeText(this, "MKOfflineMap.TYPE_DOWNLOAD_UPDATE",
					Toast.LENGTH_LONG).show();
			MKOLUpdateElement update = offlineMap.getUpdateInfo(state);
			if (update != null) {
				refreshDownloaded();
			}
		}
			break;
		case MKOfflineMap.TYPE_NEW_OFFLINE:
			Log.d("OfflineDemo", String.format("add offlinemap num:%d", state));
			break;
		case MKOfflineMap.TYPE_VER_UPDATE:
			offlineMap.getUpdateInfo(state);
			break;
		}
	}
}
