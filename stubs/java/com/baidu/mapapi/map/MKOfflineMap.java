/*
 * Stand-in for the map SDK's offline map service (the SDK and its map server can't be had here).
 * It works on its own small city catalogue below; a download completes at once, and the
 * downloaded packages are kept for the whole process, as the SDK keeps them on storage.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {

    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_NEW_OFFLINE = 6;
    public static final int TYPE_VER_UPDATE = 4;

    /** The catalogue: name, city id, package size in bytes, and whether it is a hot city. */
    private static final Object[][] CITIES = {
            { "北京", 101, 14_206_976, true },
            { "上海", 102, 11_953_152, true },
            { "广州", 103, 9_437_184, true },
            { "深圳", 104, 8_126_464, true },
            { "杭州", 105, 6_291_456, false },
            { "成都", 106, 7_340_032, false },
            { "拉萨", 107, 917_504, false },
            { "三亚", 108, 655_360, false },
    };

    private static final Map<Integer, MKOLUpdateElement> downloaded =
            new LinkedHashMap<Integer, MKOLUpdateElement>();

    private MKOfflineMapListener listener;

    public boolean init(MapController controller, MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public ArrayList<MKOLSearchRecord> getHotCityList() {
        return find(null);
    }

    /** The cities whose name holds the given text, or null when none does. */
    public ArrayList<MKOLSearchRecord> searchCity(String city) {
        ArrayList<MKOLSearchRecord> found = find(city);
        return found.isEmpty() ? null : found;
    }

    private static ArrayList<MKOLSearchRecord> find(String name) {
        ArrayList<MKOLSearchRecord> records = new ArrayList<MKOLSearchRecord>();
        for (Object[] city : CITIES) {
            if (name == null ? (Boolean) city[3] : ((String) city[0]).contains(name)) {
                MKOLSearchRecord r = new MKOLSearchRecord();
                r.cityName = (String) city[0];
                r.cityID = (Integer) city[1];
                r.size = (Integer) city[2];
                records.add(r);
            }
        }
        return records;
    }

    /** Downloads a city's package and tells the listener; false for a city not in the catalogue. */
    public boolean start(int cityId) {
        for (Object[] city : CITIES) {
            if ((Integer) city[1] == cityId) {
                MKOLUpdateElement e = new MKOLUpdateElement();
                e.cityID = cityId;
                e.cityName = (String) city[0];
                e.ratio = 100;
                synchronized (downloaded) {
                    downloaded.put(cityId, e);
                }
                if (listener != null) {
                    // The listener hears only one update, with the ratio already at 100, whereas
                    // the SDK reports several as the download progresses.
                    listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityId);
                }
                return true;
            }
        }
        return false;
    }

    public MKOLUpdateElement getUpdateInfo(int cityId) {
        synchronized (downloaded) {
            return downloaded.get(cityId);
        }
    }

    /** The downloaded packages, or null when there is none. */
    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        synchronized (downloaded) {
            return downloaded.isEmpty() ? null : new ArrayList<MKOLUpdateElement>(downloaded.values());
        }
    }

    public boolean remove(int cityId) {
        synchronized (downloaded) {
            return downloaded.remove(cityId) != null;
        }
    }
}
