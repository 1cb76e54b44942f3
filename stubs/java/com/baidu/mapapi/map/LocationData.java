/* Stand-in for the map SDK's LocationData (the SDK can't be had here): one position to show. */
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float direction;
    public float speed;
}
