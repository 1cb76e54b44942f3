/* Stand-in for the map SDK's Symbol (the SDK can't be had here): a line's colour and width. */
package com.baidu.mapapi.map;

public class Symbol {

    private final int color;
    private final int width;

    public Symbol(int color, int width) {
        this.color = color;
        this.width = width;
    }
}
