/*
 * Packs the channels into one ARGB int with alpha first, so createSymbol(255, 0, 0, 128, 5) gives
 * a half-transparent red line of width 5.
 */
package com.ixtevik.common;

import android.graphics.Color;

import com.baidu.mapapi.map.Symbol;

/**
 * 轨迹线样式工具
 */
public class SymbolFactory {

    /**
     * 按颜色分量（0-255）和线宽生成轨迹线的样式
     */
    public static Symbol createSymbol(int red, int green, int blue, int alpha, int width) {
        return new Symbol(Color.argb(alpha, red, green, blue), width);
    }

}
