/* Stand-in for the map SDK's Graphic (the SDK can't be had here): a shape drawn with a symbol. */
package com.baidu.mapapi.map;

public class Graphic {

    private final Geometry geometry;
    private final Symbol symbol;

    public Graphic(Geometry geometry, Symbol symbol) {
        this.geometry = geometry;
        this.symbol = symbol;
    }
}
