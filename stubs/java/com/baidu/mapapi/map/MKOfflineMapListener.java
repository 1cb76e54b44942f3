/* Stand-in for the map SDK's offline map listener (the SDK can't be had here). */
package com.baidu.mapapi.map;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
