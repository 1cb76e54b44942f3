/*
 * Calling this after content is set makes requestFeature throw an AndroidRuntimeException.
 */
package com.ixtevik.common;

import android.view.Window;

/**
 * 窗口样式工具
 */
public class WindowStyler {

    /**
     * 去掉标题栏，须在 setContentView 之前调用
     */
    public static void applyStyle(Window window) {
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

}
