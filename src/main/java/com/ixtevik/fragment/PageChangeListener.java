/*
 * Callback interface that reports the id of a newly selected page.
 */
package com.ixtevik.fragment;

public interface PageChangeListener {

	public void onPageChanged(int id);
}
