/* Stand-in for the map SDK's offline city record (the SDK can't be had here). */
package com.baidu.mapapi.map;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public int size;
}
