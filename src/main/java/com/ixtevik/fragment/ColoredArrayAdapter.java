/*
 * Array adapter for RightFragment's menu strings that draws every row's text in gray.
 */
package com.ixtevik.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ColoredArrayAdapter extends ArrayAdapter<String> {

	final RightFragment fragment;

	ColoredArrayAdapter(RightFragment fragment, Context context, int ID, String[] menuList) {
		super(context, ID, menuList);
		this.fragment = fragment;
	}

	/**
	 * The base view is cast straight to TextView, so the row layout passed as ID must have a
	 * TextView as its root.
	 */
	public View getView(int pos, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(pos, convertView, parent);
		view.setTextColor(Color.GRAY);
		return view;
	}
}
