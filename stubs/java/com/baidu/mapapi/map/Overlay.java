/* Stand-in for the map SDK's overlay base type (the SDK can't be had here). */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
