/*
 * Shows a menu only by translating the centre page, with no scrolling or animation. The centre's
 * translation is the only record of state: positive means the left menu is open, negative the
 * right, zero neither. All three views must be set before any show or touch.
 */
package com.ixtevik.slidingmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Holds the left menu, the right menu and the centre page. A menu is shown by moving the centre
 * aside by the menu's width; a horizontal drag on the centre opens a menu on the sides that
 * setCanSliding allows, and a drag back closes it.
 */
public class SlidingMenu extends RelativeLayout {

	private static final int MENU_WIDTH_DP = 240;

	private View leftView;
	private View rightView;
	private View centerView;
	private final int menuWidth;
	private final int touchSlop;
	private boolean canSlideLeft = true;
	private boolean canSlideRight = true;
	private float downX;
	private boolean dragged;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 240 dp converted to pixels, for example 480 px at density 2.0; both menus and both
		// offsets use this one width.
		menuWidth = (int) (MENU_WIDTH_DP * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setLeftView(View view) {
		leftView = addMenu(view, ALIGN_PARENT_LEFT);
	}

	public void setRightView(View view) {
		rightView = addMenu(view, ALIGN_PARENT_RIGHT);
	}

	public void setCenterView(View view) {
		centerView = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private View addMenu(View view, int side) {
		LayoutParams params = new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT);
		params.addRule(side);
		// Menus start hidden, and show makes at most one of them visible at a time.
		view.setVisibility(INVISIBLE);
		addView(view, params);
		return view;
	}

	public void setCanSliding(boolean left, boolean right) {
		canSlideLeft = left;
		canSlideRight = right;
	}

	/** Opens the left menu, or closes it when it is open. */
	public void showLeftView() {
		show(leftView, menuWidth);
	}

	/** Opens the right menu, or closes it when it is open. */
	public void showRightView() {
		show(rightView, -menuWidth);
	}

	public boolean gethasRightStates() {
		return centerView.getTranslationX() < 0;
	}

	private void show(View menu, float offset) {
		// Opening the side that is already open closes it: with the left menu open at 480,
		// showLeftView finds open true, hides both menus and sets the translation back to 0.
		boolean open = centerView.getTranslationX() == offset;
		leftView.setVisibility(!open && menu == leftView ? VISIBLE : INVISIBLE);
		rightView.setVisibility(!open && menu == rightView ? VISIBLE : INVISIBLE);
		centerView.setTranslationX(open ? 0 : offset);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return slide(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps the rest of the gesture coming here even when no child took the
		// down event.
		slide(event);
		return true;
	}

	/** Acts once per gesture, on the first move past the touch slop; true once it has acted. */
	private boolean slide(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			dragged = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !dragged) {
			float dx = event.getX() - downX;
			float shown = centerView.getTranslationX();
			// Below the slop nothing is claimed, so children still get taps. A drag against an
			// open menu always closes it, while setCanSliding only gates opening from the closed
			// state. For example, from closed, a move from 200 to 50 gives dx -150 and opens the
			// right menu only if canSlideRight is set.
			if (Math.abs(dx) < touchSlop) {
				return false;
			} else if (shown > 0 && dx < 0) {
				showLeftView();
			} else if (shown < 0 && dx > 0) {
				showRightView();
			} else if (shown == 0 && dx > 0 && canSlideLeft) {
				showLeftView();
			} else if (shown == 0 && dx < 0 && canSlideRight) {
				showRightView();
			} else {
				return false;
			}
			dragged = true;
		}
		return dragged;
	}
}
