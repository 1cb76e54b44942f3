/*
 * Connects the center pager's page changes to the sliding menu: only the first page enables the
 * first sliding flag, and only the last page enables the second.
 */
package com.ixtevik.bikefans;

import com.ixtevik.fragment.PageChangeListener;

class MainPageCallback implements PageChangeListener {

    final MainActivity activity;

    MainPageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int index) {
        // Uses the fragment's state, not index. The first-page check comes first, so a single-page
        // pager gets (true, false).
        if (activity.centerFragment.isFirstPage()) {

            activity.slidingMenu.setCanSliding(true, false);

        } else if (activity.centerFragment.isLastPage()) {

            activity.slidingMenu.setCanSliding(false, true);

        } else {

            // Middle pages turn off both flags, so horizontal swipes are left to the pager.
            activity.slidingMenu.setCanSliding(false, false);
        }
    }

}
