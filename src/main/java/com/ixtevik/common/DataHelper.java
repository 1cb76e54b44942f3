/*
 * Keeps a context for later use; nothing else is implemented yet.
 */
package com.ixtevik.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 工具类
 */
public class DataHelper {

	private Context context;
	private Toast toast = null;
	public DataHelper(Context context) {
		this.context = context;
	}

}
