package com.ixtevik.fragment;

public abstract interface PageChangeListener {

	/**
	 * Registered through ViewPageFragment.setCallback, with the id chosen by the caller.
	 */
	public abstract void onPageChanged(int id);
}
