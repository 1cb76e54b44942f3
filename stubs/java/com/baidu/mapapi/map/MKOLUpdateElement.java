/* Stand-in for the map SDK's downloaded offline package record (the SDK can't be had here). */
package com.baidu.mapapi.map;

public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int ratio;
    public boolean update;
}
