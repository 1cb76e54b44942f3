/* Stand-in for the map SDK's map event listener (the SDK can't be had here). */
package com.baidu.mapapi.map;

public interface MKMapViewListener {
}
