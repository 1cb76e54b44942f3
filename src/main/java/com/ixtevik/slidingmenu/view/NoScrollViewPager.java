/*
 * A ViewPager whose swipe paging can be switched off. When disabled, both touch handlers return
 * false, so the pager neither intercepts nor consumes gestures, while setCurrentItem still changes
 * pages in code.
 */
package com.ixtevik.slidingmenu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}

	/**
	 * Defaults to false, so it behaves as a normal ViewPager until setNoScroll(true) is called.
	 */
	private boolean scrollDisabled = false;
	 
    public void setNoScroll(boolean noScroll) {
        this.scrollDisabled = noScroll;
    }
 
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollDisabled ? false : super.onTouchEvent(ev);
    }
 
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves gestures with the child views instead of letting the pager
        // take them for swiping.
        return scrollDisabled ? false : super.onInterceptTouchEvent(event);
    }
 
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
 
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
