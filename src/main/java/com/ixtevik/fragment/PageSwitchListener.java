/*
 * Passes only page selections on to the ViewPageFragment's callback and ignores scroll progress
 * and state changes. The callback must be set before the pager first changes page.
 */
package com.ixtevik.fragment;

import android.support.v4.view.ViewPager;

class PageSwitchListener implements ViewPager.OnPageChangeListener {

	final ViewPageFragment fragment;

	PageSwitchListener(ViewPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onPageSelected(int position) {
		// Hands the new page to the callback that MainActivity set.
		fragment.callback.onPageChanged(position);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
